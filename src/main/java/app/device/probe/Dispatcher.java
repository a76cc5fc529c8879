package app.device.probe;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The probe's key → callback table: handlers register under an int key and are called by it.
 */
public final class Dispatcher {
    private static final ConcurrentHashMap<Integer, Callback> CALLBACKS = new ConcurrentHashMap<>();

    private Dispatcher() {
    }

    /** Registers (or replaces) the callback answering {@code key}. */
    public static void register(int key, Callback callback) {
        CALLBACKS.put(key, callback);
    }

    /** Calls the callback registered under {@code key}; null when none is. */
    public static Object invoke(int key, long handle, String name, Object argument) throws Throwable {
        Callback callback = CALLBACKS.get(key);
        return callback == null ? null : callback.invoke(handle, name, argument);
    }

    /** One answer to a key: a device value, computed when asked. */
    public abstract static class Callback {
        public Callback() {
        }

        public abstract Object invoke(long handle, String name, Object argument) throws Throwable;
    }
}
