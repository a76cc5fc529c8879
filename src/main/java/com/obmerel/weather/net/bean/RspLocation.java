package com.obmerel.weather.net.bean;

/**
 * Answer of the city code of a location.
 */
public class RspLocation extends BaseResponse<RspLocation.DataBean> {

    public static class DataBean {
        private String cityCode;

        public String getCityCode() {
            return cityCode;
        }
    }
}
