package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import refreshapi.RefreshLayoutApi;

/**
 * Stand-in for SmartRefreshLayout: a vertical layout that keeps the app-wide default header and
 * footer creators.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayoutApi {
    private static HeaderCreator headerCreator;
    private static FooterCreator footerCreator;

    private int[] colorIds = new int[0];

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setDefaultRefreshHeaderCreator(HeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(FooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    public RefreshLayoutApi setColorIds(int... colorIds) {
        this.colorIds = colorIds;
        return this;
    }

    public interface HeaderCreator {
        ClassicsHeader create(Context context, RefreshLayoutApi layout);
    }

    public interface FooterCreator {
        ClassicsFooter create(Context context, RefreshLayoutApi layout);
    }
}
