package cloud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import anim.Anchor;
import anim.Renderable;
import engine.Layer;

/**
 * A rain cloud drawn from three puffs, centred on its anchor's point of the same index and swaying
 * sideways around it.
 */
public class CloudElement extends Layer implements Renderable {
    public int index;
    public Anchor anchor;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean initialized;
    public float centerX;
    public float centerY;
    public float size;
    public int frame;

    public CloudElement(Context context, int index) {
        super(context);
        this.index = index;
        paint.setColor(Color.rgb(120, 128, 140));
    }

    @Override
    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
        initialized = false;
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        // The setup frame only places the cloud.
        if (!initialized) {
            if (anchor == null) {
                centerX = width * 0.25f * index;
                centerY = height * 0.2f;
                size = width * 0.15f;
            } else {
                Point p = anchor.getPoint(index);
                centerX = p.x;
                centerY = p.y;
                size = 12 * anchor.getScaleX();
            }
            initialized = true;
            return;
        }
        // One sway to each side and back every 126 frames; clouds start at different phases.
        float x = centerX + (float) Math.sin(frame++ * 0.05f + index) * size * 0.3f;
        canvas.drawCircle(x - size * 0.45f, centerY + size * 0.1f, size * 0.35f, paint);
        canvas.drawCircle(x, centerY - size * 0.1f, size * 0.45f, paint);
        canvas.drawCircle(x + size * 0.45f, centerY + size * 0.1f, size * 0.35f, paint);
    }
}
