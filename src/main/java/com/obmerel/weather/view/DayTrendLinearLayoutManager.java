package com.obmerel.weather.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays trend items out in one horizontal row.
 */
public class DayTrendLinearLayoutManager extends LinearLayoutManager {

    public DayTrendLinearLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
