package com.obmerel.weathers.bean;

/**
 * A weather alarm: its type and level.
 */
public class WeatherAlertEntry {
    private String alarmType;
    private String alarmLevel;

    public String getAlarmType() {
        return alarmType;
    }

    public String getAlarmLevel() {
        return alarmLevel;
    }
}
