package ad.fullscreen;

import android.content.Context;

import util.AdLogger;

/**
 * Starts the ad SDK once the user has agreed to the privacy notice.
 */
public class AdSdkManager {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
        AdLogger.i("AdSdkManager", "init " + appId + " for " + context.getPackageName());
    }
}
