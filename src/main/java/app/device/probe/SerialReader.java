package app.device.probe;

import android.content.Context;
import android.os.Build;

/**
 * Reads the hardware serial: Build.getSerial() where allowed, else the old Build.SERIAL field.
 */
public final class SerialReader {
    private SerialReader() {
    }

    /** The serial as the platform hands it to this app; null when the app may not read it. */
    public static String getSerial(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return Build.SERIAL;
        }
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static String getSerialFallback(Context context) {
        return Build.SERIAL;
    }
}
