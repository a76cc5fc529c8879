/*
 * Stores one JSON string per city id in private SharedPreferences. load gives null for a city
 * never saved, and save replaces any earlier answer and writes in the background through apply.
 */
package utils;

import android.content.Context;

/**
 * The last weather answer of each city, as JSON (SharedPreferences "weather_cache").
 */
public final class WeatherCache {
    public static final String PREFS = "weather_cache";

    private WeatherCache() {
    }

    public static String load(Context context, String cityId) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(cityId, null);
    }

    public static void save(Context context, String cityId, String json) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(cityId, json).apply();
    }
}
