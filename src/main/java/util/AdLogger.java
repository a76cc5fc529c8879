package util;

import android.util.Log;

/**
 * The app's log for ads, updates and SDK setup.
 */
public final class AdLogger {

    private AdLogger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
