/*
 * Plots a series of values as a white polyline over three faint horizontal grid lines at the top,
 * middle and bottom. setTwoHours copies each entry's value into values. xFor spreads indices
 * evenly across the width, and yFor maps a value linearly so that 0 sits at the bottom and scale
 * at the top. When values is empty, only the grid is drawn.
 */
package com.obmerel.weather.view.minuterain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obmerel.weathers.bean.WeatherTwoHoursEntry;

import java.util.ArrayList;
import java.util.List;

public class RainChartView extends View {
    public List<Float> values = new ArrayList<>();
    /**
     * Value mapped to the top edge; larger values plot above the view.
     */
    public final float scale = 2;
    public Paint gridPaint;
    public Paint linePaint;

    public RainChartView(Context context) {
        this(context, null);
    }

    public RainChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        gridPaint = new Paint();
        gridPaint.setColor(Color.WHITE);
        // An alpha of 30 out of 255 makes the grid lines faint.
        gridPaint.setAlpha(30);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        canvas.drawLine(0, 1, getWidth(), 1, gridPaint);
        // Integer halving, so odd heights round the middle line down.
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, gridPaint);
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, gridPaint);

        if (values.size() <= 0) {
            return;
        }

        Path path = new Path();
        // The first point sits at x 0, which matches xFor(0).
        path.moveTo(0, yFor(values.get(0)));


        for (int i = 1; i < this.values.size(); i++) {
            float value = values.get(i);
            path.lineTo(xFor(i), yFor(value));
        }
        canvas.drawPath(path, linePaint);
    }

    /**
     * The list is replaced but the view is not invalidated, so new values appear only on the next
     * redraw.
     */
    public void setTwoHours(List<WeatherTwoHoursEntry> twoHoursEntries) {
        this.values.clear();
        for (WeatherTwoHoursEntry entry : twoHoursEntries) {
            values.add(Float.valueOf(entry.getValue()));
        }


    }

    /**
     * With n values, index i lands at width/(n-1)*i, so the last point reaches the right edge. For
     * example, width 300, 7 values and i 2 give 100. A single value returns 0, which also avoids
     * dividing by zero.
     */
    public final int xFor(float x) {
        if (values.size() == 1) return 0;

        return (int) (getWidth() / (float) (values.size() - 1) * x);
    }

    /**
     * For example, with height 100 and value 0.5, the result is 100 - (int)(0.25 * 100) = 75.
     */
    public final int yFor(float y) {
        return getHeight() - (int) (y / scale * getHeight());
    }
}
