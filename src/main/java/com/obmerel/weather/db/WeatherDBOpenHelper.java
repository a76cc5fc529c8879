/*
 * Creates and versions the SQLite file for saved cities: SQLiteOpenHelper calls onCreate when the
 * file is new and onUpgrade when DB_VERSION is above the stored version.
 */
package com.obmerel.weather.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database (weather.db) with the saved cities in table city_weather.
 */
public class WeatherDBOpenHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "weather.db";
    /**
     * Raising this makes the next open run onUpgrade, which drops city_weather and every saved
     * row.
     */
    public static final int DB_VERSION = 1;

    public WeatherDBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // cityInfoID is the primary key, so a second row for the same city fails; every column,
        // temperatures included, is text.
        db.execSQL("create table city_weather (cityInfoID text primary key, locationCity text, cityName text,"
                + " streetName text, countryName text, tempHigh text, tempLow text, weatherType text,"
                + " weatherTypeDay text, weatherTypeNight text, weatherCode text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists city_weather");
        onCreate(db);
    }
}
