/*
 * Places a static light bitmap, paints it on each frame, and reports a fixed point on it for other
 * code to attach to. The first draw after construction or setAnchor decodes the bitmap, positions
 * it by translation alone, calls the inherited updatePaint, and paints nothing. Later calls paint
 * with the stored matrix. getPoint reads the bitmap size, so that first draw must have run before
 * it is called.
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

public class Light extends Layer implements Renderable {

    public boolean initialized;
    public Paint paint;
    public Bitmap bitmap;
    public float x;
    public float y;
    public boolean hasAnchor = false;
    public Anchor anchor = null;
    public int state = 0;

    public Light(Context context){
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void setAnchor(Anchor anchor){
        hasAnchor = true;
        // Forces the next draw to redo placement from the new anchor.
        initialized = false;
        this.anchor = anchor;
    }

    @Override
    public void draw(Canvas canvas,int width,int height){
        if(!initialized){
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.light);
            if (!hasAnchor) {
                x = 0;
                y = height * 0.7046f - bitmap.getHeight();
                Log.d("weather","house init nopa   ");
            }else {
                Point p = anchor.getPoint(0);
                // The right edge meets the anchor point, and 42% of the height rises above it;
                // e.g. p=(500,800) and a 300x430 bitmap give x 200 and y 800-180=620.
                x = p.x - bitmap.getWidth();
                y = p.y - (int)(bitmap.getHeight() * 0.42);
                Log.d("weather","house init pa   "+y);
            }
            Log.d("weather","house init " + y + "   " + bitmap.getHeight());
            // A new anchor places the light afresh rather than on top of the old offset.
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

        int px = (int) (w * 0.3334f + x);
        int py = (int) (h * 0.0930f + y);
        return new Point(px,py);
    }
}
