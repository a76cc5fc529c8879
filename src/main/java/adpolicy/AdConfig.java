package adpolicy;

import android.util.Log;

import com.obmerel.weather.WetherApp;
import com.obmerel.weather.bean.ConfigInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import util.JsonUtils;

/**
 * The app config (assets/app_config.json): ConfigInfo's fields plus the channel and brand that
 * the ad policy was issued for and the app's key for the weather API. A missing or broken asset
 * leaves the defaults.
 */
public class AdConfig extends ConfigInfo {
    public static final String ASSET = "app_config.json";

    private static AdConfig current = new AdConfig();

    private String channel;
    private String brand;
    private String appKey;

    public String getChannel() {
        return channel;
    }

    public String getBrand() {
        return brand;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Whether a download from a native ad asks the user first.
     */
    public boolean isDownloadConfirm() {
        return isDownloadApkPopupNative();
    }

    public static AdConfig get() {
        return current;
    }

    public static void init() {
        try (InputStream in = WetherApp.getInstance().getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            AdConfig config = JsonUtils.fromJson(out.toString("UTF-8"), AdConfig.class);
            if (config != null) {
                current = config;
            }
        } catch (Exception e) {
            Log.e("AdConfig", "no app config: " + e);
        }
    }
}
