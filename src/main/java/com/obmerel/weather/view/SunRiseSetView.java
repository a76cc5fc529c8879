/*
 * Draws a dashed half-ellipse across the view, the sunrise and sunset labels under its ends, and a
 * sun icon on the arc. initDefaults builds the paints, sizes and icon, and sets 06:00, 18:00 and a
 * sunState of 1, so the sun starts at the sunrise end. setSunTimes replaces those three values,
 * which onDraw reads on each pass. When sunState is 0, onDraw turns the times into minutes and
 * maps the elapsed share of daylight to a point on the arc through computeX and computeY.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obmerel.weather.R;

import java.util.Calendar;

import util.DensityUtil;

/**
 * 日出日落View
 *
 */
public class SunRiseSetView extends View {
    /**
     * margin
     */
    public int margin;
    /**
     * 底部Margin
     */
    public int bottomMargin;
    /**
     * 文本size
     */
    public int textSize;
    /**
     * 文本paint
     */
    public Paint textPaint;
    /**
     * 文本宽度
     */
    public int textWidth;
    /**
     * arc paint
     */
    public Paint arcPaint;
    /**
     * sun bitmap
     */
    public Bitmap sunBitmap;

    /**
     * 日出时间
     */
    public String sunriseTime;
    /**
     * 日落时间
     */
    public String sunsetTime;
    /**
     * 大于0：太阳显示在日出点
     * 小于0：太阳显示在日落点
     * 等于0：按当前时间计算位置
     */
    public int sunState;

    /**
     * Icon Size
     */
    public int iconSize;

    public SunRiseSetView(Context context) {
        super(context, null);
        initDefaults();
    }

    public SunRiseSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }



    public Path arcPath;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The one path is reused on every draw, so without this reset arcs would pile up.
        arcPath.reset();
        // The box is as tall as the view and centred on getHeight() - 2 * bottomMargin - textSize,
        // the baseline the sun icon sits on below, so only its upper half shows.
        RectF rectF = new RectF(margin, getHeight() * 0.5f - bottomMargin * 2 - textSize,
                getWidth() - margin, getHeight() * 1.5f - bottomMargin * 2 - textSize);
        // Starting at -175 degrees and sweeping 170 trims 5 degrees off each end of the upper
        // half.
        arcPath.addArc(rectF, -175f, 170f);

        canvas.drawPath(arcPath, arcPaint);

        canvas.drawText(sunriseTime + " 日出", 20, getHeight() - bottomMargin, textPaint);
        // textWidth was measured once from the default sunrise label, so this placement uses that
        // width whatever sunsetTime holds.
        canvas.drawText(sunsetTime + " 日落", getWidth() - textWidth - 20, getHeight() - bottomMargin, textPaint);

        Rect rect = new Rect(0, 0, sunBitmap.getWidth(), sunBitmap.getHeight());
        RectF sunRect;
        // Positive pins the icon's bottom centre at the arc's left end, x = margin; negative pins
        // it at the right end.
        if (sunState > 0) {
            sunRect = new RectF(margin - iconSize / 2, getHeight() - bottomMargin * 2 - textSize - iconSize,
                                margin + iconSize / 2, getHeight() - bottomMargin * 2 - textSize);
        } else if (sunState < 0) {
            sunRect = new RectF(getWidth() - margin - iconSize / 2, getHeight() - bottomMargin * 2 - textSize - iconSize,
                                getWidth() - margin + iconSize / 2, getHeight() - bottomMargin * 2 - textSize);
        } else {
            int sunrise = parseMinutes(sunriseTime);
            int sunset = parseMinutes(sunsetTime);
            int curTime = getCurTimeVal();
            if (curTime <= sunrise) {
                sunRect = new RectF(margin - iconSize / 2, getHeight() - bottomMargin * 2 - textSize - iconSize,
                                    margin + iconSize / 2, getHeight() - bottomMargin * 2 - textSize);
            } else if (curTime >= sunset) {
                sunRect = new RectF(getWidth() - margin - iconSize / 2, getHeight() - bottomMargin * 2 - textSize - iconSize,
                                    getWidth() - margin + iconSize / 2, getHeight() - bottomMargin * 2 - textSize);
            } else {
                // Reached only when sunrise < curTime < sunset, so the divisor is positive.
                // Example: 06:00 to 18:00 is 360 to 1080 minutes; at 12:00 (720), t = 360 / 720 =
                // 0.5.
                double t = (curTime - sunrise) * 1f / (sunset - sunrise) * 1f;
                float x = computeX(t);
                float y = computeY(t);
                // y is a height above the arc's baseline, so it is subtracted from that baseline.
                sunRect = new RectF(x + margin - iconSize / 2, getHeight() - bottomMargin * 2 - y - textSize - iconSize,
                                    x + margin + iconSize / 2, getHeight() - bottomMargin * 2 - y - textSize);
            }
        }

        canvas.drawBitmap(sunBitmap, rect, sunRect, textPaint);
    }

    /**
     * Linear across the arc's width from its left end: t = 0.5 on a 360 px view with a 40 px
     * margin gives 140.
     */
    public final float computeX(double t) {
        return (float) (t * (getWidth() - margin * 2));
    }

    /**
     * Fractions within 0.02 of either end snap to the baseline; otherwise t is rescaled to -1..1
     * so the point lands on the drawn ellipse. Example: t = 0.75 becomes 0.5, giving 0.5 * height
     * * sqrt(0.75), about 0.43 of the height.
     */
    public final float computeY(double t) {
        if (t < 0.02f) {
            return 0;
        } else if (t > 0.98f) {
            return 0;
        }
        t = (t - 0.5f) * 2;

        if (t > -0.01f && t < 0.01f) {
            return getHeight() * 0.5f;
        }

        // The arc is half an ellipse whose vertical semi-axis is half the view height.
        return (float) (0.5f * getHeight() * Math.sqrt(1 - t * t));
    }

    /**
     * Minutes since midnight on the device's default clock: 14:30 gives 870.
     */
    private int getCurTimeVal() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return  hour * 60 + minute;
    }

    /**
     * Expects two hour digits, one separator, then minutes: "06:00" gives 360. Short or
     * non-numeric text makes substring or Integer.valueOf throw.
     */
    public final int parseMinutes(String time) {
        int hour = Integer.valueOf(time.substring(0, 2));
        int min = Integer.valueOf(time.substring(3));
        return hour * 60 + min;
    }

    public void setSunTimes(String sunriseTime, String sunsetTime, int sunState) {
        this.sunriseTime = sunriseTime;
        this.sunsetTime = sunsetTime;
        this.sunState = sunState;
    }

    public final void initDefaults() {
        sunriseTime = "06:00";
        sunsetTime = "18:00";
        sunState = 1;

        textSize = DensityUtil.dp2px(getContext(), 12f);
        margin = DensityUtil.dp2px(getContext(), 16f);
        // Unlike the dp-based sizes, this is a fixed number of pixels.
        bottomMargin = 10;
        arcPath = new Path();

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setPathEffect(new DashPathEffect(new float[] {4, 4}, 0));

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        Rect bounds = new Rect();
        // The 8 characters cover the whole label: the time, a space and the two-character word.
        textPaint.getTextBounds("06:00 日出", 0, 8, bounds);
        textWidth = bounds.width();

        // 太阳图标资源
        sunBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_sun);
        iconSize = DensityUtil.dp2px(getContext(), 20f);
    }
}
