/*
 * Binds SevenDayActivity's four view fields from source and forwards debounced taps on the return
 * view to onClickReturn. unbind nulls those fields and detaches the listener, and it throws if the
 * bindings were already cleared.
 */
package com.obmerel.weather.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.obmerel.weather.R;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class SevenDayActivity_ViewBinding implements Unbinder {
    public SevenDayActivity target;

    /**
     * Only the return view gets a listener, so it is the only view kept for unbind.
     */
    public View returnView;

    @UiThread
    public SevenDayActivity_ViewBinding(final SevenDayActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the view and casts it to the field's declared type in one call,
        // because these views need no listener.
        target.tvTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvTitle'", TextView.class);
        target.hsvTab = ViewBindingUtils.findRequiredViewAsType(source, R.id.hsv_tab, "field 'hsvTab'", HorizontalScrollView.class);
        target.llTab = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.vpSevenDay = ViewBindingUtils.findRequiredViewAsType(source, R.id.vp_seven_day, "field 'vpSevenDay'", ViewPager.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.iv_return, "method 'onClickReturn'");
        returnView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReturn(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SevenDayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.hsvTab = null;
        target.llTab = null;
        target.vpSevenDay = null;

        // Detaching the listener drops the anonymous class that captured the activity.
        returnView.setOnClickListener(null);
        returnView = null;
    }
}
