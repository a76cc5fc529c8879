/*
 * Looks up the browser screen's views under a root view, stores them in the activity's fields and
 * routes the return button's click to onClickReturn; unbind later nulls those fields and detaches
 * the listener, so it must follow construction and works only once.
 */
package com.obmerel.weather.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obmerel.weather.R;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class BrowserActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the bindings were already released.
   */
  public BrowserActivity target;

  /**
   * Kept so unbind can still reach the return button's listener after the activity's ivReturn
   * field is nulled.
   */
  public View returnView;

  @UiThread
  public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivReturn field and the click handler.
    view = ViewBindingUtils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickReturn'");
    target.ivReturn = ViewBindingUtils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReturn(v);
      }
    });
    target.tvTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlRootView = ViewBindingUtils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.webView = ViewBindingUtils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = ViewBindingUtils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BrowserActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.rlRootView = null;
    target.webView = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
