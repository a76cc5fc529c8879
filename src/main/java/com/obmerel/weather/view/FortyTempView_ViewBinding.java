package com.obmerel.weather.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

public class FortyTempView_ViewBinding implements Unbinder {
  public FortyTempView target;

  @UiThread
  public FortyTempView_ViewBinding(FortyTempView target, View source) {
    this.target = target;

    target.tvTempMax = ViewBindingUtils.findRequiredView(source, 2131296797, "field 'tvTempMax'", TextView.class);
    target.tvTempMin = ViewBindingUtils.findRequiredView(source, 2131296798, "field 'tvTempMin'", TextView.class);
    target.tvDay1 = ViewBindingUtils.findRequiredView(source, 2131296793, "field 'tvDay1'", TextView.class);
    target.tvDay2 = ViewBindingUtils.findRequiredView(source, 2131296794, "field 'tvDay2'", TextView.class);
    target.tvDay3 = ViewBindingUtils.findRequiredView(source, 2131296795, "field 'tvDay3'", TextView.class);
    target.tvDay4 = ViewBindingUtils.findRequiredView(source, 2131296796, "field 'tvDay4'", TextView.class);
    target.rvTemp = ViewBindingUtils.findRequiredView(source, 2131296588, "field 'rvTemp'", RecyclerView.class);
    target.tvMarker = ViewBindingUtils.findRequiredView(source, 2131296804, "field 'tvMarker'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
