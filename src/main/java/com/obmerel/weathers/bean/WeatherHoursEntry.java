/*
 * Read-only holder for one hourly forecast item, with every value kept as a string.
 */
package com.obmerel.weathers.bean;

/**
 * One hour of the hourly forecast.
 */
public class WeatherHoursEntry {
    private String hours;
    private String tem;
    private String wea;
    private String weaImg;
    private String win;
    private String winSpeed;
    /**
     * aqinum is the hour's AQI as text; AqiTrendAdapter parses it, falls back to 0 when it is not
     * a number, and shows the raw text.
     */
    private String aqinum;

    public String getHours() {
        return hours;
    }

    public String getTem() {
        return tem;
    }

    public String getWea() {
        return wea;
    }

    public String getWeaImg() {
        return weaImg;
    }

    public String getWin() {
        return win;
    }

    public String getWinSpeed() {
        return winSpeed;
    }

    public String getAqinum() {
        return aqinum;
    }
}
