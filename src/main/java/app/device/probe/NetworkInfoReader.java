package app.device.probe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network's type name (e.g. "WIFI", "MOBILE"); null name when offline.
 */
public final class NetworkInfoReader {
    private final String name;

    private NetworkInfoReader(String name) {
        this.name = name;
    }

    @SuppressWarnings("deprecation")
    public static NetworkInfoReader read(Context context) {
        String name = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            name = info == null ? null : info.getTypeName();
        } catch (SecurityException ignored) {
            // no ACCESS_NETWORK_STATE: the name stays unknown
        }
        return new NetworkInfoReader(name);
    }

    public String getName() {
        return name;
    }
}
