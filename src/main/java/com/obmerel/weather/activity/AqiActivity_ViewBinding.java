/*
 * Binds the views of an air-quality screen layout to fields of an AqiActivity and releases them
 * again. The constructor looks up each view in source by id and assigns it to the matching field
 * of target. It also wires the return row's click to target.onClickReturn through a
 * DebouncedClickListener. unbind reverses this by nulling every bound field and detaching that
 * listener. It can run only once per binding, because the nulled target field marks the binding as
 * cleared.
 */
package com.obmerel.weather.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.DebouncedClickListener;
import binding.ViewBindingUtils;
import com.obmerel.weather.R;
import com.obmerel.weather.view.DayTrendView;
import com.obmerel.weather.view.aqi.CircularProgressView;

public class AqiActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets it to null, and that null is what marks
   * the binding as cleared.
   */
  public AqiActivity target;

  /**
   * Kept so unbind can remove the click listener that the constructor attached to the return row.
   */
  public View returnView;

  @UiThread
  public AqiActivity_ViewBinding(final AqiActivity target, View source) {
    this.target = target;

    View view;
    target.tvUpdateTime = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    target.tvTips = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.mArcProgress = ViewBindingUtils.findRequiredViewAsType(source, R.id.aqi_circular_ProgressBar, "field 'mArcProgress'", CircularProgressView.class);
    target.mProgressPm25 = ViewBindingUtils.findRequiredView(source, R.id.progress_pm25, "field 'mProgressPm25'");
    target.mContentPm25 = ViewBindingUtils.findRequiredViewAsType(source, R.id.content_pm25, "field 'mContentPm25'", TextView.class);
    target.mProgressPm10 = ViewBindingUtils.findRequiredView(source, R.id.progress_pm10, "field 'mProgressPm10'");
    target.mContentPm10 = ViewBindingUtils.findRequiredViewAsType(source, R.id.content_pm10, "field 'mContentPm10'", TextView.class);
    target.mProgressSo2 = ViewBindingUtils.findRequiredView(source, R.id.progress_so2, "field 'mProgressSo2'");
    target.mContentSo2 = ViewBindingUtils.findRequiredViewAsType(source, R.id.content_so2, "field 'mContentSo2'", TextView.class);
    target.mProgressNo2 = ViewBindingUtils.findRequiredView(source, R.id.progress_no2, "field 'mProgressNo2'");
    target.mContentNo2 = ViewBindingUtils.findRequiredViewAsType(source, R.id.content_no2, "field 'mContentNo2'", TextView.class);
    target.mProgressO3 = ViewBindingUtils.findRequiredView(source, R.id.progress_o3, "field 'mProgressO3'");
    target.mContentO3 = ViewBindingUtils.findRequiredViewAsType(source, R.id.content_o3, "field 'mContentO3'", TextView.class);
    target.mProgressCo = ViewBindingUtils.findRequiredView(source, R.id.progress_co, "field 'mProgressCo'");
    target.mContentCo = ViewBindingUtils.findRequiredViewAsType(source, R.id.content_co, "field 'mContentCo'", TextView.class);
    target.llAqi24h = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_aqi_24h, "field 'llAqi24h'", LinearLayout.class);
    target.dtvAqi = ViewBindingUtils.findRequiredViewAsType(source, R.id.dtv_aqi, "field 'dtvAqi'", DayTrendView.class);
    target.rlBottomAd = ViewBindingUtils.findRequiredViewAsType(source, R.id.fl_bottom_ad, "field 'rlBottomAd'", FrameLayout.class);
    // The return row binds no field; the view is looked up only to receive a click listener.
    view = ViewBindingUtils.findRequiredView(source, R.id.rl_top_return, "method 'onClickReturn'");
    returnView = view;
    // The listener captures the constructor's final target parameter, not the field, so unbind
    // cannot cut it off by nulling the field; that is why unbind removes the listener itself.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReturn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AqiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateTime = null;
    target.tvTips = null;
    target.mArcProgress = null;
    target.mProgressPm25 = null;
    target.mContentPm25 = null;
    target.mProgressPm10 = null;
    target.mContentPm10 = null;
    target.mProgressSo2 = null;
    target.mContentSo2 = null;
    target.mProgressNo2 = null;
    target.mContentNo2 = null;
    target.mProgressO3 = null;
    target.mContentO3 = null;
    target.mProgressCo = null;
    target.mContentCo = null;
    target.llAqi24h = null;
    target.dtvAqi = null;
    target.rlBottomAd = null;

    // Removing the listener stops the return view from keeping the anonymous listener, and through
    // it the activity, reachable after unbind.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
