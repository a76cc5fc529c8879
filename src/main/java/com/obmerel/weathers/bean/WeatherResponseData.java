package com.obmerel.weathers.bean;

/**
 * One city's weather as the weather API answers it.
 */
public class WeatherResponseData {
}
