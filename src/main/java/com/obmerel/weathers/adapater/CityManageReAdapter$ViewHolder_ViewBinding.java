/*
 * Looks up each view of a CityManageReAdapter.ViewHolder in its item view and stores it in the
 * holder's fields; unbind releases them. ButterKnife.bind in the holder's constructor locates this
 * class by the holder's binary name plus _ViewBinding.
 */
package com.obmerel.weathers.adapater;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obmerel.weather.R;

import binding.ViewBindingUtils;

public class CityManageReAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CityManageReAdapter.ViewHolder target;

  @UiThread
  public CityManageReAdapter$ViewHolder_ViewBinding(CityManageReAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCityName = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.tvWeather = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    // Field names and IDs cross here: tvTemp takes tv_current_temp and tvCurrentTemp takes
    // tv_local_temperature, matching the @BindView annotations, so both must change together.
    target.tvTemp = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_current_temp, "field 'tvTemp'", TextView.class);
    target.tvCurrentTemp = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_local_temperature, "field 'tvCurrentTemp'", TextView.class);
    target.bthRemind = ViewBindingUtils.findRequiredViewAsType(source, R.id.btn_default_city, "field 'bthRemind'", Button.class);
    target.bthDelete = ViewBindingUtils.findRequiredViewAsType(source, R.id.btn_city_del, "field 'bthDelete'", ImageButton.class);
    target.ivLocation = ViewBindingUtils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityManageReAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.tvCityName = null;
    target.tvWeather = null;
    target.tvTemp = null;
    target.tvCurrentTemp = null;
    target.bthRemind = null;
    target.bthDelete = null;
    target.ivLocation = null;
  }
}
