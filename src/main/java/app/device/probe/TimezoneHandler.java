package app.device.probe;

import java.util.TimeZone;

/**
 * Probe handler: answers the device time zone id, e.g. "Asia/Shanghai".
 */
public final class TimezoneHandler extends Dispatcher.Callback {
    @Override
    public Object invoke(long handle, String name, Object argument) {
        return TimeZone.getDefault().getID();
    }
}
