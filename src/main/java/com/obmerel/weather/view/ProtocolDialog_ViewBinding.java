/*
 * Assigns and later clears the four views of a ProtocolDialog: the title, the message and both
 * buttons. It does this by id lookup in the source view passed to the constructor.
 */
package com.obmerel.weather.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.obmerel.weather.R;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

public class ProtocolDialog_ViewBinding implements Unbinder {
    public ProtocolDialog target;

    @UiThread
    public ProtocolDialog_ViewBinding(ProtocolDialog target, View source) {
        this.target = target;

        target.alertTitle = ViewBindingUtils.findView(source, R.id.alertTitle, "field 'alertTitle'", TextView.class);
        target.alertMessage = ViewBindingUtils.findView(source, R.id.alertMessage, "field 'alertMessage'", TextView.class);
        target.btn_negative = ViewBindingUtils.findView(source, R.id.btn_negative, "field 'btn_negative'", TextView.class);
        target.btn_positive = ViewBindingUtils.findView(source, R.id.btn_positive, "field 'btn_positive'", TextView.class);
    }

    @Override
    public void unbind() {
        ProtocolDialog target = this.target;
        // Calling unbind twice throws here, since the first call already nulled target. After
        // unbinding, the dialog's view fields are null, so the dialog must not touch them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alertTitle = null;
        target.alertMessage = null;
        target.btn_negative = null;
        target.btn_positive = null;
    }
}
