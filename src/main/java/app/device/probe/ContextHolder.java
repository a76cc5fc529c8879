package app.device.probe;

import android.content.Context;

/**
 * Holds the application Context that the probe's callbacks read the device from.
 */
public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    private volatile Context context;

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    /** Set once by the host before the callbacks are called; keeps the application context. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        INSTANCE.context = app != null ? app : context;
    }

    public Context getContext() {
        return context;
    }
}
