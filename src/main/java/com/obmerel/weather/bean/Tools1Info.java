package com.obmerel.weather.bean;

/**
 * Part of the app config (ConfigInfo); nothing in the app reads its fields.
 */
public class Tools1Info {
}
