// Stand-in for the anet network library's anet.channel.util.ALog: logs an error through android.util.Log.
package anet.channel.util;

import android.util.Log;

public final class ALog {
    private ALog() {
    }

    /** Logs msg under tag, with the request's sequence (e.g. its url) and the cause. */
    public static void e(String tag, String msg, String seq, Throwable e) {
        Log.e(tag, seq == null ? msg : msg + " [" + seq + "]", e);
    }
}
