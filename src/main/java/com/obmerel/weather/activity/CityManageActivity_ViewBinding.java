/*
 * Wires a CityManageActivity to the views under a source root. The constructor looks up each view
 * by id, stores it in the activity's fields, and gives the clickable ones listeners that call the
 * activity's handlers. The four View fields keep those clickable views so unbind can detach their
 * listeners after the activity's fields are nulled. unbind can run once after construction; a
 * second call finds target null and throws IllegalStateException.
 */
package com.obmerel.weather.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obmerel.weather.R;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class CityManageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  public CityManageActivity target;

  /**
   * Kept only so unbind can reach this view's listener once target.ivReturn has been cleared.
   */
  public View returnView;

  public View editView;

  public View acceptView;

  public View topLayoutView;

  @UiThread
  public CityManageActivity_ViewBinding(CityManageActivity target, View source) {
    this.target = target;

    target.llCityManager = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_city_manager, "field 'llCityManager'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the listener; the shared local view is stored in
    // returnView before it is reassigned for the next widget.
    view = ViewBindingUtils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickReturn'");
    target.ivReturn = ViewBindingUtils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickReturn();
      }
    });
    target.tvTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.bth_edit, "field 'bthEdit' and method 'onClick'");
    target.bthEdit = ViewBindingUtils.castView(view, R.id.bth_edit, "field 'bthEdit'", Button.class);
    editView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        // Edit, accept and top layout all call the same onClick(view), so the activity tells them
        // apart by the view passed in.
        target.onClick(view);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.bth_accept, "field 'bthAccept' and method 'onClick'");
    target.bthAccept = ViewBindingUtils.castView(view, R.id.bth_accept, "field 'bthAccept'", Button.class);
    acceptView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Stored as a plain View with no type cast, unlike the neighbouring fields.
    target.mSnyLoadView = ViewBindingUtils.findRequiredView(source, R.id.sny_load_view, "field 'mSnyLoadView'");
    target.tvProvidedBy = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_provided_by, "field 'tvProvidedBy'", TextView.class);
    target.cityList = ViewBindingUtils.findRequiredViewAsType(source, R.id.city_list, "field 'cityList'", RecyclerView.class);
    // The top layout has no activity field, only a listener, so unbind clears nothing on the
    // activity for it.
    view = ViewBindingUtils.findRequiredView(source, R.id.city_manage_top_layout, "method 'onClick'");
    topLayoutView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    CityManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCityManager = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.bthEdit = null;
    target.bthAccept = null;
    target.mSnyLoadView = null;
    target.tvProvidedBy = null;
    target.cityList = null;

    // Listeners are removed through the held views because the activity's own fields were nulled
    // just above.
    returnView.setOnClickListener(null);
    returnView = null;
    editView.setOnClickListener(null);
    editView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    topLayoutView.setOnClickListener(null);
    topLayoutView = null;
  }
}
