/*
 * Fills the eight @BindView fields of a FortyTempView with views looked up by id under source.
 * Each lookup is given the field description and the expected class for its required-view check.
 */
package com.obmerel.weather.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerel.weather.R;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

public class FortyTempView_ViewBinding implements Unbinder {
  public FortyTempView target;

  /**
   * Must be built on the UI thread, and only after the layouts holding all eight ids sit under
   * source, since every view is required.
   */
  @UiThread
  public FortyTempView_ViewBinding(FortyTempView target, View source) {
    this.target = target;

    target.tvTempMax = ViewBindingUtils.findRequiredView(source, R.id.tv_temp_max, "field 'tvTempMax'", TextView.class);
    target.tvTempMin = ViewBindingUtils.findRequiredView(source, R.id.tv_temp_min, "field 'tvTempMin'", TextView.class);
    target.tvDay1 = ViewBindingUtils.findRequiredView(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    target.tvDay2 = ViewBindingUtils.findRequiredView(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    target.tvDay3 = ViewBindingUtils.findRequiredView(source, R.id.tv_day3, "field 'tvDay3'", TextView.class);
    target.tvDay4 = ViewBindingUtils.findRequiredView(source, R.id.tv_day4, "field 'tvDay4'", TextView.class);
    target.rvTemp = ViewBindingUtils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp'", RecyclerView.class);
    target.tvMarker = ViewBindingUtils.findRequiredView(source, R.id.tv_marker, "field 'tvMarker'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
