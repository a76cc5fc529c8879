/*
 * Wires ProgrammaticSettingActivity's views. The constructor finds the title TextView and the
 * switch in the source view, forwards the switch's checked changes to onSwitchCheckedChange, and
 * forwards the return view's clicks to onClickReturn. It keeps both listener-bearing views so
 * unbind can detach them. unbind may run only once: it drops the target, nulls the activity's
 * bound fields and removes both listeners.
 */
package com.obmerel.weather.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obmerel.weather.R;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class ProgrammaticSettingActivity_ViewBinding implements Unbinder {
    public ProgrammaticSettingActivity target;

    public View view2131296291;

    public View view2131296590;

    @UiThread
    public ProgrammaticSettingActivity_ViewBinding(final ProgrammaticSettingActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = ViewBindingUtils.findRequiredViewAsType(source, R.id.action_title, "field 'titleTv'", TextView.class);
        // The switch is looked up once as a plain View, then cast for the field and kept in
        // view2131296590. That way the same instance gets the listener and is later cleared in
        // unbind.
        view = ViewBindingUtils.findRequiredView(source, R.id.s_programmatic, "field 'sProgrammatic' and method 'onSwitchCheckedChange'");
        target.sProgrammatic = ViewBindingUtils.castRequiredView(view, R.id.s_programmatic, "field 'sProgrammatic'", Switch.class);
        view2131296590 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSwitchCheckedChange(p0, p1);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.action_return, "method 'onClickReturn'");
        view2131296291 = view;
        // Clicks reach onClickReturn through DebouncedClickListener's doClick rather than a plain
        // onClick.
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
        ProgrammaticSettingActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing the views
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTv = null;
        target.sProgrammatic = null;

        ((CompoundButton) view2131296590).setOnCheckedChangeListener(null);
        view2131296590 = null;
        view2131296291.setOnClickListener(null);
        view2131296291 = null;
    }
}
