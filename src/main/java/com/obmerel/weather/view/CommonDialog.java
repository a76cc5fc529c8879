/*
 * A centred, title-less dialog built from a fixed layout whose views ButterKnife binds in the
 * constructor; the back key cannot close it. Callers fill the message, title and buttons through
 * the setters, and show then hides the title and any button whose text is still empty.
 */
package com.obmerel.weather.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerel.weather.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CommonDialog extends Dialog{
    public CommonDialog(Context context) {
        super(context,R.style.TranslucentDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        // Binding must follow setContentView, since the annotated fields below are looked up in
        // that content.
        ButterKnife.bind(this);
        setCancelable(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @BindView(R.id.alert_title)
    TextView alertTitle;
    @BindView(R.id.alert_message)
    TextView alertMessage;
    @BindView(R.id.alert_actions_parent)
    LinearLayout alertActionsParent;
    @BindView(R.id.alert_cancle)
    TextView alertCancle;
    @BindView(R.id.alert_confirm)
    TextView alertConfirm;

    @Override
    public void show() {
        // Visibility is decided from the text present at show time; text set after show does not
        // change it until the next show.
        alertTitle.setVisibility(TextUtils.isEmpty(alertTitle.getText()) ? View.GONE : View.VISIBLE);
        alertCancle.setVisibility(TextUtils.isEmpty(alertCancle.getText()) ? View.GONE : View.VISIBLE);
        alertConfirm.setVisibility(TextUtils.isEmpty(alertConfirm.getText()) ? View.GONE : View.VISIBLE);
        super.show();
    }

    public void setMessage(String message) {
        alertMessage.setText(message);
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        alertConfirm.setText(text);
        alertConfirm.setOnClickListener(listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {

        alertCancle.setText(text);
        // With no listener the cancel button just cancels the dialog, which still works although
        // back-key cancelling is off.
        if(listener == null){
            alertCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        }else {
            alertCancle.setOnClickListener(listener);
        }
    }

    public void setTitle(String title) {
        // An empty title is ignored and leaves any earlier title text in place.
        if (!TextUtils.isEmpty(title)) {
            alertTitle.setVisibility(View.VISIBLE);
            alertTitle.setText(title);
        }
    }
}
