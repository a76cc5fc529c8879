/*
 * Carries app-wide configuration as plain fields with getters and setters: ad policies, tool
 * entries, news and video settings, splash and interstitial timing, and assorted flags. Several
 * fields have starting values that hold whenever nothing sets them, while the lists and nested
 * objects stay null until they are set.
 */
package com.obmerel.weather.bean;

import java.util.List;

public class ConfigInfo {

    private String cityId;
    /**
     * Starts at 5. No unit is attached to this field or to the other interval, delay and timeout
     * values, so callers decide how to read them.
     */
    private long delayVideoInterval = 5;
    /**
     * ts has no initializer, so it reads 0 until setTs runs.
     */
    private long ts;

    /**
     * These lists and nested objects default to null, so readers need a null check before they
     * iterate or dereference them.
     */
    private List<Integer> noVideoTimes;
    /**
     * Each AdPolicyInfo keeps its own raw value and parses it lazily through getAdInfo.
     */
    private List<AdPolicyInfo> ad;
    private List<Tools1Info> tools1;
    private NewsInfo news;
    private VideoInfo video;

    /**
     * Starting values: loading before open is on, the three download popup flags are off, locFlag
     * is 4 and the main interstitial delay is 0.
     */
    private boolean loadVideoBeforeOpen = true;
    private boolean downloadApkPopupSplash = false;
    private boolean downloadApkPopupNative = false;
    private boolean downloadApkPopupInterstitial = false;

    private int locFlag = 4;
    private long mainInterstitialDelay = 0;
    private String providedBy;

    /**
     * Unlike the fields above, these two have no initializer and read 0 when unset; tdtKey and
     * providedBy read null.
     */
    private long splashAdInterval;
    private long splashPicTimeout;

    private String tdtKey;

    public List<AdPolicyInfo> getAd() {
        return ad;
    }

    public String getCityId() {
        return cityId;
    }

    public long getDelayVideoInterval() {
        return delayVideoInterval;
    }

    public int getLocFlag() {
        return locFlag;
    }

    public long getMainInterstitialDelay() {
        return mainInterstitialDelay;
    }

    public NewsInfo getNews() {
        return news;
    }

    /**
     * Returns the stored list itself, not a copy, and the same holds for getAd and getTools1.
     */
    public List<Integer> getNoVideoTimes() {
        return noVideoTimes;
    }

    public String getProvidedBy() {
        return providedBy;
    }

    public long getSplashAdInterval() {
        return splashAdInterval;
    }

    public long getSplashPicTimeout() {
        return splashPicTimeout;
    }

    public String getTdtKey() {
        return tdtKey;
    }

    public List<Tools1Info> getTools1() {
        return tools1;
    }

    public long getTs() {
        return ts;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public boolean isDownloadApkPopupInterstitial() {
        return downloadApkPopupInterstitial;
    }

    public boolean isDownloadApkPopupNative() {
        return downloadApkPopupNative;
    }

    public boolean isDownloadApkPopupSplash() {
        return downloadApkPopupSplash;
    }

    public boolean isLoadVideoBeforeOpen() {
        return loadVideoBeforeOpen;
    }

    public void setAd(List<AdPolicyInfo> ad) {
        this.ad = ad;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDelayVideoInterval(long delayVideoInterval) {
        this.delayVideoInterval = delayVideoInterval;
    }

    public void setDownloadApkPopupInterstitial(boolean downloadApkPopupInterstitial) {
        this.downloadApkPopupInterstitial = downloadApkPopupInterstitial;
    }

    public void setDownloadApkPopupNative(boolean downloadApkPopupNative) {
        this.downloadApkPopupNative = downloadApkPopupNative;
    }

    public void setDownloadApkPopupSplash(boolean downloadApkPopupSplash) {
        this.downloadApkPopupSplash = downloadApkPopupSplash;
    }

    public void setLoadVideoBeforeOpen(boolean loadVideoBeforeOpen) {
        this.loadVideoBeforeOpen = loadVideoBeforeOpen;
    }

    public void setLocFlag(int locFlag) {
        this.locFlag = locFlag;
    }

    public void setMainInterstitialDelay(long mainInterstitialDelay) {
        this.mainInterstitialDelay = mainInterstitialDelay;
    }

    public void setNews(NewsInfo news) {
        this.news = news;
    }

    public void setNoVideoTimes(List<Integer> noVideoTimes) {
        this.noVideoTimes = noVideoTimes;
    }

    public void setProvidedBy(String providedBy) {
        this.providedBy = providedBy;
    }

    public void setSplashAdInterval(long splashAdInterval) {
        this.splashAdInterval = splashAdInterval;
    }

    public void setSplashPicTimeout(long splashPicTimeout) {
        this.splashPicTimeout = splashPicTimeout;
    }

    public void setTdtKey(String tdtKey) {
        this.tdtKey = tdtKey;
    }

    public void setTools1(List<Tools1Info> tools1) {
        this.tools1 = tools1;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

}
