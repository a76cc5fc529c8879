/*
 * Draws one bitmap at twice its size, centred on a point in the upper right, while slowly turning
 * it and fading it in and out. The first draw call decodes the bitmap, doubles it, moves it so the
 * centre of the scaled bounds sits on the origin, and returns without drawing. Each later call
 * turns it half a degree about its current centre and steps alpha by one.
 */
package app.weather.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import engine.Layer;

public class PulsingSpriteLayer extends Layer {
    public Paint paint = new Paint();
    public Bitmap bitmap;

    public boolean initialized;
    public int alpha;
    public boolean rising = true;

    public float originX;
    public float originY;
    public RectF srcRect = new RectF();
    public RectF dstRect = new RectF();

    public PulsingSpriteLayer(Context context) {
        super(context);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        if (!initialized) {
            originX = width * 0.725f;
            originY = height * 0.365f;
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.nbabasket);
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.reset();
            matrix.setScale(2, 2);
            matrix.mapRect(dstRect, srcRect);
            matrix.postTranslate(originX - dstRect.width() / 2, originY - dstRect.height() / 2);
            initialized = true;
            return;
        }
        matrix.mapRect(dstRect, srcRect);
        // The pivot is taken fresh each frame from the mapped bounds, so the sprite spins in place
        // instead of orbiting.
        matrix.postRotate(.5f, dstRect.centerX(), dstRect.centerY());
        // fade in and out between 0 and 255
        if (rising) {
            alpha++;
        } else {
            alpha--;
        }
        // Direction flips at 255 and at 0, so starting from 0 one full fade up and down takes 510
        // draw calls.
        if (alpha >= 255) {
            rising = false;
        }
        if (alpha <= 0) {
            rising = true;
        }
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
