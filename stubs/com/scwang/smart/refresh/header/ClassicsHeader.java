// Stand-in for SmartRefreshLayout's classic refresh header.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A row: an arrow, then a title over a last-update line. SmartRefreshLayout sets its state
 * while pulling and refreshing.
 */
public class ClassicsHeader extends LinearLayout {
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_FINISHED = 3;

    /** The title: pull, release, refreshing or finished. */
    public final TextView ܣڅދݻߘٍ۪۠;
    /** The last-update line; hidden when empty. */
    public final TextView ڵיߏך;
    private final ImageView arrow;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));

        arrow = new ImageView(context);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ޙ̪݂ٜ֩ظ(20);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        ܣڅދݻߘٍ۪۠ = new TextView(context);
        ܣڅދݻߘٍ۪۠.setTextSize(16);
        ܣڅދݻߘٍ۪۠.setTextColor(0xff666666);
        texts.addView(ܣڅދݻߘٍ۪۠);
        ڵיߏך = new TextView(context);
        ڵיߏך.setTextSize(12);
        ڵיߏך.setTextColor(0xff7c7c7c);
        texts.addView(ڵיߏך);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setState(STATE_PULL);
        setLastUpdateTime(new Date(0));
    }

    /** Sets the arrow image from a drawable resource. */
    public ClassicsHeader ټוܻܘ(int drawableId) {
        arrow.setImageResource(drawableId);
        return this;
    }

    /** Sets the space, in dp, between the arrow and the texts. */
    public ClassicsHeader ޙ̪݂ٜ֩ظ(float dp) {
        LayoutParams params = (LayoutParams) arrow.getLayoutParams();
        params.rightMargin = dp(dp);
        arrow.setLayoutParams(params);
        return this;
    }

    /** Shows the text as the last-update line; an empty text hides the line. */
    public ClassicsHeader setLastUpdateText(String text) {
        ڵיߏך.setText(text);
        ڵיߏך.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        return this;
    }

    /** Shows the time as "上次更新 MM-dd HH:mm", or "未更新" for a time of 0. */
    public ClassicsHeader setLastUpdateTime(Date time) {
        if (time == null || time.getTime() == 0) {
            return setLastUpdateText("未更新");
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        return setLastUpdateText("上次更新 " + format.format(time));
    }

    /** Shows one of the STATE_ constants: its title, and the arrow up once a release refreshes. */
    public void setState(int state) {
        switch (state) {
            case STATE_RELEASE:
                ܣڅދݻߘٍ۪۠.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                ܣڅދݻߘٍ۪۠.setText("正在刷新...");
                break;
            case STATE_FINISHED:
                ܣڅދݻߘٍ۪۠.setText("刷新完成");
                break;
            default:
                ܣڅދݻߘٍ۪۠.setText("下拉刷新");
                break;
        }
        arrow.setRotation(state == STATE_RELEASE ? 180 : 0);
        arrow.setVisibility(state == STATE_PULL || state == STATE_RELEASE ? VISIBLE : INVISIBLE);
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
