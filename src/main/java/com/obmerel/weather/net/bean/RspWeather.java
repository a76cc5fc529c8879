package com.obmerel.weather.net.bean;

import com.obmerel.weathers.bean.WeatherResponseData;

/**
 * Answer of the weather of one city.
 */
public class RspWeather extends BaseResponse<WeatherResponseData> {
}
