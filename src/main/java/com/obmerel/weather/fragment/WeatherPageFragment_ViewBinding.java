/*
 * Binds views found in an inflated layout onto fields of a WeatherPageFragment and routes clicks
 * on six of those views to the fragment's handler methods, then undoes all of it in unbind. The
 * constructor looks up each view by resource id in the given root view, assigns it to the matching
 * field on the fragment, and, for clickable views, keeps its own reference and attaches a click
 * listener. Four views (temperature, AQI, humidity and wind) all call the same onClickToAqi
 * handler. unbind clears every fragment field the constructor set, detaches every listener, and
 * may run only once per binding.
 */
package com.obmerel.weather.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.obmerel.weather.R;
import com.obmerel.weather.view.AstroView;
import com.obmerel.weather.view.DayTrendView;
import com.obmerel.weather.view.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class WeatherPageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; unbind sets it to null, and that null is what makes a
   * second unbind call throw.
   */
  public WeatherPageFragment target;

  // Views that got click listeners, kept so unbind() can detach them.
  public View tempTvView;

  /**
   * The listener-bearing views below are stored only so that unbind can remove their listeners;
   * none of them is read anywhere else here.
   */
  public View aqiView;

  public View humidityView;

  public View windView;

  public View llFourtydayView;

  /**
   * Unlike the other five, this view has no matching field on the fragment; only its listener is
   * bound.
   */
  public View moreForecastView;

  @UiThread
  public WeatherPageFragment_ViewBinding(final WeatherPageFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a typed fragment field and a click
    // listener.
    View view;
    target.refreshLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.srlHeader = ViewBindingUtils.findRequiredViewAsType(source, R.id.srl_header, "field 'srlHeader'", MyClassicsHeader.class);
    target.llOne = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    // The view is fetched untyped first because the same View reference is needed for the listener
    // and the saved field, and is cast separately for the fragment's TextView field.
    view = ViewBindingUtils.findRequiredView(source, R.id.tv_temp, "field 'mTempTv' and method 'onClickToAqi'");
    target.mTempTv = ViewBindingUtils.castView(view, R.id.tv_temp, "field 'mTempTv'", TextView.class);
    // Saved before the listener is attached so unbind can later call setOnClickListener(null) on
    // exactly this view.
    tempTvView = view;
    // The clicked view passed to doClick is ignored; the handler always calls onClickToAqi on the
    // captured fragment.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToAqi();
      }
    });
    target.mAlarmTv = ViewBindingUtils.findRequiredViewAsType(source, R.id.alarm_tv, "field 'mAlarmTv'", TextView.class);
    target.mWeatherTypeTv = ViewBindingUtils.findRequiredViewAsType(source, R.id.weather_type_tv, "field 'mWeatherTypeTv'", TextView.class);
    // The AQI text uses the same handler as the temperature text, so tapping either one has the
    // same effect.
    view = ViewBindingUtils.findRequiredView(source, R.id.aqi_tv, "field 'mAqiTv' and method 'onClickToAqi'");
    target.mAqiTv = ViewBindingUtils.castView(view, R.id.aqi_tv, "field 'mAqiTv'", TextView.class);
    aqiView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToAqi();
      }
    });
    // Humidity, and wind below, also route to onClickToAqi, which gives four views sharing one
    // handler.
    view = ViewBindingUtils.findRequiredView(source, R.id.humidity_tv, "field 'mHumidityTv' and method 'onClickToAqi'");
    target.mHumidityTv = ViewBindingUtils.castView(view, R.id.humidity_tv, "field 'mHumidityTv'", TextView.class);
    humidityView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToAqi();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.wind_tv, "field 'mWindTv' and method 'onClickToAqi'");
    target.mWindTv = ViewBindingUtils.castView(view, R.id.wind_tv, "field 'mWindTv'", TextView.class);
    windView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToAqi();
      }
    });
    target.mWeatherTypeIvToday = ViewBindingUtils.findRequiredViewAsType(source, R.id.weather_type_iv_today, "field 'mWeatherTypeIvToday'", ImageView.class);
    target.mTempTvToday = ViewBindingUtils.findRequiredViewAsType(source, R.id.temp_tv_today, "field 'mTempTvToday'", TextView.class);
    target.mWeatherTypeTvToday = ViewBindingUtils.findRequiredViewAsType(source, R.id.weather_type_tv_today, "field 'mWeatherTypeTvToday'", TextView.class);
    target.mWeatherTypeIvTomorrow = ViewBindingUtils.findRequiredViewAsType(source, R.id.weather_type_iv_tomorrow, "field 'mWeatherTypeIvTomorrow'", ImageView.class);
    target.mTempTvTomorrow = ViewBindingUtils.findRequiredViewAsType(source, R.id.temp_tv_tomorrow, "field 'mTempTvTomorrow'", TextView.class);
    target.mWeatherTypeTvTomorrow = ViewBindingUtils.findRequiredViewAsType(source, R.id.weather_type_tv_tomorrow, "field 'mWeatherTypeTvTomorrow'", TextView.class);
    target.mWeatherTypeIvDayAfterTomorrow = ViewBindingUtils.findRequiredViewAsType(source, R.id.weather_type_iv_day_after_tomorrow, "field 'mWeatherTypeIvDayAfterTomorrow'", ImageView.class);
    target.mTempTvDayAfterTomorrow = ViewBindingUtils.findRequiredViewAsType(source, R.id.temp_tv_day_after_tomorrow, "field 'mTempTvDayAfterTomorrow'", TextView.class);
    target.mWeatherTypeTvDayAfterTomorrow = ViewBindingUtils.findRequiredViewAsType(source, R.id.weather_type_tv_day_after_tomorrow, "field 'mWeatherTypeTvDayAfterTomorrow'", TextView.class);
    target.mDayTrendView = ViewBindingUtils.findRequiredViewAsType(source, R.id.day_trend_view, "field 'mDayTrendView'", DayTrendView.class);
    target.mAstroView = ViewBindingUtils.findRequiredViewAsType(source, R.id.vheaw_astro_view, "field 'mAstroView'", AstroView.class);
    target.llLiveIndexT = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_live_index_t, "field 'llLiveIndexT'", LinearLayout.class);
    target.llLiveIndex = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_live_index, "field 'llLiveIndex'", LinearLayout.class);
    target.mNestedScrollView = ViewBindingUtils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mAdWtCon = ViewBindingUtils.findRequiredViewAsType(source, R.id.ad_wt_con, "field 'mAdWtCon'", FrameLayout.class);
    target.mAdLtCon = ViewBindingUtils.findRequiredViewAsType(source, R.id.ad_lt_con, "field 'mAdLtCon'", FrameLayout.class);
    target.mAdFoCon = ViewBindingUtils.findRequiredViewAsType(source, R.id.ad_fo_con, "field 'mAdFoCon'", FrameLayout.class);
    // Clicks on this container go to onClickFourtyDayWeather, the only handler here that is not
    // shared with another view.
    view = ViewBindingUtils.findRequiredView(source, R.id.ll_fourtyday, "field 'llFourtyday' and method 'onClickFourtyDayWeather'");
    target.llFourtyday = ViewBindingUtils.castView(view, R.id.ll_fourtyday, "field 'llFourtyday'", LinearLayout.class);
    llFourtydayView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFourtyDayWeather();
      }
    });
    target.ll24Hour = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_24Hour, "field 'll24Hour'", LinearLayout.class);
    // A second DayTrendView, bound separately from mDayTrendView, so the fragment has two
    // independent instances of that view type.
    target.dtvHour = ViewBindingUtils.findRequiredViewAsType(source, R.id.dtv_hour, "field 'dtvHour'", DayTrendView.class);
    target.tvRainMsg = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvRainMsg, "field 'tvRainMsg'", TextView.class);
    target.tvTempTrend = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvTempTrend, "field 'tvTempTrend'", TextView.class);
    target.tvRainTrend = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvRainTrend, "field 'tvRainTrend'", TextView.class);
    target.tvVehicleRestrictionText = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_vehicle_restriction_text, "field 'tvVehicleRestrictionText'", TextView.class);
    // The description names only a method, so the view is never cast or stored on the fragment;
    // the reference is kept just for unbinding.
    view = ViewBindingUtils.findRequiredView(source, R.id.tv_more_forecast, "method 'onClickMoreForecast'");
    moreForecastView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreForecast();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled right away while the fields below are
    // still cleared through the local.
    WeatherPageFragment target = this.target;
    // Calling unbind a second time on the same binding is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call hits the check above even if a later
    // step fails.
    this.target = null;

    // Each field the constructor assigned is reset, so the fragment holds no references to these
    // views once the binding is released.
    target.refreshLayout = null;
    target.srlHeader = null;
    target.llOne = null;
    target.mTempTv = null;
    target.mAlarmTv = null;
    target.mWeatherTypeTv = null;
    target.mAqiTv = null;
    target.mHumidityTv = null;
    target.mWindTv = null;
    target.mWeatherTypeIvToday = null;
    target.mTempTvToday = null;
    target.mWeatherTypeTvToday = null;
    target.mWeatherTypeIvTomorrow = null;
    target.mTempTvTomorrow = null;
    target.mWeatherTypeTvTomorrow = null;
    target.mWeatherTypeIvDayAfterTomorrow = null;
    target.mTempTvDayAfterTomorrow = null;
    target.mWeatherTypeTvDayAfterTomorrow = null;
    target.mDayTrendView = null;
    target.mAstroView = null;
    target.llLiveIndexT = null;
    target.llLiveIndex = null;
    target.mNestedScrollView = null;
    target.mAdWtCon = null;
    target.mAdLtCon = null;
    target.mAdFoCon = null;
    target.llFourtyday = null;
    target.ll24Hour = null;
    target.dtvHour = null;
    target.tvRainMsg = null;
    target.tvTempTrend = null;
    target.tvRainTrend = null;
    target.tvVehicleRestrictionText = null;

    // Listeners are removed before the saved references are dropped, so these views stop calling
    // into the fragment. The calls assume the constructor completed, because each of these fields
    // is set unconditionally there.
    tempTvView.setOnClickListener(null);
    tempTvView = null;
    aqiView.setOnClickListener(null);
    aqiView = null;
    humidityView.setOnClickListener(null);
    humidityView = null;
    windView.setOnClickListener(null);
    windView = null;
    llFourtydayView.setOnClickListener(null);
    llFourtydayView = null;
    // The more-forecast view is detached like the others even though the fragment never held a
    // field for it.
    moreForecastView.setOnClickListener(null);
    moreForecastView = null;
  }
}
