package com.obmerel.weather.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class MyClassicsHeader extends ClassicsHeader {
    public MyClassicsHeader(Context context) {
        super(context);
    }

    /**
     * Only this attribute constructor applies the custom text colors and settings. The
     * one-argument constructor keeps the parent's defaults.
     */
    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        //初始化文字颜色
        ܣڅދݻߘٍ۪۠.setTextColor(getResources().getColor(2131099895));
        ڵיߏך.setTextColor(getResources().getColor(2131099895));
        ټוܻܘ(2131231024);
        ޙ̪݂ٜ֩ظ(0.0F);

    }
}
