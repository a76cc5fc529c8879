/*
 * Draws an animated weather panel: a dashed sun-path arc, a pinwheel spinning on a needle beside
 * wind text, a pressure line with its reading, and a sun marker placed on the arc by the current
 * time. onSizeChanged derives all geometry from the height and builds the paths; onDraw only
 * strokes them, so it needs a size pass first and a non-null condition from setData. Each onDraw
 * advances windRotation and asks for another frame while the view is visible, which keeps the
 * animation running.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.obmerel.weathers.bean.WeatherCondition;

import java.util.Calendar;

public class AstroView extends View {
    public Path arcPath = new Path();
    public RectF arcBounds = new RectF();
    public Path arrowPath = new Path();
    public Path needlePath = new Path();
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /** 太阳视觉的起始角度 */
    public final float sunAngleOffset = 15;
    /** 可见区域，仅在可见时继续刷新动画 */
    public Rect visibleRect = new Rect();
    public final DashPathEffect dashEffect;

    public WeatherCondition weatherCondition;
    /** 弧线半径 */
    public float arcRadius;
    /** 弧线顶距 */
    public float contentTop;
    /** 文字垂直居中的基线偏移 */
    public float textOffset;
    public int viewWidth, viewHeight;
    /**
     * Pinwheel angle as a fraction of a full turn, kept in 0..1 and multiplied by 360 when
     * drawing.
     */
    public float windRotation;
    /**
     * Set as a side effect while building needlePath; it stays 0 until the first size change.
     */
    public float needleLength;
    public final float density;

    public AstroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dashEffect = new DashPathEffect(new float[]{density * 3, 3 * density}, 1F);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn, and no next frame is requested, until setData supplies a condition.
        if (weatherCondition == null) return;
        paint.setColor(Color.WHITE);
        // The text size was set to a twelfth of the height in onSizeChanged, so it doubles as the
        // layout unit here.
        float textHeight = paint.getTextSize();

        String sunrise = weatherCondition.getSunrise();
        String sunset = weatherCondition.getSunset();

        try {
            // draw arc
            paint.setStrokeWidth(density);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0x55FFFFFF);
            paint.setPathEffect(dashEffect);
            canvas.drawPath(arcPath, paint);
            paint.setPathEffect(null);

            // draw wind animation
            paint.setColor(Color.WHITE);
            // save canvas
            int count = canvas.save();
            // Moves the origin one needle length above the pressure line and left of centre, so
            // the needle base rests on that line and the pinwheel hub sits at the origin.
            canvas.translate(viewWidth/2F - needleLength*1,
                    contentTop + textHeight - needleLength);
            {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("风速", textHeight*2 + textHeight, -textHeight, paint);
                canvas.drawText(weatherCondition.getWinMeter() + "km/h " +
                        weatherCondition.getWin(), textHeight*2 + textHeight, 0, paint);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(needlePath, paint);

                // update wind animation
                canvas.rotate(windRotation*360);
                float speed = 0;
                try {
                    speed = Float.valueOf(weatherCondition.getWinSpeed());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A speed below 0.75, or an unparsable one left at 0, is raised to 0.75, so the
                // pinwheel never stops; e.g. speed 5 adds 0.005 a frame, one turn per 200 frames.
                float delta = 0.001F * Math.max(speed, 0.75F);
                windRotation += delta;
                if (windRotation > 1) windRotation = 0;

                // draw pinwheel
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(arrowPath, paint);
                canvas.rotate(120);
                canvas.drawPath(arrowPath, paint);
                canvas.rotate(120);
                canvas.drawPath(arrowPath, paint);
            }

            // restore canvas
            canvas.restoreToCount(count);

            // draw pressure
            paint.setStyle(Paint.Style.STROKE);
            // The line spans the arc's full bounding width at contentTop plus one text height, the
            // same height as the arc's two ends.
            canvas.drawLine(viewWidth/2F - arcRadius, contentTop + textHeight,
                    viewWidth - (viewWidth/2F - arcRadius), contentTop + textHeight, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned so the reading ends 2.5 text heights inside the right bound,
            // vertically centred on contentTop through textOffset.
            canvas.drawText("气压 " + weatherCondition.getPressure() + "hpa",
                    viewWidth/2F + arcRadius - 2.5F*textHeight, contentTop+textOffset, paint);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // draw sun
            String[] sunriseItems = sunrise.split(":");
            int sunriseSeconds = Integer.valueOf(sunriseItems[0])*60*60 +
                    Integer.valueOf(sunriseItems[1])*60 + 0;

            String[] sunsetItems = sunset.split(":");
            int sunsetSeconds = Integer.valueOf(sunsetItems[0])*60*60 +
                    Integer.valueOf(sunsetItems[1])*60 + 0;

            Calendar rightNow = Calendar.getInstance();
            int hour = rightNow.get(Calendar.HOUR_OF_DAY);
            int minute = rightNow.get(Calendar.MINUTE);
            int second = rightNow.get(Calendar.SECOND);

            int nowSeconds = hour*60*60 + minute*60 + second;

            if (nowSeconds >= sunriseSeconds && nowSeconds <= sunsetSeconds) {
                canvas.save();
                canvas.translate(viewWidth/2F, textHeight + arcRadius);
                final float startAngle = sunAngleOffset; // 15° offset
                // Maps the elapsed share of daylight onto the 150 degrees between the arc ends;
                // e.g. sunrise 06:00, sunset 18:00 and now 12:00 give 0.5*150+15 = 90, the arc
                // top.
                float rotationDegree =
                        ((float)(nowSeconds - sunriseSeconds))/(sunsetSeconds - sunriseSeconds) *
                                (180 - sunAngleOffset - sunAngleOffset) + startAngle;

                float sunDrawRadius = 4*density;
                canvas.rotate(rotationDegree);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(density*1.333F);
                // Canvas rotation is clockwise, so stepping left by the radius after rotating
                // lands on the arc: 15 degrees is near its left end, 165 near its right.
                canvas.translate(-arcRadius, 0);
                canvas.rotate(-rotationDegree);
                canvas.drawCircle(0, 0, sunDrawRadius, paint);
                paint.setStyle(Paint.Style.STROKE);
                for (int i = 0; i < 8; i++) {
                    double angle = Math.toRadians(i * 45);
                    float cos1 = (float) (Math.cos(angle) * sunDrawRadius * 1.6F);
                    float sin1 = (float) (Math.sin(angle) * sunDrawRadius * 1.6F);
                    canvas.drawLine(0 + cos1, sin1, 0 + cos1 * 1.4F, sin1 * 1.4F, paint);
                }
                canvas.restore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Requests the next frame only while part of the view is on screen; otherwise the
        // animation stops until something invalidates the view again.
        getGlobalVisibleRect(visibleRect);
        if (!visibleRect.isEmpty()) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // All sizes scale from this unit; e.g. h = 240 gives 20px text, contentTop 170 and
        // arcRadius about 229.
        float textHeight = h/12F;
        try {
            paint.setTextSize(textHeight);
            textOffset = getBaselineOffset(paint);

            {
                // astro area
                // init arcPath
                arcPath.reset();

                contentTop = 8.5F * textHeight;
                // Solves r - r*sin15 = contentTop, so the arc ends, 15 degrees above the
                // horizontal, sit exactly contentTop below the arc top.
                arcRadius = (float) (contentTop/(1 - Math.sin(Math.toRadians(sunAngleOffset))));
                arcBounds.left = viewWidth/2F - arcRadius;
                arcBounds.top = textHeight;
                arcBounds.right = viewWidth - arcBounds.left;
                arcBounds.bottom = arcBounds.top + 2*arcRadius;
                arcPath.addArc(arcBounds, -180F + sunAngleOffset, 180F-sunAngleOffset-sunAngleOffset);

                // init arrowPath
                arrowPath.reset();

                float arrowRadius = 0.2F * textHeight;
                float arrowAllHeight = 1.6F * arrowRadius;
                float leftBound = -arrowRadius;
                float rightBound = arrowRadius;
                float midBound = -2*textHeight;
                // Blade: the lower half of a small circle centred arrowAllHeight above the hub,
                // then two curves up to a tip about 2.3 text heights above the origin and back.
                arrowPath.addArc(new RectF(leftBound, leftBound-arrowAllHeight,
                        rightBound, rightBound-arrowAllHeight), 0, 180);
                arrowPath.quadTo(leftBound * 1, midBound * 0.5F - arrowAllHeight, 0, midBound - arrowAllHeight);
                arrowPath.quadTo(rightBound * 1, midBound * 0.5F - arrowAllHeight, rightBound, -arrowAllHeight);
                arrowPath.close();

                // init needlePath
                needlePath.reset();
                float needleRadius = 0.25F * textHeight;
                needlePath.moveTo(0, 0);
                // A thin downward triangle half a text height wide and four tall; the assignment
                // also stores needleLength for onDraw.
                needlePath.lineTo(needleRadius, needleLength = 4*textHeight);
                needlePath.lineTo(-needleRadius, needleLength);
                needlePath.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(WeatherCondition weatherCondition) {
        if (weatherCondition != null) {
            try {
                this.weatherCondition = weatherCondition;
                invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public float getBaselineOffset(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline shift that centres text on a y; e.g. font top -20 and bottom 5 give 7.5, so
        // the glyph box spans y-12.5 to y+12.5.
        return -(fm.bottom - fm.top)/2F - fm.top;
    }
}
