/*
 * A layer that spins a fan-blade bitmap in place about a fixed center point. The center comes from
 * anchor point 0 when setAnchor was called, otherwise from fixed fractions of the view size. The
 * first draw after either only decodes and positions the bitmap, and each later draw adds 2
 * degrees of rotation.
 */
package com.obmerel.weatheranim.wind;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;

import com.obmerel.weatheranim.R;

import anim.Anchor;
import anim.Renderable;
import engine.Layer;

public class FanBlade extends Layer implements Renderable {
    public Bitmap bitmap;
    public Paint paint = new Paint();
    public float posX;
    public float posY;
    //初始化标志位
    public boolean initialized;
    //运动开关
    public boolean enabled = true;
    public RectF srcRect = new RectF();
    public RectF dstRect = new RectF();

    public boolean anchored = false;
    public FanBlade(Context context) {
        super(context);
        this.paint.setAntiAlias(true);
    }


    /**
     * Stores anchor point 0 as the blade's center and forces setup on the next draw.
     */
    @Override
    public void setAnchor(Anchor anchor) {
        anchored = true;
        initialized = false;
        Point p=anchor.getPoint(0);
        posX=p.x;
        posY=p.y;
    }


    @Override
    public void draw(Canvas canvas, int width, int height) {
        //第一次绘制时初始化bitmap与matrix
        if (!this.initialized) {
            if (!anchored) {
                posX = width * 0.268F;
                posY = height * 0.1534F;
                Log.d("weather","FanBlade init nopa   ");
            }else {
                Log.d("weather","FanBlade init pa   "+posY);
            }
            this.bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.fan_blade);

            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            super.matrix.reset();
            super.matrix.setScale(1.0F, 1.0F);
            super.matrix.mapRect(this.dstRect, srcRect);
            // Offsets by half the bitmap size so posX, posY become the bitmap's center rather than
            // its top-left corner.
            super.matrix.postTranslate(posX - dstRect.width() / 2, posY - dstRect.height() / 2);
            initialized = true;
            return;
        }
        //a设置中心点:图片左上角坐标加上图片长宽的一半
        matrix.mapRect(dstRect, srcRect);
        // Rotating about the current bounds' center keeps that center fixed, so the blade turns in
        // place; at 2 degrees per frame a full turn takes 180 frames.
        super.matrix.postRotate(2.0F, dstRect.centerX(),dstRect.centerY());
        canvas.drawBitmap(this.bitmap, super.matrix, paint);
    }
}
