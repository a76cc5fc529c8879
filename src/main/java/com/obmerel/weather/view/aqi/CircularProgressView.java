/*
 * Draws a ring gauge for an air-quality reading: a full background circle, a colored arc whose
 * sweep is progress over maxProgress, a fixed caption above, the number in the center and a band
 * label below. The constructor reads stroke widths, text sizes, progress and maxProgress from
 * styled XML attributes. onMeasure then fits a square arcRect inside the padding, and onDraw draws
 * into it. setProgress goes through updateLevel, which keeps levelText and the arc color in step
 * with the value.
 */
package com.obmerel.weather.view.aqi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obmerel.weather.R;

public class CircularProgressView extends View {

    public Paint backPaint;
    public Paint progPaint;

    public Paint textPaint;
    public Paint valuePaint;

    /**
     * Square bounds shared by both arcs. It is assigned only in onMeasure, so onDraw depends on a
     * measure pass having run first.
     */
    public RectF arcRect;

    /**
     * Denominator of the sweep angle. It defaults to 350 when the attribute is absent.
     */
    public int maxProgress;
    public int progress;
    public String levelText = "";

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When an attribute is missing, getDimension returns the defaults given below (5, 14, 48)
        // unchanged, as raw pixels rather than dp.
        TypedArray ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.CircularProgressView
        );

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);

        backPaint.setStrokeWidth(
                ta.getDimension(R.styleable.CircularProgressView_progressBackWidth, 5)
        );
        // The background ring color comes from a resource here, and setBackColor can replace it
        // later. progPaint gets no color in this constructor except through updateLevel.
        backPaint.setColor(
                getResources().getColor(R.color.aqi_ring_bg)
        );

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);

        progPaint.setStrokeWidth(
                ta.getDimension(R.styleable.CircularProgressView_progressWidth, 5)
        );


        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(
                ta.getDimension(R.styleable.CircularProgressView_progressTextSize, 14)
        );


        valuePaint = new Paint();
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);
        valuePaint.setColor(Color.WHITE);

        valuePaint.setTextSize(
                ta.getDimension(R.styleable.CircularProgressView_progressValueSize, 48)
        );


        // updateLevel depends only on progress and progPaint, so it can run before maxProgress is
        // read. It also gives the arc its initial band color.
        progress = ta.getInteger(R.styleable.CircularProgressView_progress, 0);
        updateLevel();
        maxProgress = ta.getInteger(R.styleable.CircularProgressView_maxProgress, 350);

        // Returns the TypedArray for reuse, so every attribute read must come before this line.
        ta.recycle();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The product and quotient are computed in int before widening. For example, 175 of 350
        // gives 63000/350 = 180 degrees, while 100 of 350 truncates 102.86 to 102. A maxProgress
        // of 0 makes this int division throw.
        float angle = progress * 360 / maxProgress;
        canvas.drawArc(arcRect, 0, 360f, false, backPaint);
        // 0 degrees points to 3 o'clock and angles grow clockwise. A start of 275 therefore sits
        // just past 12 o'clock, and the colored arc grows clockwise from there.
        canvas.drawArc(arcRect, 275, angle, false, progPaint);

        // ascent is negative and descent positive, so the sum is usually negative. Subtracting it
        // from the height moves the baselines down to roughly center each line of text.
        float top = textPaint.ascent() + textPaint.descent();
        // The caption baseline sits about one third of the way down, raised by 20 pixels. The
        // level label below mirrors it at two thirds, lowered by 20.
        float textMarginTop = (getHeight() - top) / 3 - 20;
        canvas.drawText("空气质量", ((getWidth() - textPaint.measureText("空气质量")) / 2), textMarginTop, textPaint);
        canvas.drawText(levelText, ((getWidth() - textPaint.measureText(levelText)) / 2), (getHeight() - top) / 3 * 2 + 20, textPaint);
        String value = String.valueOf(progress);
        float valueHeight = valuePaint.ascent() + valuePaint.descent();

        // The digits are centered in both directions. For example, with height 300, ascent -45 and
        // descent 10, the baseline is (300 + 35) / 2 = 167.5.
        canvas.drawText(value, (getWidth() - valuePaint.measureText(value)) / 2, (getHeight() - valueHeight) / 2, valuePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The ring uses the smaller content side so it stays circular.
        int minSize = contentWidth > contentHeight ? contentHeight : contentWidth;
        // The stroke is centered on the rect edge, so shrinking by the wider stroke keeps half a
        // stroke of margin on each side. For example, 200x300 content with strokes 5 and 12 gives
        // a 188-pixel square.
        int targetArcSize = (int) (minSize - (backPaint.getStrokeWidth() > progPaint.getStrokeWidth()
                ? backPaint.getStrokeWidth() : progPaint.getStrokeWidth()));

        // Centers the square within the content area, then shifts it by the left and top padding.
        int arcLeft = (contentWidth - targetArcSize) / 2 + getPaddingLeft();
        int arcTop = (contentHeight - targetArcSize) / 2 + getPaddingTop();

        arcRect = new RectF(
                arcLeft,
                arcTop,
                arcLeft + targetArcSize,
                arcTop + targetArcSize
        );

    }

    /**
     * Takes a color resource id, not a color int, and resolves it through ContextCompat.
     */
    public void setBackColor(@ColorRes int color) {
        backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    /**
     * Width is in pixels. invalidate only redraws, so arcRect keeps the inset from the last
     * measure pass until layout runs again.
     */
    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * progress is not clamped, so a value above maxProgress makes the sweep exceed 360 degrees.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        updateLevel();
        invalidate();
    }

    /**
     * Picks one of six bands using inclusive upper bounds 50, 100, 150, 200 and 300, with
     * everything above in the last band. For example, 150 maps to the third band and 151 to the
     * fourth. It sets the text and arc color but does not invalidate, so callers must trigger the
     * redraw.
     */
    public final void updateLevel() {
        int colorRes;
        String text = "";

        if (progress <= 50) {
            text = "优";
            colorRes = R.color.aqi_level1;
        } else if (progress <= 100) {
            text = "良";
            colorRes = R.color.aqi_level2;
        } else if (progress <= 150) {
            text = "轻度污染";
            colorRes = R.color.aqi_level3;
        } else if (progress <= 200) {
            text = "中度污染";
            colorRes = R.color.aqi_level4;
        } else if (progress <= 300) {
            text = "重度污染";
            colorRes = R.color.aqi_level5;
        } else {
            text = "严重污染";
            colorRes = R.color.aqi_level6;
        }

        levelText = text;
        progPaint.setColor(getResources().getColor(colorRes));
    }
}
