/*
 * Answers a probe key with the display size and density from the held context's resources.
 */
package app.device.probe;

import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Probe handler: answers the screen as "<width>x<height>@<densityDpi>" in pixels.
 */
public final class ScreenHandler extends Dispatcher.Callback {
    @Override
    public Object invoke(long handle, String name, Object argument) {
        DisplayMetrics dm = ContextHolder.getInstance().getContext().getResources().getDisplayMetrics();
        // Locale.US keeps the digits ASCII in any device locale; for example, 1080, 2340 and 440
        // give "1080x2340@440".
        return String.format(Locale.US, "%dx%d@%d", dm.widthPixels, dm.heightPixels, dm.densityDpi);
    }
}
