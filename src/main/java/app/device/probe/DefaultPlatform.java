package app.device.probe;

/**
 * Platform handler off Android: answers "<os.name>/<os.version>" of the running JVM.
 */
public final class DefaultPlatform extends PlatformHook {
    @Override
    public Object invoke(long handle, String name, Object argument) {
        return System.getProperty("os.name") + "/" + System.getProperty("os.version");
    }
}
