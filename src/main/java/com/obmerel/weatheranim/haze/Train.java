/*
 * A sprite layer that slides a train bitmap leftward across the canvas and wraps it back to the
 * right edge once it leaves. The first draw after construction or setAnchor only decodes the
 * bitmap, places it and builds the inherited matrix, then returns without drawing. Each later draw
 * moves that matrix 5 px left and draws. An anchor, if set, supplies the scale and the ground
 * line.
 */
package com.obmerel.weatheranim.haze;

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

public class Train extends Layer implements Renderable {
    public Paint paint = new Paint();

    public Bitmap bitmap;

    public boolean initialized;
    public float posX;
    public float posY;


    public boolean anchored = false;
    public Anchor anchor=null;

    public RectF srcRect = new RectF();
    public RectF dstRect = new RectF();

    public Train(Context context) {
        super(context);
        paint.setAntiAlias(true);
    }



    /**
     * Forces the next draw to redo setup, so the anchor takes effect whether it is set before or
     * after the first frame.
     */
    @Override
    public void setAnchor(Anchor anchor) {
        anchored = true;
        initialized = false;
        this.anchor=anchor;
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        if (!initialized) {
            Log.d("weather","cloud init");
            this.bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.train);
            if (!anchored) {
                this.posX=width;
                // Puts the bitmap's bottom edge at 0.7046 of the view height; for height 1000 and
                // a 200 px bitmap, posY is 504.6.
                this.posY= 0.7046F * height - bitmap.getHeight();
                Log.d("weather","ship init nopa   ");


                srcRect.set(0,0,bitmap.getWidth(),bitmap.getHeight());
                super.matrix.reset();
                super.matrix.setScale(1.0F,1.0F);
                super.matrix.mapRect(dstRect,srcRect);

            } else {


                srcRect.set(0,0,bitmap.getWidth(),bitmap.getHeight());
                super.matrix.reset();
                super.matrix.setScale(anchor.getScaleX(),anchor.getScaleY());
                super.matrix.mapRect(dstRect,srcRect);

                Point b=anchor.getPoint(1);
                this.posX=width;
                // Sits the scaled bitmap on anchor point 1's y, starting just past the right edge.
                this.posY=b.y-dstRect.height();
                Log.d("weather","ship init pa   "+b.y+" >  "+this.posY);
            }
            super.matrix.postTranslate(this.posX,this.posY);
            initialized = true;
            return;
        }


            super.matrix.postTranslate(-5, 0);
            super.matrix.mapRect(dstRect,srcRect);
            // Once the right edge reaches 0 the sprite is fully off the left side; translating by
            // width minus left moves its left edge to width, e.g. left -300 at width 1080 shifts
            // it by 1380.
            if (dstRect.right<=0){
                super.matrix.postTranslate(width-dstRect.left, 0);
            }
         canvas.drawBitmap(bitmap, matrix, paint);
    }
}
