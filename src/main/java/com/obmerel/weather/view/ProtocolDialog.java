/*
 * Shows a non-cancelable dialog from dialog_protocol with a title, a scrollable message, and
 * negative and positive buttons. Each button gets its label and listener through a setter. The
 * message text is set directly on the TextView returned by getMessage. show hides any title or
 * button whose text is still empty.
 */
package com.obmerel.weather.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obmerel.weather.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ProtocolDialog extends Dialog {

    @BindView(R.id.alertTitle)
    TextView alertTitle;
    @BindView(R.id.alertMessage)
    TextView alertMessage;
    @BindView(R.id.btn_negative)
    TextView btn_negative;
    @BindView(R.id.btn_positive)
    TextView btn_positive;

    public ProtocolDialog(Context context) {
        super(context, R.style.TranslucentDialog);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_protocol);
        ButterKnife.bind(this);
        // With cancelable false the back key does not close the dialog, so it closes only when
        // code dismisses it, for example from a button listener.
        this.setCancelable(false);
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        alertMessage.setMovementMethod(new ScrollingMovementMethod());
    }


    @Override
    public void show() {
        alertTitle.setVisibility(TextUtils.isEmpty(alertTitle.getText()) ? View.GONE : View.VISIBLE);
        btn_negative.setVisibility(TextUtils.isEmpty(btn_negative.getText()) ? View.GONE : View.VISIBLE);
        // Each button is checked on its own, so setting only one button leaves a single visible
        // button.
        btn_positive.setVisibility(TextUtils.isEmpty(btn_positive.getText()) ? View.GONE : View.VISIBLE);
        super.show();
    }

    /**
     * Hands out the message view itself because there is no setter for its text. Callers can set
     * plain or styled text, and the scrolling set up in the constructor still applies.
     */
    public TextView getMessage() {
        return alertMessage;
    }

    public void setPositiveButton(int id, View.OnClickListener listener) {
        btn_positive.setText(id);
        btn_positive.setOnClickListener(listener);
    }

    public void setNegativeButton(int id, View.OnClickListener listener) {
        btn_negative.setText(id);
        btn_negative.setOnClickListener(listener);
    }

    /**
     * A null or empty title is skipped, so an earlier title is kept rather than cleared.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            alertTitle.setVisibility(View.VISIBLE);
            alertTitle.setText(title);
        }
    }
}
