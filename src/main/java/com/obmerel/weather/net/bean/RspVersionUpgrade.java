package com.obmerel.weather.net.bean;

import com.obmerel.weather.bean.VersionUpgrade;

/**
 * Answer of /tq_api/version.
 */
public class RspVersionUpgrade extends BaseResponse<VersionUpgrade> {
}
