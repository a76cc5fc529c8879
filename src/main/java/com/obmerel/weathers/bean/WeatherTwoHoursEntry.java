package com.obmerel.weathers.bean;

/**
 * One step of the next two hours' precipitation.
 */
public class WeatherTwoHoursEntry {
    private String value;

    public String getValue() {
        return value;
    }
}
