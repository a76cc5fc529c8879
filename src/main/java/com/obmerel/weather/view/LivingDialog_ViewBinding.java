/*
 * Fills and clears the four view fields of a LivingDialog. The constructor looks each one up by id
 * in the given source view through ViewBindingUtils.findView, and unbind sets them back to null.
 */
package com.obmerel.weather.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.obmerel.weather.R;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

public class LivingDialog_ViewBinding implements Unbinder {
    public LivingDialog target;

    @UiThread
    public LivingDialog_ViewBinding(LivingDialog target, View source) {
        this.target = target;

        target.alertTitle = ViewBindingUtils.findView(source, R.id.alertTitle, "field 'alertTitle'", TextView.class);
        target.alertMessage = ViewBindingUtils.findView(source, R.id.alertMessage, "field 'alertMessage'", TextView.class);
        target.btn_positive = ViewBindingUtils.findView(source, R.id.btn_positive, "field 'btn_positive'", TextView.class);
        target.ivLvingIc = ViewBindingUtils.findView(source, R.id.ivLvingIc, "field 'ivLvingIc'", ImageView.class);
    }

    @Override
    public void unbind() {
        LivingDialog target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once. Nulling this.target first marks the binding as cleared before the dialog's
        // fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alertTitle = null;
        target.alertMessage = null;
        target.btn_positive = null;
        target.ivLvingIc = null;
    }
}
