package app.device.probe;

import java.util.Locale;

/**
 * Probe handler: answers the device locale as a language tag, e.g. "zh-CN".
 */
public final class LocaleHandler extends Dispatcher.Callback {
    @Override
    public Object invoke(long handle, String name, Object argument) {
        return Locale.getDefault().toLanguageTag();
    }
}
