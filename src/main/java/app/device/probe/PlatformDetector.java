package app.device.probe;

/**
 * Tells whether the Android framework is present and running (a real SDK level is set).
 */
public final class PlatformDetector {
    private PlatformDetector() {
    }

    public static boolean isAndroid() {
        try {
            Class.forName("android.os.Build");
            return android.os.Build.VERSION.SDK_INT > 0;
        } catch (Throwable t) {
            return false;
        }
    }
}
