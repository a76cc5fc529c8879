/*
 * Draws a horizontal pill-shaped progress bar: a full rounded background and, over it, a rounded
 * fill whose width is progress/max of the bounds. onMeasure insets the bounds by 2 dp on every
 * side. onDraw derives the corner radius from the bounds height, so both ends are semicircles.
 * Each setter stores its value and invalidates; setMax ignores non-positive values and setProgress
 * caps at max.
 */
package com.obmerel.weather.view.aqi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import util.DensityUtil;

public class RoundProgress extends View {

    /**
     * 进行中的进度颜色
     */
    @ColorInt
    public int progressColor;
    /**
     * 背景的颜色
     */
    @ColorInt
    public int backgroundColor;
    /**
     * 当前进度值;最大进度值
     */
    public float progress, max;

    public Paint paint;

    /**
     * Both rects are reused on every draw; onDraw overwrites progressRect each time.
     */
    public RectF bounds = new RectF();
    public RectF progressRect = new RectF();

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDefaults();
        initPaint();
    }

    public float getMax() {
        return this.max;
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the height gives fully round ends.
        final float cornerRadius = bounds.height() / 2;

        paint.setColor(backgroundColor);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        // For example, bounds 200 wide with progress 30 of 100 put the right edge 60 pixels from
        // the left.
        progressRect.set(
                bounds.left,
                bounds.top,
                bounds.left + bounds.width() * progress / max,
                bounds.bottom);

        paint.setColor(progressColor);
        // 进度过短时画圆点代替圆角矩形
        if (progressRect.width() < cornerRadius * 2) {
            canvas.drawCircle(
                    progressRect.left + cornerRadius,
                    progressRect.top + cornerRadius,
                    cornerRadius,
                    paint);
        } else {
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The inset is 2 dp converted to pixels by DensityUtil.
        int dpBorder = DensityUtil.dp2px(getContext(), 2);
        bounds.set(dpBorder, dpBorder, getMeasuredWidth() - dpBorder, getMeasuredHeight() - dpBorder);
    }

    public void setMax(float max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Values above max are capped to max; negative values are kept as given.
     */
    public void setProgress(float progress) {
        this.progress = progress;

        if (this.progress > getMax()) {
            this.progress = getMax();
        }

        invalidate();
    }

    public void setProgressBackgroundColor(@ColorInt int progressBackgroundColor) {
        this.backgroundColor = progressBackgroundColor;
        invalidate();
    }

    public void setProgressColor(@ColorInt int color) {
        this.progressColor = color;
        invalidate();
    }

    /**
     * One paint serves both shapes, and onDraw sets its color before each one.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void initDefaults() {
        this.progress = 0;
        this.max = 100;
        this.progressColor = Color.BLACK;
        this.backgroundColor = Color.GRAY;
    }

}
