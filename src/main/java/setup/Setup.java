package setup;

import android.content.Context;

import service.Stub;

/**
 * Sets up the network delegate's transport once per process (the first init wins).
 */
public final class Setup {
    private static volatile Stub stub;

    private Setup() {
    }

    public static synchronized void init(Context context) {
        if (stub == null) {
            stub = new Stub(context.getPackageName());
        }
    }

    /** The transport made by init. */
    public static Stub stub() {
        Stub s = stub;
        if (s == null) {
            throw new IllegalStateException("Setup.init was not called");
        }
        return s;
    }
}
