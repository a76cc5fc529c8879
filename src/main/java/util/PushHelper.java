package util;

import android.app.Application;
import android.content.Context;

import com.obmerel.weather.WetherApp;
import com.umeng.commonsdk.UMConfigure;

/**
 * Sets up the push SDK: the pre-init on the main thread, the full init on a background thread.
 */
public final class PushHelper {
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";

    private PushHelper() {
    }

    public static void initPush(Application application) {
        UMConfigure.preInit(application, APP_KEY, WetherApp.getInstance().getChannel());
    }

    public static void init(Context context) {
        UMConfigure.init(context, APP_KEY, WetherApp.getInstance().getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Push runs only in builds whose channel leaves the SDKs on.
     */
    public static boolean isEnabled(Context context) {
        return WetherApp.getInstance().isSdkEnabled();
    }
}
