package com.obmerel.weathers.bean;

import java.util.List;

/**
 * One day of the forecast: date "yyyy-MM-dd", high tem1 and low tem2 (integers in strings), day
 * and night weather, icon code, air quality and its hours.
 */
public class WeatherForecastEntry {
    private String date;
    private String tem1;
    private String tem2;
    private String weaDay;
    private String weaNight;
    private String weaImg;
    private String air;
    private String airLevel;
    private String airTips;
    private List<WeatherHoursEntry> hours;

    public String getDate() {
        return date;
    }

    public String getTem1() {
        return tem1;
    }

    public String getTem2() {
        return tem2;
    }

    public String getWeaDay() {
        return weaDay;
    }

    public String getWeaNight() {
        return weaNight;
    }

    public String getWeaImg() {
        return weaImg;
    }

    public String getAir() {
        return air;
    }

    public String getAirLevel() {
        return airLevel;
    }

    public String getAirTips() {
        return airTips;
    }

    public List<WeatherHoursEntry> getHours() {
        return hours;
    }
}
