/*
 * Connects TestFragment to its view tree: the constructor looks up each view by id, fills the
 * fragment's annotated fields, and attaches listeners that forward clicks and the long press to
 * the fragment's handler methods. Views that carry listeners are kept in fields so unbind can
 * detach them later. The constructor must run after the layout is inflated, and unbind may run
 * once, since a second call throws. Ids and handler names here must stay in step with the
 * annotations in TestFragment.
 */
package com.obmerel.weather.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obmerel.weather.R;
import com.obmerel.weather.view.PrecipitationBar;
import com.obmerel.weather.view.minuterain.MinuteRainView;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class TestFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects a repeated
     * call.
     */
    public TestFragment target;

    /**
     * Views with listeners attached, kept only so unbind can remove those listeners; views bound
     * only to fields need no such reference.
     */
    public View tvView;
    public View getWeatherView;
    public View testDetailView;
    public View setPaperView;
    public View clearPaperView;
    public View notifyUpdateView;
    public View notifyClearView;
    public View notifyServiceView;
    public View onServiceConfigView;

    /**
     * Marks that construction touches views and belongs on the main thread.
     */
    @UiThread
    public TestFragment_ViewBinding(final TestFragment target, View source) {
        this.target = target;

        // Reused for each view that gets a listener, before it is stored in the matching field.
        View view;
        // The string describes the field to ViewBindingUtils, and the class argument selects the
        // type the view is cast to.
        target.tvTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivNews = ViewBindingUtils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
        target.ivMessage = ViewBindingUtils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.ivEvent = ViewBindingUtils.findRequiredViewAsType(source, R.id.iv_event, "field 'ivEvent'", ImageView.class);
        target.ivToday = ViewBindingUtils.findRequiredViewAsType(source, R.id.iv_today, "field 'ivToday'", ImageView.class);
        target.ivSetting = ViewBindingUtils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        // tv is both a field and a long-press target, so it is found once as a plain View, then
        // cast for the field and kept in tvView for the listener.
        view = ViewBindingUtils.findRequiredView(source, R.id.tv, "field 'tv' and method 'clear'");
        target.tv = ViewBindingUtils.castView(view, R.id.tv, "field 'tv'", TextView.class);
        tvView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View source) {
                // The handler's boolean is returned as is, so clear decides whether the long press
                // is consumed.
                return target.clear(source);
            }
        });
        // These minute-rain views are only assigned to fields, with no listener attached.
        target.pbMinutely = ViewBindingUtils.findRequiredViewAsType(source, R.id.pb_minutely, "field 'pbMinutely'", PrecipitationBar.class);
        target.tvRainPhrase = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_rain_phrase, "field 'tvRainPhrase'", TextView.class);
        target.tvMinutelyStart = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_minutely_start, "field 'tvMinutelyStart'", TextView.class);
        target.tvMinutelyEnd = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_minutely_end, "field 'tvMinutelyEnd'", TextView.class);
        target.minuteRainView = ViewBindingUtils.findRequiredViewAsType(source, R.id.minuteRainView, "field 'minuteRainView'", MinuteRainView.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.btn_weather_api, "method 'getWeather'");
        getWeatherView = view;
        // Clicks go through DebouncedClickListener's doClick rather than a plain onClick, and each
        // button below is wired the same way.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View source) {
                target.getWeather(source);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.btn_detail, "method 'testDetail'");
        testDetailView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View source) {
                target.testDetail(source);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.btn_wallpaper_set, "method 'setPaper'");
        setPaperView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View source) {
                target.setPaper(source);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.btn_wallpaper_clear, "method 'clearPaper'");
        clearPaperView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View source) {
                target.clearPaper(source);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.btn_notify_in_wallpaper, "method 'notifyUpdate'");
        notifyUpdateView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View source) {
                target.notifyUpdate(source);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.btn_notify_clear, "method 'notifyClear'");
        notifyClearView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View source) {
                target.notifyClear(source);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.btn_notify_loc_start_service, "method 'notifyService'");
        notifyServiceView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View source) {
                target.notifyService(source);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.btn_service_config, "method 'onServiceConfig'");
        onServiceConfigView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View source) {
                target.onServiceConfig(source);
            }
        });
    }

    /**
     * Marks that any subclass override should call this method so the bindings are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local so the fragment's fields can still be cleared after this.target
        // is set to null.
        TestFragment target = this.target;
        // Stops a second unbind, which would otherwise clear the fields again and call
        // setOnClickListener on view references already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's view references so the views can be released while the fragment
        // object lives on.
        target.tvTitle = null;
        target.ivNews = null;
        target.ivMessage = null;
        target.ivEvent = null;
        target.ivToday = null;
        target.ivSetting = null;
        target.tv = null;
        target.pbMinutely = null;
        target.tvRainPhrase = null;
        target.tvMinutelyStart = null;
        target.tvMinutelyEnd = null;
        target.minuteRainView = null;

        // Each anonymous listener captures the final target, so removing it stops the view tree
        // from holding the fragment; the stored view reference is then released.
        tvView.setOnLongClickListener(null);
        tvView = null;
        getWeatherView.setOnClickListener(null);
        getWeatherView = null;
        testDetailView.setOnClickListener(null);
        testDetailView = null;
        setPaperView.setOnClickListener(null);
        setPaperView = null;
        clearPaperView.setOnClickListener(null);
        clearPaperView = null;
        notifyUpdateView.setOnClickListener(null);
        notifyUpdateView = null;
        notifyClearView.setOnClickListener(null);
        notifyClearView = null;
        notifyServiceView.setOnClickListener(null);
        notifyServiceView = null;
        onServiceConfigView.setOnClickListener(null);
        onServiceConfigView = null;
    }
}
