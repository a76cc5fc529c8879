/*
 * Each field has only a getter and the class never changes or converts its values. Callers parse
 * the strings themselves and must handle null or non-numeric text, as AqiTrendAdapter does for the
 * hourly AQI.
 */
package com.obmerel.weathers.bean;

/**
 * Air quality now: the AQI and each pollutant, as numbers in strings.
 */
public class WeatherAqi {
    private String air;
    private String pm25;
    private String pm10;
    private String so2;
    private String no2;
    private String o3;
    private String co;

    public String getAir() {
        return air;
    }

    public String getPm25() {
        return pm25;
    }

    public String getPm10() {
        return pm10;
    }

    public String getSo2() {
        return so2;
    }

    public String getNo2() {
        return no2;
    }

    public String getO3() {
        return o3;
    }

    public String getCo() {
        return co;
    }
}
