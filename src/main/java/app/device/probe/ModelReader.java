/*
 * Gives the device model from Build.MODEL; the context argument is unused.
 */
package app.device.probe;

import android.content.Context;
import android.os.Build;

/**
 * Reads the device model (Build.MODEL).
 */
public final class ModelReader {
    private ModelReader() {
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }
}
