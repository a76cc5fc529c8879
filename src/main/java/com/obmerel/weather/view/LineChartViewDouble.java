/*
 * Draws a day and a night temperature curve over six columns on one shared vertical scale. On the
 * first draw, onDraw caches the height and width-based x positions; on every draw it recomputes y
 * positions from the current arrays. It then draws the day series with labels above the dots and
 * the night series with labels below. The value -1000 marks a missing reading: it is left out of
 * the scale, and at that index neither series gets a dot, label or segment. Point 0 is drawn faded
 * and dashed, and point 1 gets the larger highlight dot.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * 双曲线
 */
public class LineChartViewDouble extends View{
    /**
     * All per-point arrays hold six entries and every loop runs over indices 0 to 5, so
     * temperature arrays passed in need at least six values.
     */
    public float[] xs = new float[6];
    public float[] dayYs = new float[6];
    public float[] nightYs = new float[6];
    public int[] dayTemps = new int[6];
    public int[] nightTemps = new int[6];
    /**
     * The paints and size fields are read while drawing and must be set before the first onDraw.
     */
    public Paint linePaint;
    public Paint dotPaint;
    public Paint textPaint;
    public float dotRadius;
    public float highlightRadius;
    public float dashUnit;
    public float labelGap;
    public float textOffset;
    public int viewHeight;
    public float topPadding;
    public int dayColor;
    public int nightColor;

    public LineChartViewDouble(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // viewHeight is 0 until computeXs runs, so the x positions and height are measured on the
        // first draw and reused afterwards.
        if(viewHeight == 0){
            computeXs();
        }

        computePoints();

        drawSeries(canvas, dayColor, dayTemps, dayYs, 0);
        drawSeries(canvas, nightColor, nightTemps, nightYs, 1);
    }

    /**
     * 设置白天气温
     */
    public void setTempDay(int[] dayTemps){
        this.dayTemps = dayTemps;
    }

    /**
     * 设置夜晚气温
     */
    public void setTempNight(int[] nightTemps){
        this.nightTemps = nightTemps;
    }

    // -1000 表示无数据
    public final void computePoints(){
        int maxTemp = dayTemps[1], minTemp = dayTemps[1];

        for(int temp : dayTemps){
            if(temp == -1000)
                continue;

            if(temp < minTemp)
                minTemp = temp;

            if(temp > maxTemp)
                maxTemp = temp;
        }

        // 夜间极值单独以夜间第二个值为起点统计
        int nightMax = nightTemps[1], nightMin = nightTemps[1];

        for(int temp : nightTemps){
            if(temp == -1000)
                continue;

            if(temp < nightMin)
                nightMin = temp;

            if(temp > nightMax)
                nightMax = temp;
        }

        // Merging the two ranges puts both curves on one scale, so a day value and a night value
        // of the same temperature share a height.
        if(nightMin < minTemp)
            minTemp = nightMin;

        if(nightMax > maxTemp)
            maxTemp = nightMax;

        float temperatureScale = 0.0f;  // 温度比例
        float tempRange = maxTemp - minTemp;
        // Room for topPadding, the label text, the gap and the dot is reserved at both top and
        // bottom, and scale is the height left for the temperature span: for example, 300 - 2 * 40
        // = 220.
        float paddingInterval = topPadding + textOffset + labelGap + dotRadius;
        float scale = viewHeight - paddingInterval * 2;

        if(tempRange == 0){
            for(int i = 0 ; i < 6 ; i++){
                if(dayTemps[i] == -1000 || nightTemps[i] == -1000){
                    dayYs[i] = -1000.0f;
                    nightYs[i] = -1000.0f;
                }else{
                    nightYs[i] = dayYs[i] = scale/2 + paddingInterval;
                }
            }
        }else{
            // Example: min 10, max 32 and scale 220 give 10 px per degree, so a day value of 25
            // lands at 300 - 150 - 40 = 110, the minimum at 260 and the maximum at 40.
            temperatureScale = scale/tempRange;

            for(int i = 0 ; i < 6 ; i++){
                if(dayTemps[i] == -1000 || nightTemps[i] == -1000){
                    dayYs[i] = -1000.0f;
                    nightYs[i] = -1000.0f;
                }else{
                    dayYs[i] = viewHeight - (dayTemps[i] - minTemp) * temperatureScale - paddingInterval;
                    nightYs[i] = viewHeight - (nightTemps[i] - minTemp) * temperatureScale - paddingInterval;
                }
            }
        }
    }

    public final void computeXs(){
        viewHeight = getHeight();
        // Each point sits at an odd twelfth of the width, which centers it in one of six equal
        // columns: width 720 gives 60, 180, ..., 660.
        int segmentInterval = getWidth()/12;  // 分段区间大小

        xs[0] = segmentInterval;
        xs[1] = 3 * segmentInterval;
        xs[2] = 5 * segmentInterval;
        xs[3] = 7 * segmentInterval;
        xs[4] = 9 * segmentInterval;
        xs[5] = 11 * segmentInterval;

    }

    public final void drawLabel(Canvas canvas, Paint paint, int i, int[] temps, float[] ys, int type){
        // Type 0 puts the baseline above the dot, and type 1 puts it below, offset by textOffset;
        // any other type draws no label.
        switch (type){
            case 0:
                canvas.drawText(temps[i] + "°", xs[i], ys[i] - dotRadius - labelGap, paint);
                break;
            case 1:
                canvas.drawText(temps[i] + "°", xs[i], ys[i] + labelGap + textOffset, paint);
                break;
        }
    }

    public final void drawSeries(Canvas canvas, int color, int[] temps, float[] ys, int type){
        linePaint.setColor(color);
        dotPaint.setColor(color);

        for(int i = 0 ; i < 6 ; i++){
            if(ys[i] == -1000.0f)
                continue;
            // A segment to a missing next value is skipped as well.
            if(i < 5 && ys[i + 1] != -1000.0f){
                // Alpha and path effect are reset for each segment because the same paint draws
                // both series, and the first segment is dashed, with dash and gap each twice
                // dashUnit.
                if(i == 0){
                    linePaint.setAlpha(102);  // 40%
                    linePaint.setPathEffect(new DashPathEffect(new float[]{dashUnit * 2, dashUnit * 2}, 0));
                    Path path = new Path();
                    path.moveTo(xs[i],ys[i]);
                    path.lineTo(xs[i + 1], ys[i + 1]);

                    canvas.drawPath(path, linePaint);
                }else{
                    linePaint.setAlpha(255);
                    linePaint.setPathEffect(null);
                    canvas.drawLine(xs[i], ys[i], xs[i + 1], ys[i + 1], linePaint);
                }
            }

            if(i == 1){
                dotPaint.setAlpha(255);
                canvas.drawCircle(xs[i], ys[i], highlightRadius, dotPaint);
            }else if (i == 0){
                dotPaint.setAlpha(102);  // 40%
                canvas.drawCircle(xs[i], ys[i], dotRadius, dotPaint);
            }else{
                dotPaint.setAlpha(255);
                canvas.drawCircle(xs[i], ys[i], dotRadius, dotPaint);
            }

            if(i == 0){
                textPaint.setAlpha(102);
                drawLabel(canvas, textPaint, i, temps, ys, type);
            }else{
                textPaint.setAlpha(255);
                drawLabel(canvas, textPaint, i, temps, ys, type);
            }
        }
    }
}
