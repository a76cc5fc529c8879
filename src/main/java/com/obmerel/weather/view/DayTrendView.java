/*
 * A RecyclerView that only stores the Context it was built with in a public field; scrolling,
 * layout and adapter handling all come from RecyclerView itself.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DayTrendView extends RecyclerView {
    public Context context;

    public DayTrendView(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public DayTrendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }
}
