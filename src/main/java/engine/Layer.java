package engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import anim.Anchor;
import anim.Renderable;

/**
 * One drawable part of a Scene. Its matrix places its picture; its children are anchored to it
 * once it has placed itself (updatePaint).
 */
public abstract class Layer implements Anchor {
    public static final Random RANDOM = new Random();

    public Context context;
    public Matrix matrix = new Matrix();
    public List<Renderable> children = new ArrayList<Renderable>();

    public Layer(Context context) {
        this.context = context;
    }

    public abstract void draw(Canvas canvas, int width, int height);

    public void addChild(Renderable child) {
        children.add(child);
    }

    /**
     * Called by a layer right after it has placed itself: each child takes it as its anchor and
     * places itself again on its next draw.
     */
    public void updatePaint() {
        for (Renderable child : children) {
            child.setAnchor(this);
        }
    }

    /**
     * The layer's origin as its matrix places it, whatever the index.
     */
    @Override
    public Point getPoint(int index) {
        float[] point = {0, 0};
        matrix.mapPoints(point);
        return new Point((int) point[0], (int) point[1]);
    }

    @Override
    public float getScaleX() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public float getScaleY() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_Y];
    }

    public float dp(float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }

    /**
     * A value in [min, max).
     */
    public static float random(float min, float max) {
        return min + RANDOM.nextFloat() * (max - min);
    }
}
