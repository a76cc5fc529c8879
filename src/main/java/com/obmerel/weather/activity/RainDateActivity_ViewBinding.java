/*
 * Connects RainDateActivity's bound fields to views found in the source view: the return
 * ImageView, the title TextView and the RecyclerView. Only the return view gets a listener, which
 * calls onViewClicked, so it is the only view kept here. unbind throws if it has already run;
 * otherwise it clears the target reference, the three fields and that listener.
 */
package com.obmerel.weather.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obmerel.weather.R;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class RainDateActivity_ViewBinding implements Unbinder {
    public RainDateActivity target;

    public View view2131296291;

    @UiThread
    public RainDateActivity_ViewBinding(final RainDateActivity target, View source) {
        this.target = target;

        View view;
        // The return view serves both as the actionReturn field and as the click source. It is
        // found once and cast, and the same instance is stored for unbind.
        view = ViewBindingUtils.findRequiredView(source, R.id.action_return, "field 'actionReturn' and method 'onViewClicked'");
        target.actionReturn = ViewBindingUtils.castRequiredView(view, R.id.action_return, "field 'actionReturn'", ImageView.class);
        view2131296291 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.actionTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", TextView.class);
        target.recyclerView = ViewBindingUtils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RainDateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.actionReturn = null;
        target.actionTitle = null;
        target.recyclerView = null;

        view2131296291.setOnClickListener(null);
        view2131296291 = null;
    }
}
