/*
 * Top-level holder of one city's answer. The getters return the stored objects and lists as they
 * are, with no defaults, so a field that was never filled comes back null. DayTrendAdapter checks
 * both the object and getForecast for null before using them.
 */
package com.obmerel.weathers.bean;

import java.util.List;

/**
 * One city's weather as the weather API answers it. Forecast index 0 is today.
 */
public class WeatherResponseData {
    private City city;
    private WeatherCondition condition;
    private WeatherAqi aqi;
    /**
     * forecast feeds DayTrendAdapter, which labels each day by its position in this list.
     */
    private List<WeatherForecastEntry> forecast;
    private List<WeatherHoursEntry> hours;
    private List<WeatherAlertEntry> alarm;
    private List<WeatherLiveIndexEntry> liveIndex;
    private String twoHourMsg;

    public City getCity() {
        return city;
    }

    public WeatherCondition getCondition() {
        return condition;
    }

    public WeatherAqi getAqi() {
        return aqi;
    }

    public List<WeatherForecastEntry> getForecast() {
        return forecast;
    }

    public List<WeatherHoursEntry> getHours() {
        return hours;
    }

    public List<WeatherAlertEntry> getAlarm() {
        return alarm;
    }

    public List<WeatherLiveIndexEntry> getLiveIndex() {
        return liveIndex;
    }

    public String getTwoHourMsg() {
        return twoHourMsg;
    }

    public static class City {
        private String city;

        public String getCity() {
            return city;
        }
    }
}
