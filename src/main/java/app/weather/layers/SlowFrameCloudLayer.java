/*
 * Animates an eight-frame sprite drifting right across a band in the upper part of the screen,
 * changing frames more slowly than the low band does. The first draw call sets the top-left
 * position from the surface size, decodes the frames, records the start time and returns without
 * drawing. Later calls move the matrix 2 pixels right, wrap it at the right edge and choose a
 * frame from elapsed time. The matrix carries the position between calls.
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

public class SlowFrameCloudLayer extends Layer {
    public Paint paint = new Paint();
    public boolean initialized;

    public static final int[] FRAME_IDS = {
            R.drawable.nba11, R.drawable.nba12, R.drawable.nba13,
            R.drawable.nba14, R.drawable.nba15, R.drawable.nba16,
            R.drawable.nba17, R.drawable.nba18
    };
    public List<Bitmap> frames = new ArrayList<>();
    public RectF srcRect = new RectF();
    public RectF dstRect = new RectF();
    public long startTime;
    public int frameIndex;

    public float originX;
    public float originY;

    public SlowFrameCloudLayer(Context context) {
        super(context);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        if (!initialized) {
            originX = width * 0.117f;
            originY = height * 0.350f;
            matrix.reset();
            matrix.postTranslate(originX, originY);
            for (int id : FRAME_IDS) {
                frames.add(BitmapFactory.decodeResource(context.getResources(), id));
            }
            srcRect.set(0, 0, frames.get(0).getWidth(), frames.get(0).getHeight());
            initialized = true;
            startTime = System.currentTimeMillis();
            return;
        }

        matrix.postTranslate(2, 0);
        matrix.mapRect(dstRect, srcRect);
        // wrap around once the sprite has left the right edge
        if (dstRect.left > width) {
            // Moving left by the right edge puts the sprite just off-screen on the left, ready to
            // re-enter.
            matrix.postTranslate(-dstRect.right, 0);
        }
        // Each frame shows for 500 ms, so the eight frames loop every 4 s; for example, 4300 ms
        // gives 8 % 8 = 0. The modulus has to match the length of FRAME_IDS.
        frameIndex = (int) ((System.currentTimeMillis() - startTime) / 500 % 8);

        Bitmap frame = frames.get(frameIndex);

        canvas.save();
        canvas.drawBitmap(frame, matrix, paint);
        canvas.restore();
    }
}
