package com.obmerel.weather.bean;

/**
 * The build's channel, read from assets/app_cfg.dat ({"channel":"..."}).
 */
public class AppCfg {
    private String channel;

    public String getChannel() {
        return channel;
    }
}
