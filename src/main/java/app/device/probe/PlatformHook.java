package app.device.probe;

/**
 * Probe handler base for the platform the SDK runs on; the chosen one is kept for the process.
 */
public abstract class PlatformHook extends Dispatcher.Callback {
    private static volatile PlatformHook platform;

    public static void setPlatform(PlatformHook hook) {
        platform = hook;
    }
}
