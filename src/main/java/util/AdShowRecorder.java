package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one store of ad show records and app flags (SharedPreferences "ad_show"). Show times are
 * System.currentTimeMillis() values recorded under the ad's key.
 */
public final class AdShowRecorder {
    public static final String PREFS = "ad_show";

    private AdShowRecorder() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void record(Context context, String key, boolean value) {
        saveBoolean(context, key, value);
    }

    /**
     * Records when the ad under key was shown.
     */
    public static void record(Context context, String key, long timeMs) {
        putLong(context, key, timeMs);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
