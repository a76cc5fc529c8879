/*
 * Binds the view fields of a MinuteRainView. The constructor finds each id under source and
 * assigns the typed view to the matching package-visible field on target. unbind clears those
 * fields and drops the reference to target, so the binding can be released only once.
 */
package com.obmerel.weather.view.minuterain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.obmerel.weather.R;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

public class MinuteRainView_ViewBinding implements Unbinder {
  public MinuteRainView target;

  @UiThread
  public MinuteRainView_ViewBinding(MinuteRainView target, View source) {
    // target is kept so unbind can reach the same view later.
    this.target = target;

    target.tvRainMsg = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_rain_msg, "field 'tvRainMsg'", TextView.class);
    target.tvRainTime1 = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_rain_time1, "field 'tvRainTime1'", TextView.class);
    target.tvRainTime2 = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_rain_time2, "field 'tvRainTime2'", TextView.class);
    target.tvRainTime3 = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_rain_time3, "field 'tvRainTime3'", TextView.class);
    target.rainChartView = ViewBindingUtils.findRequiredViewAsType(source, R.id.rain_chart_view, "field 'rainChartView'", RainChartView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the view fields are cleared.
    MinuteRainView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRainMsg = null;
    target.tvRainTime1 = null;
    target.tvRainTime2 = null;
    target.tvRainTime3 = null;
    target.rainChartView = null;
  }
}
