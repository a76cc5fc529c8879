package ad.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import util.AdLogger;

/**
 * Starts the ad SDK once the user has agreed to the privacy notice, and hands out its ad
 * manager.
 */
public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appId) {
        TTAdSdk.init(context, appId);
        AdLogger.i("AdSdkManager", "init " + appId + " for " + context.getPackageName());
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public TTAdNative createAdNative(Activity activity) {
        return getAdManager().createAdNative(activity);
    }
}
