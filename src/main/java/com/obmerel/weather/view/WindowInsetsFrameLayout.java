/*
 * Passes the window insets it receives straight to every child and returns them unconsumed, so
 * each child sees the same values. Each child added triggers a fresh inset request, so views added
 * later still receive insets.
 */
package com.obmerel.weather.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WindowInsetsFrameLayout extends FrameLayout {
    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Without this, a child added after the last inset pass would get none until
                // something else requests them.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Do Nothing
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index ++) {
            // Every child gets the same insets object.
            getChildAt(index).dispatchApplyWindowInsets(insets);
        }
        return insets;
    }
}
