package com.qq.e.comm.managers.setting;

import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's global settings: it keeps the values.
 */
public final class GlobalSetting {
    private static int channel;
    private static Map<String, Boolean> privacyInfo;

    private GlobalSetting() {
    }

    public static void setChannel(int code) {
        channel = code;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacyInfo = info;
    }
}
