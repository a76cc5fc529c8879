/*
 * Draws a ship bitmap that drifts leftward across the canvas and comes back in at the right edge.
 * The first draw call after construction or setAnchor only decodes the bitmap and builds the layer
 * matrix. That call starts the ship just past the right edge, resting on the anchor's first point,
 * or at 70.46% of the height when there is no anchor. Later draw calls shift the matrix 2 pixels
 * left and paint. Nothing is painted on the initializing call.
 */
package com.obmerel.weatheranim.fineday;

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
import engine.Layer;
import anim.Renderable;

public class Ship extends Layer implements Renderable {

    public boolean initialized;
    public Bitmap bitmap;
    public Paint paint;
    public float x,y;
    public boolean hasAnchor = false;
    /**
     * Supplies both the resting point and the scale applied to the bitmap.
     */
    public Anchor anchor = null;
    /**
     * sourceRect holds the bitmap's bounds, and mappedRect holds those bounds run through the
     * matrix; mappedRect is refreshed on each moving frame for the wrap test.
     */
    public RectF sourceRect = new RectF();
    public RectF mappedRect = new RectF();

    public Ship(Context context){
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void setAnchor(Anchor anchor){
        hasAnchor = true;
        // Clearing the flag makes the next draw decode the bitmap again and reposition it against
        // the new anchor.
        initialized = false;
        this.anchor = anchor;
    }

    @Override
    public void draw(Canvas canvas,int width,int height){
        if(!initialized){
            Log.d("weather","cloud init");
            bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.ship);
            if(!hasAnchor){
                x = width;
                y = height * 0.7046f - bitmap.getHeight();
                Log.d("weather","ship init nopa   ");

                sourceRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                matrix.reset();
                matrix.setScale(1, 1);
                matrix.mapRect(mappedRect, sourceRect);
            }else {
                sourceRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                matrix.reset();
                matrix.setScale(anchor.getScaleX(), anchor.getScaleY());
                matrix.mapRect(mappedRect, sourceRect);

                Point p = anchor.getPoint(0);
                x = width;
                // Uses the scaled height so the hull bottom lands on the anchor point, e.g. scaleY
                // 0.5, bitmap height 120 and p.y 900 give y 840.
                y = p.y - mappedRect.height();

                Log.d("weather","ship init pa   "+ p.y +" >  "+ y);
            }
            // Added after the scale, so the offset is in screen pixels and the scaled image's
            // top-left sits at (x, y).
            matrix.postTranslate(x, y);
            initialized = true;
        }else{
            matrix.postTranslate(-2, 0);
            // Remapping after the shift lets the wrap test see this frame's position; with width
            // 1080 and scaled width 200, a left of -200 is shifted by 1280, back to 1080.
            matrix.mapRect(mappedRect, sourceRect);
            // once fully off the left edge, move back to the right edge
            if(mappedRect.right <= 0)
            matrix.postTranslate(width - mappedRect.left, 0);
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
