/*
 * Draws one day's column of the 40-day chart: a vertical line through the horizontal center and a
 * dot placed by curTemp between minTemp and maxTemp. Both constructors call init, which creates
 * the paints that onDraw needs. setValues stores the three temperatures and requests a redraw.
 * setSelected swaps the shared color, and onDraw applies it to both paints.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obmerel.weather.R;

/**
 * 当日气温变化视图(40日预报)
 */
public class FortyTempDayView extends View{
    public int minTemp;
    public int maxTemp;
    public int curTemp;
    public Paint linePaint;
    public Paint circlePaint;
    public float radius;
    public int color;

    public FortyTempDayView(Context context) {
        super(context);
        init();
    }

    public FortyTempDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init(){
        radius = getResources().getDimension(R.dimen.abc_control_corner_material);
        color = getResources().getColor(R.color.forty_day_normal);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.forty_line_width));
        linePaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);

        // Starting all three at 0 makes min equal max, so before setValues the dot sits at
        // mid-height.
        minTemp = 0;
        maxTemp = 0;
        curTemp = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colors are applied on every draw, so a color chosen by setSelected shows at the next
        // redraw.
        linePaint.setColor(color);
        circlePaint.setColor(color);

        canvas.drawLine(getWidth()/2, 0, getWidth()/2, getHeight(), linePaint);

        // Maps curTemp into the middle 80% of the height, leaving 10% above and below. For
        // example, height 100, min 10, max 30 and cur 20 give 100 - 80*0.5 - 10 = 50. Equal min
        // and max put it in the middle.
        float y = getHeight() - getHeight() * 0.8f * (maxTemp == minTemp ? 0.5f : (curTemp - minTemp) * 1.0f / (maxTemp - minTemp)) - getHeight() * 0.1f;
        canvas.drawCircle(getWidth()/2, y, radius, circlePaint);
    }

    /**
     * 设置选中状态
     */
    @Override
    public void setSelected(boolean selected) {
        color = getResources().getColor(selected ? R.color.forty_day_selected : R.color.forty_day_normal);
        super.setSelected(selected);
    }

    /**
     * 设置值
     */
    public void setValues(int minTemp, int maxTemp, int curTemp){
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.curTemp = curTemp;

        // Requests onDraw so the dot moves to its new height.
        invalidate();
    }
}
