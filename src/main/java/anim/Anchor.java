package anim;

import android.graphics.Point;

/**
 * A layer that others are placed against: its anchor points and the scale its picture is drawn at.
 */
public interface Anchor {

    Point getPoint(int index);

    float getScaleX();

    float getScaleY();
}
