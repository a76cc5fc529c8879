/*
 * Before each measure pass, sets the first child's layout height to the parent's measured height
 * and then measures as a normal LinearLayout, so that child matches the parent's height. The
 * height is also stored in a static field shared by every instance.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

public class FirstMatchLinearLayout extends LinearLayout {
    public static final String TAG = "FirstMatchLinearLayout";

    public FirstMatchLinearLayout(Context context) {
        super(context);
    }

    public FirstMatchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Static, so all instances share it and the most recent measure pass wins.
     */
    public static int parentHeight;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            ViewParent parent = getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup parentViewGroup = (ViewGroup) parent;
                // This is the parent's measured height from its last measure pass; while it is
                // still 0 the child keeps its own height.
                int height = parentViewGroup.getMeasuredHeight();

                if (height > 0) {
                    Log.d(TAG, "ScrollView.height->" + height);
                    View child = getChildAt(0);
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    // The cast requires the first child's params to be LinearLayout.LayoutParams.
                    LinearLayout.LayoutParams newParams= (LayoutParams) params;
                    newParams.height=height;
                    parentHeight=height;
                    child.setLayoutParams(newParams);
                }
            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
