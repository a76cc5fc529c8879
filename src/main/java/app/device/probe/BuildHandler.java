/*
 * Answers each probe call with a new map of nine Build values in fixed insertion order; handle,
 * name and argument are ignored, so every call gives the same content.
 */
package app.device.probe;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Probe handler: answers the device's Build fields as a name → value map.
 */
public final class BuildHandler extends Dispatcher.Callback {
    @Override
    public Object invoke(long handle, String name, Object argument) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("BRAND", Build.BRAND);
        fields.put("MANUFACTURER", Build.MANUFACTURER);
        fields.put("MODEL", Build.MODEL);
        fields.put("DEVICE", Build.DEVICE);
        fields.put("PRODUCT", Build.PRODUCT);
        fields.put("HARDWARE", Build.HARDWARE);
        fields.put("FINGERPRINT", Build.FINGERPRINT);
        fields.put("RELEASE", Build.VERSION.RELEASE);
        // SDK_INT is turned into text so every value in the map is a String.
        fields.put("SDK_INT", String.valueOf(Build.VERSION.SDK_INT));
        return fields;
    }
}
