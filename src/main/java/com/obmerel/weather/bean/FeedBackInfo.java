/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.obmerel.weather.bean;

public class FeedBackInfo {

}
