package harbor;

import android.content.Context;
import android.graphics.Point;

import element.AnchoredElement;

/**
 * The night harbour: point 0 is the foot of the lighthouse on the pier at the left, point 1 the
 * waterline the boats sail on.
 */
public class HarborElement extends AnchoredElement {

    public HarborElement(Context context, int drawableId) {
        super(context, drawableId);
    }

    @Override
    public Point getPosition(int index) {
        if (sprite == null) {
            return new Point(0, 0);
        }
        if (index == 0) {
            return new Point((int) (sprite.getWidth() * 0.2f * getScaleX() + offsetX),
                    (int) (sprite.getHeight() * 0.74f * getScaleY() + offsetY));
        }
        return new Point((int) (sprite.getWidth() * 0.5f * getScaleX() + offsetX),
                (int) (sprite.getHeight() * 0.82f * getScaleY() + offsetY));
    }
}
