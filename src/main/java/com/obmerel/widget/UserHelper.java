package com.obmerel.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's current city, kept for the live wallpaper (SharedPreferences "user").
 */
public class UserHelper {
    public static final String PREFS = "user";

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
}
