/*
 * Serves a pager with pages taken from a caller-supplied fragment list, where the page count is
 * the list size and page n is element n.
 */
package com.obmerel.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BottomNavAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    /**
     * Stores the list reference itself, so the list must be non-null and must stay in place for as
     * long as the adapter is used.
     */
    public BottomNavAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
