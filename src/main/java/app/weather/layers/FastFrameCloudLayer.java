/*
 * Animates an eight-frame sprite drifting right across a band low on the screen. The first draw
 * call only does setup: it sets the sprite's top-left corner from the surface size, decodes every
 * frame, records the start time and returns without drawing. Each later call moves the inherited
 * matrix 2 pixels right, wraps the sprite once it has passed the right edge, and picks a frame
 * from the elapsed time. The matrix keeps the position from one call to the next, so resetting it
 * anywhere else would send the sprite back to its start.
 */
package app.weather.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import engine.Layer;

public class FastFrameCloudLayer extends Layer {
    public Paint paint = new Paint();
    public boolean initialized;

    public static final int[] FRAME_IDS = {
            R.drawable.nba03, R.drawable.nba04, R.drawable.nba05,
            R.drawable.nba06, R.drawable.nba07, R.drawable.nba08,
            R.drawable.nba09, R.drawable.nba10
    };
    public List<Bitmap> frames = new ArrayList<>();
    public RectF srcRect = new RectF();
    public RectF dstRect = new RectF();
    public long startTime;
    public int frameIndex;

    public float originX;
    public float originY;

    public FastFrameCloudLayer(Context context) {
        super(context);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        if (!initialized) {
            originX = width * 0.117f;
            originY = height * 0.785f;
            matrix.reset();
            matrix.postTranslate(originX, originY);
            for (int id : FRAME_IDS) {
                frames.add(BitmapFactory.decodeResource(context.getResources(), id));
            }
            // Frame 0's bounds stand in for every frame when the wrap test is made.
            srcRect.set(0, 0, frames.get(0).getWidth(), frames.get(0).getHeight());
            initialized = true;
            startTime = System.currentTimeMillis();
            return;
        }

        matrix.postTranslate(2, 0);
        matrix.mapRect(dstRect, srcRect);
        // wrap around once the sprite has left the right edge
        if (dstRect.left > width) {
            // Shifting left by the mapped right edge leaves the sprite's right edge at x=0, so it
            // slides back in from the left.
            matrix.postTranslate(-dstRect.right, 0);
        }
        // A new frame starts every 200 ms, and the modulus must match the eight entries of
        // FRAME_IDS; for example, 1750 ms gives 8, and 8 % 8 gives index 0.
        frameIndex = (int) ((System.currentTimeMillis() - startTime) / 200 % 8);

        Bitmap frame = frames.get(frameIndex);

        canvas.save();
        canvas.drawBitmap(frame, matrix, paint);
        canvas.restore();
    }
}
