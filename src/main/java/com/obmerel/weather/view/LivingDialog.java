/*
 * Shows a cancelable dialog built from dialog_living with a title, a scrollable message, an icon
 * and one positive button. Callers fill it through the setters and then call show, which hides the
 * title and the button when their text is empty. A dialog with no positive button set therefore
 * shows only the icon and the message.
 */
package com.obmerel.weather.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmerel.weather.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LivingDialog extends Dialog {

    @BindView(R.id.alertTitle)
    TextView alertTitle;
    @BindView(R.id.alertMessage)
    TextView alertMessage;
    @BindView(R.id.btn_positive)
    TextView btn_positive;
    @BindView(R.id.ivLvingIc)
    ImageView ivLvingIc;


    public LivingDialog(Context context) {
        super(context, R.style.TranslucentDialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_living);
        // Binding must come after setContentView because the annotated fields are looked up in the
        // content view; if it ran earlier, they would stay null and the message setup below would
        // fail.
        ButterKnife.bind(this);
        this.setCancelable(true);
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        alertMessage.setMovementMethod(new ScrollingMovementMethod());
    }


    @Override
    public void show() {
        // This check runs on every show. An empty label gives GONE, so an unused part takes no
        // space in the layout.
        alertTitle.setVisibility(TextUtils.isEmpty(alertTitle.getText()) ? View.GONE : View.VISIBLE);
        btn_positive.setVisibility(TextUtils.isEmpty(btn_positive.getText()) ? View.GONE : View.VISIBLE);
        super.show();
    }


    /**
     * The id is a string resource. Once it is set, show keeps the button visible unless that
     * string is empty.
     */
    public void setPositiveButton(int id, View.OnClickListener listener) {
        btn_positive.setText(id);
        btn_positive.setOnClickListener(listener);
    }


    public void setMessage(String message) {
        alertMessage.setText(message);
    }

    public void setIcon(int id) {
        ivLvingIc.setImageResource(id);
    }

    public void setMessageClickListener(View.OnClickListener listener) {
        alertMessage.setOnClickListener(listener);
    }

    /**
     * A null or empty title is ignored rather than cleared, so a title set earlier stays and show
     * keeps it visible.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            alertTitle.setVisibility(View.VISIBLE);
            alertTitle.setText(title);
        }
    }
}
