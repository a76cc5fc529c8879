/*
 * Holds one ad placement's settings as plain get/set pairs with no checks. An instance can come
 * from parsing an ad policy's JSON value, or it can be created empty, in which case every field
 * keeps its starting value.
 */
package com.obmerel.weather.bean;

public class AdInfo {

    private String show;

    private String target;

    private String posId;

    private String appId;

    /**
     * Starts at 0, and maxCount starts at 999; an empty AdInfo reports these values, while its
     * strings are null and its other ints are 0.
     */
    private long intervalShow = 0;

    private int rowsPerPage;

    private int resumeShowADSeconds;

    private int maxCount = 999;

    private String iconUrl;

    /**
     * getPositions and setPositions hand over the same array, so a caller that changes the
     * returned array changes this object's state.
     */
    private int[] positions;

    public String getAppId() {
        return appId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getIntervalShow() {
        return intervalShow;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getPosId() {
        return posId;
    }

    public int[] getPositions() {
        return positions;
    }

    public int getResumeShowADSeconds() {
        return resumeShowADSeconds;
    }

    public int getRowsPerPage() {
        return rowsPerPage;
    }

    public String getShow() {
        return show;
    }

    public String getTarget() {
        return target;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIntervalShow(long intervalShow) {
        this.intervalShow = intervalShow;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPositions(int[] positions) {
        this.positions = positions;
    }

    public void setResumeShowADSeconds(int resumeShowADSeconds) {
        this.resumeShowADSeconds = resumeShowADSeconds;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setTarget(String target) {
        this.target = target;
    }

}
