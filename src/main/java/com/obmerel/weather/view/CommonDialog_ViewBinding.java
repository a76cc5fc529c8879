/*
 * Fills a CommonDialog's view fields by id from a source view and clears them again on unbind;
 * each lookup passes the field name as a description along with the expected view type.
 */
package com.obmerel.weather.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obmerel.weather.R;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

public class CommonDialog_ViewBinding implements Unbinder {
  public CommonDialog target;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    target.alertTitle = ViewBindingUtils.findRequiredView(source, R.id.alert_title, "field 'alertTitle'", TextView.class);
    target.alertMessage = ViewBindingUtils.findRequiredView(source, R.id.alert_message, "field 'alertMessage'", TextView.class);
    target.alertActionsParent = ViewBindingUtils.findRequiredView(source, R.id.alert_actions_parent, "field 'alertActionsParent'", LinearLayout.class);
    target.alertCancle = ViewBindingUtils.findRequiredView(source, R.id.alert_cancle, "field 'alertCancle'", TextView.class);
    target.alertConfirm = ViewBindingUtils.findRequiredView(source, R.id.alert_confirm, "field 'alertConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before its fields are nulled, through the local copy read above.
    this.target = null;

    target.alertTitle = null;
    target.alertMessage = null;
    target.alertActionsParent = null;
    target.alertCancle = null;
    target.alertConfirm = null;
  }
}
