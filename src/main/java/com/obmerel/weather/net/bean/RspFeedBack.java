package com.obmerel.weather.net.bean;

/**
 * Answer of /tq_api/feedback.
 */
public class RspFeedBack extends BaseResponse<Object> {
}
