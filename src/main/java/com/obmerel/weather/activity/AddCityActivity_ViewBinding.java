/*
 * Connects AddCityActivity's fields to views found under a source view and wires three of them to
 * activity handlers. The constructor assigns each field. For the return, clear and more-city views
 * it keeps the view here and installs a DebouncedClickListener that forwards to
 * onClickActionReturn, onClickClearBtn or onClickMoreCityAndReturnBtn. unbind reverses this: it
 * clears target and every bound field, then detaches the three listeners through the kept views.
 * It may run only once per binding.
 */
package com.obmerel.weather.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obmerel.weather.R;

import binding.ViewBindingUtils;
import binding.DebouncedClickListener;

public class AddCityActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    public AddCityActivity target;
    /**
     * These three views are kept only so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    public View ivReturnView;
    public View ivClearView;
    public View llMoreCityAndReturnView;

    @UiThread
    public AddCityActivity_ViewBinding(final AddCityActivity activity, View source){
        // target is stored first; each clickable view found is reused for both the cast field and
        // its listener, so the listener sits on the same object the field points to.
        this.target = activity;
        activity.llCityManager = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_city_manager, "field 'llCityManager'", LinearLayout.class);
        View view = ViewBindingUtils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickActionReturn'");
        activity.ivReturn = ViewBindingUtils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        this.ivReturnView = view;
        // Clicks reach the activity through doClick, not onClick.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickActionReturn();
            }
        });

        activity.tvTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.etSearchEdit = ViewBindingUtils.findRequiredViewAsType(source, R.id.et_search_edit, "field 'etSearchEdit'", EditText.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClickClearBtn'");
        activity.ivClear = ViewBindingUtils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        this.ivClearView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickClearBtn();
            }
        });

        activity.llCityContents = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_city_contents, "field 'llCityContents'", LinearLayout.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.ll_more_city_and_return, "field 'llMoreCityAndReturn' and method 'onClickMoreCityAndReturnBtn'");
        activity.llMoreCityAndReturn = ViewBindingUtils.castView(view, R.id.ll_more_city_and_return, "field 'llMoreCityAndReturn'", LinearLayout.class);
        this.llMoreCityAndReturnView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickMoreCityAndReturnBtn();
            }
        });

        activity.tvMoreCityAndReturn = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_more_city_and_return, "field 'tvMoreCityAndReturn'", TextView.class);
        activity.gvAddCity = ViewBindingUtils.findRequiredViewAsType(source, R.id.gv_add_city, "field 'gvAddCity'", GridView.class);
        activity.tvNoMatchedCity = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_no_matched_city, "field 'tvNoMatchedCity'", TextView.class);
        activity.lvSearchResults = ViewBindingUtils.findRequiredViewAsType(source, R.id.lv_search_results, "field 'lvSearchResults'", ListView.class);
        activity.recyclerView = ViewBindingUtils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddCityActivity activity = this.target;
        // A second call throws IllegalStateException instead of dereferencing the listener views
        // that the first call already nulled.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a binding that fails partway through is still treated as
        // used.
        this.target = null;

        activity.llCityManager = null;
        activity.ivReturn = null;
        activity.tvTitle = null;
        activity.etSearchEdit = null;
        activity.ivClear = null;
        activity.llCityContents = null;
        activity.llMoreCityAndReturn = null;
        activity.tvMoreCityAndReturn = null;
        activity.gvAddCity = null;
        activity.tvNoMatchedCity = null;
        activity.lvSearchResults = null;
        activity.recyclerView = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, which
        // the views would otherwise keep holding.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        llMoreCityAndReturnView.setOnClickListener(null);
        llMoreCityAndReturnView = null;
    }
}
