// Platform handler on Android: answers "android/<SDK_INT>".
package app.device.probe;

import android.os.Build;

public final class AndroidPlatform extends PlatformHook {
    @Override
    public Object invoke(long handle, String name, Object argument) {
        return "android/" + Build.VERSION.SDK_INT;
    }
}
