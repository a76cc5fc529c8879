package com.obmerel.weathers.bean;

/**
 * A place in the add-city lists; level 0 is a hot city, 1 a province, 2 a city, 3 a county.
 */
public class CityData {
    private final String name;
    private final int level;
    private final String weatherCode;

    public CityData(String name, int level) {
        this(name, level, null);
    }

    public CityData(String name, int level, String weatherCode) {
        this.name = name;
        this.level = level;
        this.weatherCode = weatherCode;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public String getWeatherCode() {
        return weatherCode;
    }
}
