package com.obmerel.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's current city, kept for the live wallpaper (SharedPreferences "user").
 */
public class UserHelper {
    public static final String PREFS = "user";
    /**
     * The ad switch lives apart from PREFS, so reset() does not turn it back on.
     */
    public static final String AD_PREFS = "user_ad";

    private final SharedPreferences prefs;

    public UserHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Forgets the city and its weather.
     */
    public void reset() {
        prefs.edit().clear().apply();
    }

    public void update(String cityName, String cityCode) {
        prefs.edit().putString("city_name", cityName).putString("city_code", cityCode).apply();
    }

    /**
     * The current city's weather text (e.g. "多云"), or null before its weather is loaded.
     */
    public static String getWeatherText(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("weather_text", null);
    }

    /**
     * "HH:mm", "06:00" when unknown.
     */
    public static String getSunrise(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("sunrise", "06:00");
    }

    /**
     * "HH:mm", "18:00" when unknown.
     */
    public static String getSunset(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("sunset", "18:00");
    }

    public static boolean isAdEnabled(Context context) {
        return context.getSharedPreferences(AD_PREFS, Context.MODE_PRIVATE).getBoolean("ad_enabled", true);
    }

    public static void setAdEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(AD_PREFS, Context.MODE_PRIVATE).edit().putBoolean("ad_enabled", enabled).apply();
    }
}
