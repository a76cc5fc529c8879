/*
 * Positions a static lighthouse bitmap once and paints it on every later frame, exposing a fixed
 * point on the image through getPoint. Placement happens on the first draw after construction or
 * setAnchor. With an anchor, the image's bottom-left sits on the anchor's first point; without
 * one, it sits at the left edge with its bottom at 70.46% of the height. That draw resets the
 * matrix to a pure translation, calls updatePaint and paints nothing.
 */
package com.obmerel.weatheranim.finenight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;

import com.obmerel.weatheranim.R;

import anim.Anchor;
import engine.Layer;
import anim.Renderable;

public class LightHouse extends Layer implements Renderable {

    public boolean initialized;
    public Paint paint;
    public Bitmap bitmap;
    public float x;
    public float y;
    public boolean hasAnchor = false;
    public Anchor anchor = null;

    public LightHouse(Context context){
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void setAnchor(Anchor anchor){
        hasAnchor = true;
        // Forces re-placement on the next draw.
        initialized = false;
        this.anchor = anchor;
    }

    @Override
    public void draw(Canvas canvas,int width,int height){
        if(!initialized){
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.lighthouse);
            if (!hasAnchor) {
                x = 0;
                y = height * 0.7046f - bitmap.getHeight();
                Log.d("weather","house init nopa   ");
            }else {
                Point p = anchor.getPoint(0);
                x = p.x;
                y = p.y - bitmap.getHeight();
                Log.d("weather","house init pa   "+y);
            }
            Log.d("weather","house init " + y + "   " + bitmap.getHeight());
            matrix.reset();
            matrix.postTranslate(x,y);
            initialized = true;
            updatePaint();
        }else{
            canvas.drawBitmap(bitmap,matrix,paint);
        }
    }

    @Override
    public Point getPoint(int index) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int px = (int) (w * 0.2407f + x);
        int py = (int) (h * 0.1767f + y);
        return new Point(px,py);
    }
}
