// Stand-in for the Pangle/CSJ ad SDK's TTAdSdk: init keeps one TTAdManager, which stays null until then.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    public static synchronized void init(Context context, String appId) {
        if (adManager == null) {
            adManager = new TTAdManager(appId);
        }
    }

    public static synchronized TTAdManager getAdManager() {
        return adManager;
    }
}
