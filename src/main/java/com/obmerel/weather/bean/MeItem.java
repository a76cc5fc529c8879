package com.obmerel.weather.bean;

/**
 * One entry of a MeInfo group; nothing in the app reads its fields.
 */
public class MeItem {
}
