package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; a null context, as after a screen is gone, shows nothing.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    /**
     * A warning stays longer on screen.
     */
    public static void showWarning(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
}
