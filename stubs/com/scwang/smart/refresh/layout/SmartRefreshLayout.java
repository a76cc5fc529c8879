// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh), the pull-to-refresh layout.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import refreshapi.RefreshLayoutApi;
import refreshlistener.RefreshListener;

/**
 * A layout holding a header (hidden above the top edge), the content and a footer (below it).
 * Pulling the content down while it is at its top shows the header; releasing past the header's
 * height refreshes until the refresh is ended.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayoutApi {
    private static HeaderCreator headerCreator;
    private static FooterCreator footerCreator;

    private int[] colorIds = new int[0];
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private View content;
    private RefreshListener listener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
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

    /** Sets the listener called when a pull starts a refresh. */
    public SmartRefreshLayout أِݿٰ(RefreshListener listener) {
        this.listener = listener;
        return this;
    }

    /** Ends the refresh, successful or not, and hides the header again. */
    public SmartRefreshLayout ڒٟ̟ؒڧۯ(boolean success) {
        // The success flag is ignored: the header shows its finished text either way and jumps
        // back at once, whereas the real library shows a failure text when it is false and
        // animates the header back after a short delay.
        if (refreshing) {
            refreshing = false;
            setOffset(0);
            header.setState(ClassicsHeader.STATE_FINISHED);
        }
        return this;
    }

    /** Ends the refresh. */
    public SmartRefreshLayout ޡ֤ߊݎ() {
        return ڒٟ̟ؒڧۯ(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                if (header == null) {
                    header = (ClassicsHeader) child;
                }
            } else if (!(child instanceof ClassicsFooter) && content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = headerCreator != null
                    ? headerCreator.create(getContext(), this) : new ClassicsHeader(getContext());
            if (colorIds.length > 0) {
                header.setBackgroundColor(getResources().getColor(colorIds[0]));
            }
            if (colorIds.length > 1) {
                int textColor = getResources().getColor(colorIds[1]);
                header.ܣڅދݻߘٍ۪۠.setTextColor(textColor);
                header.ڵיߏך.setTextColor(textColor);
            }
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The footer is only laid out below the content; there is no pull-up or load-more here,
        // unlike the real layout.
        footer = footerCreator != null
                ? footerCreator.create(getContext(), this) : new ClassicsFooter(getContext());
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width += content.getMeasuredWidth();
            height += content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
        int exactWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int anyHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View bar : new View[] {header, footer}) {
            if (bar != null) {
                measureChild(bar, exactWidth, anyHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = top;
        if (content != null) {
            bottom = top + content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), bottom);
        }
        if (header != null) {
            int height = header.getMeasuredHeight();
            header.layout(left, top - height, left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            int height = footer.getMeasuredHeight();
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || startsPull(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return !refreshing;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || startsPull(ev);
                if (dragging) {
                    setOffset(Math.max(0, (int) ((ev.getY() - downY) / 2)));
                    header.setState(offset >= header.getHeight()
                            ? ClassicsHeader.STATE_RELEASE : ClassicsHeader.STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (released && offset > 0 && offset >= header.getHeight()) {
                        startRefresh();
                    } else {
                        // Jumps back at once; the real layout animates the header back into
                        // hiding.
                        setOffset(0);
                        header.setState(ClassicsHeader.STATE_PULL);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** A pull starts on a mostly downward move past the touch slop, the content at its top. */
    private boolean startsPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        return !refreshing && header != null && content != null && dy > touchSlop
                && dy > Math.abs(ev.getX() - downX) && !content.canScrollVertically(-1);
    }

    private void startRefresh() {
        refreshing = true;
        setOffset(header.getHeight());
        header.setState(ClassicsHeader.STATE_REFRESHING);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Moves header, content and footer down by the given number of pixels. */
    private void setOffset(int offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    public interface HeaderCreator {
        ClassicsHeader create(Context context, RefreshLayoutApi layout);
    }

    public interface FooterCreator {
        ClassicsFooter create(Context context, RefreshLayoutApi layout);
    }
}
