/*
 * Draws one bitmap at double size, first centred on a point near the left edge in the lower third.
 * It then drifts right by half a pixel per draw call and wraps to the left after leaving the
 * screen. The first draw call only decodes and places the bitmap, then returns without drawing.
 */
package app.weather.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import engine.Layer;

public class StaticCloudLayerLeft extends Layer {

    public Paint paint = new Paint();
    public RectF srcRect = new RectF();
    public RectF dstRect = new RectF();

    public Bitmap bitmap;
    public float originY;
    public float originX;
    public boolean initialized;

    public StaticCloudLayerLeft(Context context) {
        super(context);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        if (!initialized) {
            Log.d("weather", "cloud init");
            originX = width * 0.039f;
            originY = height * 0.690f;
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.clouds);
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.reset();
            matrix.setScale(2, 2);
            matrix.mapRect(dstRect, srcRect);
            // setScale replaced the reset matrix, so the mapped size is doubled; taking off half
            // of it centres the bitmap on the origin. For example, a 100x60 bitmap becomes 200x120
            // and is moved 100 left and 60 up.
            matrix.postTranslate(originX - dstRect.width() / 2, originY - dstRect.height() / 2);
            initialized = true;
            return;
        }

        matrix.postTranslate(0.5f, 0);
        matrix.mapRect(dstRect, srcRect);
        // wrap around once the cloud has left the right edge
        if (dstRect.left > width) {
            // Moving back by the right edge leaves the bitmap's right edge at x=0.
            matrix.postTranslate(-dstRect.right, 0);
        }
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
