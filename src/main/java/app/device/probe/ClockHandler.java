package app.device.probe;

/**
 * Probe handler: answers the wall clock in milliseconds since the epoch (a Long).
 */
public final class ClockHandler extends Dispatcher.Callback {
    @Override
    public Object invoke(long handle, String name, Object argument) {
        return System.currentTimeMillis();
    }
}
