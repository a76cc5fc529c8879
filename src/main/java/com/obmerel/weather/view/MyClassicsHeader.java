/*
 * Subclass of the refresh library's ClassicsHeader whose XML-inflation constructor restyles the
 * inherited header text and arrow with app resources.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.util.AttributeSet;

import com.obmerel.weather.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class MyClassicsHeader extends ClassicsHeader {
    public MyClassicsHeader(Context context) {
        // Only the attribute-set constructor applies the custom color and arrow, so a header
        // created in code with this one keeps the parent's defaults.
        super(context);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        //初始化文字颜色
        ܣڅދݻߘٍ۪۠.setTextColor(getResources().getColor(R.color.refresh_header_text));
        ڵיߏך.setTextColor(getResources().getColor(R.color.refresh_header_text));
        ټוܻܘ(R.drawable.ic_refresh_arrow);
        ޙ̪݂ٜ֩ظ(0.0F);

    }
}
