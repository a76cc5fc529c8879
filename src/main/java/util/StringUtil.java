package util;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device strings for diagnostics.
 */
public final class StringUtil {
    public static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    private StringUtil() {
    }

    /**
     * The Wi-Fi (wlan0) hardware address as "aa:bb:cc:dd:ee:ff", or 02:00:00:00:00:00 when the
     * device does not tell it.
     */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = network.getHardwareAddress();
                if ("wlan0".equals(network.getName()) && mac != null) {
                    StringBuilder builder = new StringBuilder();
                    for (byte b : mac) {
                        builder.append(builder.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    }
                    return builder.toString();
                }
            }
        } catch (Exception e) {
            // No interfaces to read.
        }
        return UNKNOWN_MAC;
    }
}
