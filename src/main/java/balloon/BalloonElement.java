package balloon;

import android.content.Context;
import android.graphics.Point;

import element.AnchoredElement;

/**
 * The cloudy sky: every point lies on the height the balloon floats at, 42% down the picture.
 */
public class BalloonElement extends AnchoredElement {

    public BalloonElement(Context context, int drawableId) {
        super(context, drawableId);
    }

    @Override
    public Point getPosition(int index) {
        if (sprite == null) {
            return new Point(0, 0);
        }
        return new Point((int) (sprite.getWidth() * 0.5f * getScaleX() + offsetX),
                (int) (sprite.getHeight() * 0.42f * getScaleY() + offsetY));
    }
}
