/*
 * Read-only holder of the current-conditions block. Every field is a string with a getter, and
 * nothing in the class sets or converts it, so numbers such as tem, humidity and pressure arrive
 * as text that callers must parse.
 */
package com.obmerel.weathers.bean;

/**
 * The weather now: temperature, weather text and icon code, humidity, wind, pressure, and sunrise and sunset ("HH:mm").
 */
public class WeatherCondition {
    private String tem;
    private String wea;
    private String weaImg;
    private String humidity;
    private String win;
    private String winSpeed;
    private String winMeter;
    private String pressure;
    /**
     * sunrise and sunset are kept as raw text, in the same shape as the "06:00" and "18:00"
     * defaults that UserHelper returns.
     */
    private String sunrise;
    private String sunset;

    public String getTem() {
        return tem;
    }

    public String getWea() {
        return wea;
    }

    public String getWeaImg() {
        return weaImg;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getWin() {
        return win;
    }

    public String getWinSpeed() {
        return winSpeed;
    }

    public String getWinMeter() {
        return winMeter;
    }

    public String getPressure() {
        return pressure;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }
}
