/*
 * Ties the weather tab's views to MainWeatherFragment fields and its two buttons to the fragment's
 * methods. The constructor throws IllegalStateException if a view is missing or has the wrong
 * type. unbind undoes every field and listener so the fragment holds no views after its layout is
 * gone; it may run only once.
 */
package com.obmerel.weather.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.obmerel.weather.R;

import binding.DebouncedClickListener;
import binding.ViewBindingUtils;
import butterknife.Unbinder;

/**
 * Binds the weather tab's header views, pager and dot row, and wires the add-city and refresh
 * buttons.
 */
public class MainWeatherFragment_ViewBinding implements Unbinder {
  private MainWeatherFragment target;

  /**
   * Kept so that unbind can remove the add-city listener.
   */
  private View view2131296411;

  private View view2131296413;

  @UiThread
  public MainWeatherFragment_ViewBinding(final MainWeatherFragment target, View source) {
    this.target = target;

    View view;
    target.ivRefresh = ViewBindingUtils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.llCityPoints = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_city_points, "field 'llCityPoints'", LinearLayout.class);
    target.mLlRootView = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mLlRootView'", LinearLayout.class);
    target.mCityNameTv = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mCityNameTv'", TextView.class);
    target.vpWeather = ViewBindingUtils.findRequiredViewAsType(source, R.id.vp_weather, "field 'vpWeather'", ViewPager.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.fl_add_city, "method 'onClickAddCity'");
    view2131296411 = view;
    // A second tap within 300 ms is dropped, so a double tap opens the add-city screen once.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCity();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.fl_refresh, "method 'onClickRefresh'");
    view2131296413 = view;
    // Debounced in the same way, so a double tap starts only one refresh.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainWeatherFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefresh = null;
    target.llCityPoints = null;
    target.mLlRootView = null;
    target.mCityNameTv = null;
    target.vpWeather = null;

    // The listeners capture the target fragment, so clearing them releases the fragment from the
    // views.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
