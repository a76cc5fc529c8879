/*
 * A ViewPager whose swiping can be switched off, and it is off by default. With scrollEnabled
 * false, it neither intercepts nor handles touches, so events go to the child pages and the page
 * changes only through code such as setCurrentItem.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class SlipViewPager extends ViewPager {
    public boolean scrollEnabled = false;


    public SlipViewPager(@NonNull Context context) {
        super(context);
    }

    public SlipViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }


    /**
     * The change takes effect on the next touch event, since both touch handlers read the flag
     * each time.
     */
    public void setScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
