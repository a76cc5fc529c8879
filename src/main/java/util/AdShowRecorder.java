package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one store of ad show records and app flags (SharedPreferences "ad_show").
 */
public final class AdShowRecorder {
    public static final String PREFS = "ad_show";

    private AdShowRecorder() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void record(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
