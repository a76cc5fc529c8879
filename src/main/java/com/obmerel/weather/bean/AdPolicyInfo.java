/*
 * Pairs a place, a platform and a type with a raw value string; getAdInfo turns that value into an
 * AdInfo on first use and caches the result.
 */
package com.obmerel.weather.bean;

import android.text.TextUtils;

import util.JsonUtils;

public class AdPolicyInfo {

    private String placeId;
    private String platformId;
    private String type;
    private String value;
    private AdInfo adInfo;

    public AdInfo getAdInfo() {
        // The value is parsed once, and later calls return the cached object. setValue does not
        // clear the cache, so a changed value is ignored until setAdInfo replaces or clears it.
        if (adInfo == null) {
            if (!TextUtils.isEmpty(value)) {
                adInfo = JsonUtils.fromJson(value, AdInfo.class);
            } else {
                // A null or empty value yields an AdInfo that holds only its field defaults.
                adInfo = new AdInfo();
            }
        }
        return adInfo;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
