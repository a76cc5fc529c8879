package util;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * Reports the app's statistics events (an event id and a label) to the stats SDK.
 */
public final class AdEventTracker {

    private AdEventTracker() {
    }

    public static void report(Context context, String eventId, String label) {
        if (context != null) {
            StatService.onEvent(context, eventId, String.valueOf(label));
        }
    }
}
