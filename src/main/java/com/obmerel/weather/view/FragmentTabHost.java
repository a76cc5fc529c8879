/*
 * A HideFragmentTabHost that passes tab changes to its parent only while suppressTabChange is
 * false, so setting the flag lets tabs switch without that handling.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.support.v4.app.HideFragmentTabHost;

public class FragmentTabHost extends HideFragmentTabHost{
    public boolean suppressTabChange = false;

    public FragmentTabHost(Context context) {
        super(context);
    }

    @Override
    public void onTabChanged(String tabId) {
        if(!suppressTabChange)
            super.onTabChanged(tabId);
    }

    public void setOnTabClickListener(OnTabClickListener listener){

    }

    public interface OnTabClickListener{
    }
}
