/*
 * Models a location lookup response. The top level holds status and msg strings and a result, and
 * the result holds a coordinate pair, a formatted address and a breakdown of address parts. Every
 * level is a plain bean with getters and setters. The nested classes are static, so each can be
 * created without an enclosing instance and then attached through its parent's setter.
 */
package com.obmerel.weather.bean;

public class TDTBean {

    /**
     * Null until setResult runs, so callers must check it, and in turn its location and
     * addressComponent, before reading coordinates or address parts.
     */
    private ResultBean result;
    /**
     * status is kept as a string rather than a number, so checks on it have to be string
     * comparisons.
     */
    private String status;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ResultBean {

        private LocationBean location;
        /**
         * The underscore is part of the name and carries into getFormatted_address and
         * setFormatted_address.
         */
        private String formatted_address;
        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setAddressComponent(AddressComponentBean addressComponent) {
            this.addressComponent = addressComponent;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        /**
         * lat and lon are primitive doubles, so an unset pair reads 0.0 rather than null.
         */
        public static class LocationBean {

            private double lat;
            private double lon;

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }
        }

        /**
         * Breaks an address into named parts, each with its own accessor pair. Names, codes and
         * position texts are strings, while the three distance fields are ints.
         */
        public static class AddressComponentBean {

            private String address;
            private String county;
            /**
             * county_code, city_code and province_code are stored apart from county, city and
             * province, so setting a name never updates its code, and setting a code never updates
             * its name.
             */
            private String county_code;
            private String road;
            /**
             * The distance fields are primitive ints, so an unset distance reads 0, whereas the
             * string fields read null.
             */
            private int address_distance;
            private int poi_distance;
            /**
             * Positions are kept as plain strings rather than parsed into numbers, so any split
             * into coordinates is left to callers.
             */
            private String address_position;
            private String poi;
            private String province;
            private String city_code;
            private String city;
            private String poi_position;
            private int road_distance;
            private String province_code;
            private String nation;

            /**
             * Getters and setters only copy the field; nothing is trimmed, checked or defaulted at
             * this level.
             */
            public String getAddress() {
                return address;
            }

            public int getAddress_distance() {
                return address_distance;
            }

            public String getAddress_position() {
                return address_position;
            }

            public String getCity() {
                return city;
            }

            public String getCity_code() {
                return city_code;
            }

            public String getCounty() {
                return county;
            }

            public String getCounty_code() {
                return county_code;
            }

            public String getNation() {
                return nation;
            }

            public String getPoi() {
                return poi;
            }

            public int getPoi_distance() {
                return poi_distance;
            }

            public String getPoi_position() {
                return poi_position;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            public String getRoad() {
                return road;
            }

            public int getRoad_distance() {
                return road_distance;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddress_distance(int address_distance) {
                this.address_distance = address_distance;
            }

            public void setAddress_position(String address_position) {
                this.address_position = address_position;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public void setCounty_code(String county_code) {
                this.county_code = county_code;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public void setPoi(String poi) {
                this.poi = poi;
            }

            public void setPoi_distance(int poi_distance) {
                this.poi_distance = poi_distance;
            }

            public void setPoi_position(String poi_position) {
                this.poi_position = poi_position;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setRoad(String road) {
                this.road = road;
            }

            public void setRoad_distance(int road_distance) {
                this.road_distance = road_distance;
            }
        }
    }
}
