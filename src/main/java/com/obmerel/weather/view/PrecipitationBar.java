/*
 * Paints a translucent white rounded bar over the whole view; the single paint is set up once in
 * the constructor and reused on every draw.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The track of the minute-precipitation bar: a rounded bar across the view.
 */
public class PrecipitationBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PrecipitationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes both ends full semicircles; a view 12 pixels high gets
        // a 6-pixel radius.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
    }
}
