/*
 * Wires a FeedBackActivity to its views: the constructor fills tvCount, etContent and btnSubmit,
 * and attaches listeners that forward submit and return clicks to the activity. The two View
 * fields keep the clicked views so unbind can detach listeners after the activity's fields are
 * nulled. A second unbind throws IllegalStateException because target is already null.
 */
package com.obmerel.weather.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obmerel.weather.R;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class FeedBackActivity_ViewBinding implements Unbinder {
  public FeedBackActivity target;

  public View returnView;

  public View submitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    target.tvCount = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etContent = ViewBindingUtils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = ViewBindingUtils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSubmit();
      }
    });
    // The return view has no activity field, only a listener, so unbind clears nothing on the
    // activity for it.
    view = ViewBindingUtils.findRequiredView(source, R.id.iv_return, "method 'onClickReturn'");
    returnView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickReturn(view);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.etContent = null;
    target.btnSubmit = null;

    // Listeners are removed through the stored views since target.btnSubmit was nulled above and
    // the return view has no field.
    submitView.setOnClickListener(null);
    submitView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
