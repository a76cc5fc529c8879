/*
 * Draws one bitmap at double size, first centred at about three quarters of the width in the lower
 * third. It then drifts right by half a pixel per draw call and wraps back to the left once past
 * the right edge. Setup happens during the first draw call, which places the bitmap and returns
 * without drawing.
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

public class StaticCloudLayerRight extends Layer {

    public Paint paint = new Paint();
    public Bitmap bitmap;
    public boolean initialized;

    public RectF srcRect = new RectF();
    public RectF dstRect = new RectF();
    public float originX;
    public float originY;


    public StaticCloudLayerRight(Context context) {
        super(context);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        if (!initialized) {
            Log.d("weather", "cloud init");
            originX = width * 0.758f;
            originY = height * 0.690f;
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.clouds);
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.reset();
            matrix.setScale(2, 2);
            matrix.mapRect(dstRect, srcRect);
            // Subtracting half the doubled size puts the bitmap's centre on the origin rather than
            // its top-left corner.
            matrix.postTranslate(originX - dstRect.width() / 2, originY - dstRect.height() / 2);
            initialized = true;
            return;
        }

        matrix.postTranslate(0.5f, 0);
        matrix.mapRect(dstRect, srcRect);
        // wrap around once the cloud has left the right edge
        if (dstRect.left > width) {
            // The half-pixel step means a cycle across the screen takes about twice the screen
            // width in draw calls.
            matrix.postTranslate(-dstRect.right, 0);
        }
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
