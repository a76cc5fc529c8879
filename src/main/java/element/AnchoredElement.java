package element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import engine.Layer;

/**
 * The picture of a scene: its drawable scaled to cover the whole frame and centred, so it paints
 * over the last frame. It anchors the actors added as its children (getPosition).
 */
public class AnchoredElement extends Layer {
    public int drawableId;
    public Bitmap sprite;
    public Paint paint = new Paint();
    public float scale = 1.0f;
    public float offsetX;
    public float offsetY;
    public boolean initialized;

    public AnchoredElement(Context context, int drawableId) {
        super(context);
        this.drawableId = drawableId;
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        // Unlike the actors, the setup frame draws too: nothing else clears the canvas.
        if (!initialized) {
            sprite = BitmapFactory.decodeResource(context.getResources(), drawableId);
            scale = Math.max(width / (float) sprite.getWidth(), height / (float) sprite.getHeight());
            offsetX = (width - sprite.getWidth() * scale) / 2;
            offsetY = (height - sprite.getHeight() * scale) / 2;
            matrix.reset();
            matrix.setScale(scale, scale);
            matrix.postTranslate(offsetX, offsetY);
            initialized = true;
            updatePaint();
        }
        canvas.drawBitmap(sprite, matrix, paint);
    }

    /**
     * The horizon, at 70.46% of the picture's height and its middle, for any index.
     */
    public Point getPosition(int index) {
        int x = 0;
        int y = 0;
        if (sprite != null) {
            x = (int) (sprite.getWidth() * 0.5f * getScaleX() + offsetX);
            y = (int) (sprite.getHeight() * 0.7046f * getScaleY() + offsetY);
        }
        return new Point(x, y);
    }

    @Override
    public Point getPoint(int index) {
        return getPosition(index);
    }

    @Override
    public float getScaleX() {
        return scale;
    }

    @Override
    public float getScaleY() {
        return scale;
    }
}
