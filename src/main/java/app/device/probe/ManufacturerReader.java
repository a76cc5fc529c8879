package app.device.probe;

import android.content.Context;
import android.os.Build;

/**
 * Reads the device maker: Build.MANUFACTURER, with Build.BRAND as the fallback value.
 */
public final class ManufacturerReader {
    private ManufacturerReader() {
    }

    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER;
    }

    public static String getManufacturerFallback(Context context) {
        return Build.BRAND;
    }
}
