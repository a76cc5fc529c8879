/*
 * Draws two temperature polylines, the first in lineColor and the second in altLineColor, each
 * through a left, a center and a right point, with a dot and a degree label at the center point.
 * setTemps stores the values and calls invalidate; onDraw then takes X from getXForSide and Y from
 * getYForSide or getAltYForSide, which map temperatures through tempToY onto the range
 * minTemp..maxTemp. A left or right segment is drawn for both lines only when hasLeftValid or
 * hasRightValid accepts all its values. Comparing currentTemp with targetTemp picks faded dashed
 * or solid strokes, the dot size and the label alpha.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obmerel.weather.R;

/**
 * 折线 View
 */
public class DayTrendPolyView extends View {
    public Context context;
    public Paint linePaint;
    public Paint textPaint;
    public Paint fillPaint;
    public Paint dotPaint;

    /**
     * Radius of the center dot in pixels, used whenever currentTemp differs from targetTemp; the
     * equal case draws the dot with padding as its radius.
     */
    public float dotRadius;
    public float spacing;

    public float density;
    public float textSize;
    public float padding;

    /**
     * The vertical scale for tempToY; when the two are equal, getYForSide and getAltYForSide put
     * every point at the vertical middle.
     */
    public int minTemp, maxTemp;
    /**
     * Compared with targetTemp in onDraw: less gives faded dashed segments on both sides, greater
     * gives solid ones, and equal gives a dashed left, a solid right and a larger dot.
     */
    public int currentTemp;
    public int targetTemp;
    /**
     * Left and right values outside -99..99, such as the -100 set in initPaints, make hasLeftValid
     * or hasRightValid false, and that segment is skipped.
     */
    public int leftTemp, rightTemp, centerTemp;
    public int leftAltTemp, rightAltTemp, centerAltTemp;

    public int lineColor;
    public int altLineColor;
    public DayTrendPolyView(Context context)
    {
        super(context);
        this.context = context;
        initPaints();
    }

    public DayTrendPolyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    /**
     * Converts dp-based sizes to pixels; textSize uses scaledDensity, so labels follow the user's
     * font scale. At density 2 this gives dotRadius 6px, padding 10px and a 4px stroke.
     */
    public final void initPaints() {
        density = getResources().getDisplayMetrics().density;
        textSize = getResources().getDisplayMetrics().scaledDensity * 14;
        dotRadius = 3f * density;
        padding = 5f * density;
        spacing = 3f * density;
        labelOffset = 10f * density;
        lineColor = getResources().getColor(R.color.main_blue);
        altLineColor = getResources().getColor(R.color.black_8);

        int textColor = getResources().getColor(R.color.black_60);


        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2f * density);
        linePaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        fillPaint = new Paint();
        fillPaint.setColor(Color.BLUE);
        fillPaint.setStyle(Paint.Style.FILL);

        currentTemp = 0;
        targetTemp = 0;
        minTemp = 0;
        maxTemp = 0;
        // -100 lies outside the -99..99 range, so no side segments are drawn until setTemps
        // supplies real values.
        leftTemp = -100;
        rightTemp = -100;
        centerTemp = 0;
        leftAltTemp = -100;
        rightAltTemp = -100;
        centerAltTemp = 0;
    }

    /**
     * The parameters come in left, center, right order for each line, and min should not exceed
     * max, or points fall outside the reserved band.
     */
    public void setTemps(int current, int target, int min, int max,
                         int left, int center, int right,
                         int leftAlt, int centerAlt, int rightAlt) {
        this.currentTemp = current;
        this.targetTemp = target;

        this.minTemp = min;
        this.maxTemp = max;

        this.leftTemp = left;
        this.rightTemp = right;
        this.centerTemp = center;

        this.leftAltTemp = leftAlt;
        this.rightAltTemp = rightAlt;
        this.centerAltTemp = centerAlt;
        invalidate();
    }

    /**
     * Maps a temperature linearly into a band that leaves textSize + padding free at the top and
     * bottom for labels. With height 200, textSize 28, padding 10, min 10 and max 30: usableHeight
     * is 124 and topY is 38, so 20 maps to 124 - 62 + 38 = 100, min maps to 162 and max to 38.
     */
    public final float tempToY(float temp) {
        float usableHeight = getHeight() - textSize * 2 - padding * 2;
        float topY = textSize + padding;

        if (temp == minTemp) return usableHeight + topY;
        if (temp == maxTemp) return topY;

        return usableHeight - (temp - minTemp) * usableHeight / (maxTemp - minTemp) * 1.0f + topY;
    }
    public float labelOffset;
    /**
     * Both the first-line and second-line left values must be in range, so the left segment
     * appears for both lines or for neither.
     */
    public final boolean hasLeftValid() {
        return leftTemp >= -99 && leftTemp <= 99 && leftAltTemp >= -99 && leftAltTemp <= 99;
    }
    public final boolean hasRightValid() {
        return rightTemp >= -99 && rightTemp <= 99 && rightAltTemp >= -99 && rightAltTemp <= 99;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float screenWidth = getWidth();
        // The outer endpoints sit half a width beyond each edge, matching getXForSide(-1) and
        // getXForSide(1), so each segment's slope reflects a neighbour one full width from the
        // center.
        float extraWidth = screenWidth * 0.5f;
        float startX = -extraWidth;
        float endX = screenWidth + extraWidth;

        // setColor resets alpha to that of the color, so every branch below sets alpha again after
        // it, and it also sets or clears the path effect, because Paint state carries over between
        // draws.
        linePaint.setColor(lineColor);
        dotPaint.setColor(lineColor);

        if (hasLeftValid()) { // 画线 oneline
            if (this.currentTemp<=targetTemp){
                linePaint.setAlpha(0x66);
                // Dashes and gaps are each 2dp long.
                linePaint.setPathEffect(new DashPathEffect(new float[]{2f * density, 2f * density}, 0));
                Path leftDashPath = new Path();
                leftDashPath.moveTo(startX, getYForSide(-1));
                leftDashPath.lineTo(getXForSide(0), getYForSide(0));
                canvas.drawPath(leftDashPath, linePaint);
            }else {
                linePaint.setAlpha(0xFF);
                linePaint.setPathEffect(null);
                canvas.drawLine(startX, getYForSide(-1), getXForSide(0), getYForSide(0), linePaint);
            }
        }
        if (hasRightValid()) {
            if (this.currentTemp<targetTemp){
                linePaint.setAlpha(0x66);
                linePaint.setPathEffect(new DashPathEffect(new float[]{2f * density, 2f * density}, 0));
                Path rightDashPath = new Path();
                rightDashPath.moveTo(getXForSide(0), getYForSide(0));
                rightDashPath.lineTo(endX, getYForSide(1));
                canvas.drawPath(rightDashPath, linePaint);
            }else {
                linePaint.setAlpha(0xFF);
                linePaint.setPathEffect(null);
                canvas.drawLine(getXForSide(0), getYForSide(0), endX, getYForSide(1), linePaint);
            }
        }
        // The dot and label alpha depend only on whether currentTemp is below targetTemp; the
        // equal case keeps full alpha but uses the larger padding radius.
        if (this.currentTemp < targetTemp) {
            dotPaint.setAlpha(0x66);
            canvas.drawCircle(getXForSide(0), getYForSide(0), dotRadius, dotPaint);
        } else if (this.currentTemp > targetTemp) {
            dotPaint.setAlpha(0xFF);
            canvas.drawCircle(getXForSide(0), getYForSide(0), dotRadius, dotPaint);
        } else {
            dotPaint.setAlpha(0xFF);
            canvas.drawCircle(getXForSide(0), getYForSide(0), padding, dotPaint);
        }
        if (this.currentTemp < targetTemp) {
            textPaint.setAlpha(0x66);
        }else {
            textPaint.setAlpha(0xFF);
        }
        float currentY = getYForSide(0);
        // The first line's label baseline sits padding plus 1dp above its center point,
        // horizontally centered by the CENTER text alignment.
        float textY = currentY - padding - density;
        canvas.drawText(centerTemp + "°", getXForSide(0), textY, textPaint);

        // A second pass repeats the same rules for the second line, using the alt values and
        // altLineColor.
        linePaint.setColor(altLineColor);
        dotPaint.setColor(altLineColor);
        if (hasLeftValid()) { // 画线 twoline
            if (this.currentTemp<=targetTemp){
                linePaint.setAlpha(0x66);
                linePaint.setPathEffect(new DashPathEffect(new float[]{2f * density, 2f * density}, 0));
                Path leftDashPath = new Path();
                leftDashPath.moveTo(startX, getAltYForSide(-1));
                leftDashPath.lineTo(getXForSide(0), getAltYForSide(0));
                canvas.drawPath(leftDashPath, linePaint);
            }else {
                linePaint.setAlpha(0xFF);
                linePaint.setPathEffect(null);
                canvas.drawLine(startX, getAltYForSide(-1), getXForSide(0), getAltYForSide(0), linePaint);
            }
        }
        if (hasRightValid()) {
            if (this.currentTemp<targetTemp){
                linePaint.setAlpha(0x66);
                linePaint.setPathEffect(new DashPathEffect(new float[]{2f * density, 2f * density}, 0));
                Path rightDashPath = new Path();
                rightDashPath.moveTo(getXForSide(0), getAltYForSide(0));
                rightDashPath.lineTo(endX, getAltYForSide(1));
                canvas.drawPath(rightDashPath, linePaint);
            }else {
                linePaint.setAlpha(0xFF);
                linePaint.setPathEffect(null);
                canvas.drawLine(getXForSide(0), getAltYForSide(0), endX, getAltYForSide(1), linePaint);
            }
        }
        if (this.currentTemp < targetTemp) {
            dotPaint.setAlpha(0x66);
            canvas.drawCircle(getXForSide(0), getAltYForSide(0), dotRadius, dotPaint);
        } else if (this.currentTemp > targetTemp) {
            dotPaint.setAlpha(0xFF);
            canvas.drawCircle(getXForSide(0), getAltYForSide(0), dotRadius, dotPaint);
        } else {
            dotPaint.setAlpha(0xFF);
            canvas.drawCircle(getXForSide(0), getAltYForSide(0),
                    padding, dotPaint);
        }
        if (this.currentTemp < targetTemp) {
            textPaint.setAlpha(0x66);
        }else {
            textPaint.setAlpha(0xFF);
        }
        // The second line's label is placed below its point, with its baseline textSize + padding
        // lower, using the bottom margin that tempToY leaves free.
        canvas.drawText(centerAltTemp + "°", getXForSide(0),
                getAltYForSide(0) + textSize + padding, textPaint);
    }

    // 左/中/右对应的X值
    public final float getXForSide(int side) {
        // With width 100, side -1 gives -50, side 0 gives 50 and side 1 gives 150; only the sign
        // of side matters.
        float leftOffset = getWidth() * 0.5f;
        if (side < 0) return -leftOffset;
        if (side > 0) return getWidth() + leftOffset;
        return leftOffset;
    }
    // 左/中/右对应的Y值（第一条线）
    public final float getYForSide(int side) {
        float centerY = getHeight() * 0.5f;
        // Returns the middle height when the range is zero, instead of scaling.
        if (minTemp == maxTemp) return centerY;
        if (side < 0) return tempToY(leftTemp);
        if (side > 0) return tempToY(rightTemp);
        return tempToY(centerTemp);
    }
    // 左/中/右对应的Y值（第二条线）
    public final float getAltYForSide(int side) {
        float centerY = getHeight() * 0.5f;
        if (minTemp == maxTemp) return centerY;
        if (side < 0) return tempToY(leftAltTemp);
        if (side > 0) return tempToY(rightAltTemp);
        return tempToY(centerAltTemp);
    }

}
