package com.obmerel.weather.bean;

/**
 * An update offer: update is 0 (none), 1 (optional) or 2 (forced); url is the APK to download.
 */
public class VersionUpgrade {
    private int update;
    private String content;
    private String url;

    public int getUpdate() {
        return update;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
