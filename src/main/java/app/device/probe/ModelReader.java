// Reads the device model (Build.MODEL).
package app.device.probe;

import android.content.Context;
import android.os.Build;

public final class ModelReader {
    private ModelReader() {
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }
}
