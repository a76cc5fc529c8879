package app.device.probe;

import android.os.Build;

/**
 * Platform handler on Android: answers "android/<SDK_INT>".
 */
public final class AndroidPlatform extends PlatformHook {
    @Override
    public Object invoke(long handle, String name, Object argument) {
        return "android/" + Build.VERSION.SDK_INT;
    }
}
