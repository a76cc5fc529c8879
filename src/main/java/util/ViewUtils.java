/*
 * Static helpers that read the screen size in pixels from the context's display metrics, and that
 * detach a view from its parent.
 */
package util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen size and view helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void removeFromParent(View view) {
        // A null view, or one whose parent is not a ViewGroup, is left as it is, so calling this
        // twice is harmless.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
