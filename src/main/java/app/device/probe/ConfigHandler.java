package app.device.probe;

import android.content.res.Configuration;

/**
 * Probe handler: answers a copy of the app's current Configuration.
 */
public final class ConfigHandler extends Dispatcher.Callback {
    @Override
    public Object invoke(long handle, String name, Object argument) {
        return new Configuration(ContextHolder.getInstance().getContext().getResources().getConfiguration());
    }
}
