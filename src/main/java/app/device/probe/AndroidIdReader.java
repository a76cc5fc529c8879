/*
 * A single static lookup through the context's content resolver; the private constructor keeps the
 * class from being instantiated.
 */
package app.device.probe;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the device's Settings.Secure ANDROID_ID.
 */
public final class AndroidIdReader {
    private AndroidIdReader() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
