/*
 * Connects FourtyDayActivity's view fields and click methods to a root view. The constructor looks
 * up each id, casts the view to the field's type and assigns it, and gives four views listeners
 * that forward to the activity's handlers. Those four clickable views are kept in fields so that
 * unbind can detach their listeners after clearing the activity's view fields.
 */
package com.obmerel.weather.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obmerel.weather.R;
import com.obmerel.weather.view.FortyTempView;
import com.obmerel.weather.view.RainTrendView;
import com.haibin.calendarview.CalendarView;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class FourtyDayActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null and refuses a second call.
   */
  public FourtyDayActivity target;

  /**
   * Held only so unbind can remove the listener; rl_return has no matching field in the activity.
   */
  public View viewReturn;

  public View viewRainDayList;

  public View viewMonthLast;

  public View viewMonthNext;

  @UiThread
  public FourtyDayActivity_ViewBinding(final FourtyDayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTempText = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_temp_text, "field 'tvTempText'", TextView.class);
    target.tvTempTrend = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_temp_trend, "field 'tvTempTrend'", TextView.class);
    // Fetched once as a plain View so the same object can be cast into tvRainDayList, stored for
    // unbind and given the listener.
    view = ViewBindingUtils.findRequiredView(source, R.id.tv_rain_day_list, "field 'tvRainDayList' and method 'onClickRainList'");
    target.tvRainDayList = ViewBindingUtils.castView(view, R.id.tv_rain_day_list, "field 'tvRainDayList'", TextView.class);
    viewRainDayList = view;
    // doClick forwards to onClickRainList without passing on the clicked view.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRainList();
      }
    });
    target.tvRainText = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_rain_text, "field 'tvRainText'", TextView.class);
    target.tvRainTrend = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_rain_trend, "field 'tvRainTrend'", TextView.class);
    target.tvRainMarker = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_rain_marker, "field 'tvRainMarker'", TextView.class);
    target.lcTemp = ViewBindingUtils.findRequiredViewAsType(source, R.id.lc_temp, "field 'lcTemp'", FortyTempView.class);
    target.rtdRain = ViewBindingUtils.findRequiredViewAsType(source, R.id.rtd_rain, "field 'rtdRain'", RainTrendView.class);
    target.cvFourtyDay = ViewBindingUtils.findRequiredViewAsType(source, R.id.cv_fourty_day, "field 'cvFourtyDay'", CalendarView.class);
    target.tvMonthText = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_month_text, "field 'tvMonthText'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.iv_month_last, "field 'ivMonthLast' and method 'onClickLastMonth'");
    target.ivMonthLast = ViewBindingUtils.castView(view, R.id.iv_month_last, "field 'ivMonthLast'", ImageView.class);
    viewMonthLast = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLastMonth();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.iv_month_next, "field 'ivMonthNext' and method 'onClickNextMonth'");
    target.ivMonthNext = ViewBindingUtils.castView(view, R.id.iv_month_next, "field 'ivMonthNext'", ImageView.class);
    viewMonthNext = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextMonth();
      }
    });
    target.tvSelectDay = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_select_day, "field 'tvSelectDay'", TextView.class);
    target.tvSelectDayTemp = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_select_day_temp, "field 'tvSelectDayTemp'", TextView.class);
    target.tvSelectDayAir = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_select_day_air, "field 'tvSelectDayAir'", TextView.class);
    // Only a listener is wired here; the clicked view is passed through to onClickReturn, the one
    // handler that takes it.
    view = ViewBindingUtils.findRequiredView(source, R.id.rl_return, "method 'onClickReturn'");
    viewReturn = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReturn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FourtyDayActivity target = this.target;
    // target is cleared before anything else, so a repeated call fails here with
    // IllegalStateException instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields sees null.
    target.tvTitle = null;
    target.tvTempText = null;
    target.tvTempTrend = null;
    target.tvRainDayList = null;
    target.tvRainText = null;
    target.tvRainTrend = null;
    target.tvRainMarker = null;
    target.lcTemp = null;
    target.rtdRain = null;
    target.cvFourtyDay = null;
    target.tvMonthText = null;
    target.ivMonthLast = null;
    target.ivMonthNext = null;
    target.tvSelectDay = null;
    target.tvSelectDayTemp = null;
    target.tvSelectDayAir = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity,
    // along with the stored views.
    viewRainDayList.setOnClickListener(null);
    viewRainDayList = null;
    viewMonthLast.setOnClickListener(null);
    viewMonthLast = null;
    viewMonthNext.setOnClickListener(null);
    viewMonthNext = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
