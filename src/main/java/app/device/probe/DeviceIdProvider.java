package app.device.probe;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This install's device id: a random UUID made once and kept in the app's preferences.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static synchronized String getDeviceId() {
        SharedPreferences prefs = ContextHolder.getInstance().getContext()
                .getSharedPreferences("device_probe", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
