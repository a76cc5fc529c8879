package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout's classic footer: a line of text under the content. The two
 * setters take colour resources: the background colour, then the text colour.
 */
public class ClassicsFooter extends LinearLayout {
    public TextView title;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        title.setText("上拉加载更多");
        addView(title);
    }

    public ClassicsFooter ټוܻܘ(int colorId) {
        setBackgroundColor(getResources().getColor(colorId));
        return this;
    }

    public ClassicsFooter ޙ̪݂ٜ֩ظ(int colorId) {
        title.setTextColor(getResources().getColor(colorId));
        return this;
    }
}
