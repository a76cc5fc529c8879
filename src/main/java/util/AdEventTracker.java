package util;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * Reports the app's statistics events (an event id, a label and an optional detail) to the
 * stats SDK. A null context, as after a screen is destroyed, reports nothing.
 */
public final class AdEventTracker {

    private AdEventTracker() {
    }

    public static void report(Context context, String eventId, String label) {
        if (context != null) {
            StatService.onEvent(context, eventId, String.valueOf(label));
        }
    }

    public static void reportEvent(Context context, String eventId) {
        report(context, eventId, "");
    }

    public static void reportError(Context context, String eventId, String label, String detail) {
        report(context, eventId, label + ": " + detail);
    }

    public static void track(Context context, String eventId) {
        report(context, eventId, "");
    }

    public static void track(Context context, String eventId, String label) {
        report(context, eventId, label);
    }

    public static void track(Context context, String eventId, String label, String detail) {
        report(context, eventId, label + ": " + detail);
    }

    public static void trackEvent(Context context, String eventId) {
        report(context, eventId, "");
    }

    public static void trackEvent(Context context, String eventId, String label) {
        report(context, eventId, label);
    }

    public static void trackEventDetail(Context context, String eventId, String label, String detail) {
        track(context, eventId, label, detail);
    }

    public static void trackWithDetail(Context context, String eventId, String label, String detail) {
        track(context, eventId, label, detail);
    }

    public static void onEvent(Context context, String eventId) {
        report(context, eventId, "");
    }
}
