/*
 * Typed answer of the multi-city weather call: BaseResponse supplies state and msg, and DataBean
 * carries weaList with one entry per city. Every value stays a string as sent; nothing is parsed
 * or checked here.
 */
package com.obmerel.weather.net.bean;

import java.util.List;

/**
 * Answer of the weather of several cities, for the city list.
 */
public class RspCityMgrWea extends BaseResponse<RspCityMgrWea.DataBean> {

    public static class DataBean {
        /**
         * Stays null unless the parsed answer sets it, so check it before iterating.
         */
        private List<WeaListBean> weaList;

        public List<WeaListBean> getWeaList() {
            return weaList;
        }

        /**
         * One city: current temperature, today's high and low, weather text.
         */
        public static class WeaListBean {
            private String cityCode;
            private String tem;
            /**
             * tem1 and tem2 are strings, so compare them as numbers only after parsing.
             */
            private String tem1;
            private String tem2;
            private String wea;
            /**
             * weaDay and weaNight split the day's weather into two halves, while wea is a single
             * text.
             */
            private String weaDay;
            private String weaNight;

            public String getCityCode() {
                return cityCode;
            }

            public String getTem() {
                return tem;
            }

            public String getTem1() {
                return tem1;
            }

            public String getTem2() {
                return tem2;
            }

            public String getWea() {
                return wea;
            }

            public String getWeaDay() {
                return weaDay;
            }

            public String getWeaNight() {
                return weaNight;
            }
        }
    }
}
