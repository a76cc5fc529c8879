package com.obmerel.weathers.bean;

/**
 * A county of the city table and its weather code.
 */
public class County {
    private final String countyName;
    private final String weatherCode;

    public County(String countyName, String weatherCode) {
        this.countyName = countyName;
        this.weatherCode = weatherCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getWeatherCode() {
        return weatherCode;
    }
}
