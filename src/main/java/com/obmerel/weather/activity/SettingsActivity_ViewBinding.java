/*
 * Connects SettingsActivity to its views by hand. The constructor looks up each required view
 * under source, stores the protocol row in the activity's mProtocolLv, and gives five views a
 * DebouncedClickListener that forwards taps to the matching handler on the activity. Each listened
 * view is kept in a field so that unbind can detach its listener later. unbind clears the target,
 * the bound field and every listener, and it works only once per instance.
 */
package com.obmerel.weather.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obmerel.weather.R;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. Null here means the bindings are already
     * cleared.
     */
    public SettingsActivity target;

    public View protocolLvView;
    public View userAgreeView;
    public View aboutView;
    public View returnView;
    public View updateView;

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // The description passed with the id names the field and the method that depend on this
        // view.
        view = ViewBindingUtils.findRequiredView(source, R.id.lv_protocol, "field 'mProtocolLv' and method 'onProtocolLvClick'");
        // This one view is both stored on the activity and given a listener, so it is looked up
        // once and then cast, instead of being looked up twice.
        target.mProtocolLv = ViewBindingUtils.castView(view, R.id.lv_protocol, "field 'mProtocolLv'", LinearLayout.class);
        protocolLvView = view;
        // Handlers are called from DebouncedClickListener.doClick rather than directly
        // from onClick.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProtocolLvClick(p0);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.lv_user_agree, "method 'onUserAgreeLvClick'");
        userAgreeView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserAgreeLvClick(p0);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.v_about, "method 'onClickAbout'");
        aboutView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAbout(p0);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.iv_return, "method 'onClickReturn'");
        returnView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReturn(p0);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.lv_update, "method 'onClickUpdate'");
        updateView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUpdate(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second call throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the field and listeners, so a repeat call is caught by the
        // check above.
        this.target = null;

        target.mProtocolLv = null;

        // Each listener is an anonymous class that captured the activity, so setting it to null
        // stops the view from holding the activity after unbind.
        protocolLvView.setOnClickListener(null);
        protocolLvView = null;
        userAgreeView.setOnClickListener(null);
        userAgreeView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        returnView.setOnClickListener(null);
        returnView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
