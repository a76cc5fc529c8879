/*
 * Binds SelectCountyActivity's RecyclerView and sends clicks on the return view to onViewClicked.
 * It keeps that view in view2131296291 so unbind can detach the listener.
 */
package com.obmerel.weather.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obmerel.weather.R;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class SelectCountyActivity_ViewBinding implements Unbinder {
    public SelectCountyActivity target;

    public View view2131296291;

    @UiThread
    public SelectCountyActivity_ViewBinding(final SelectCountyActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups happen in the constructor, which ButterKnife.bind runs in onCreate. So the
        // activity's recyclerView is set before onCreate configures it.
        target.recyclerView = ViewBindingUtils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.action_return, "method 'onViewClicked'");
        view2131296291 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCountyActivity target = this.target;
        // unbind works once: a second call throws, while the first nulls the target, the
        // recyclerView field and the click listener.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        view2131296291.setOnClickListener(null);
        view2131296291 = null;
    }
}
