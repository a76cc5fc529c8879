package adpolicy;

import android.content.Context;

import com.obmerel.weather.WetherApp;
import com.obmerel.weather.bean.AdPolicyInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.AdShowRecorder;

/**
 * The ad policy of this build, as the app config gives it: one policy per ad place, and the
 * rules that limit how often a place shows. Intervals are in seconds; show counts are per day.
 */
public class AdPolicyManager {
    private static final AdPolicyManager INSTANCE = new AdPolicyManager();

    public static AdPolicyManager getInstance() {
        return INSTANCE;
    }

    public static AdConfig getSettings() {
        return AdConfig.get();
    }

    public AdConfig getPolicy() {
        return AdConfig.get();
    }

    public String getChannelName() {
        return getPolicy().getChannel();
    }

    public String getBrand() {
        return getPolicy().getBrand();
    }

    public String getAppKey() {
        return getPolicy().getAppKey();
    }

    public String getDefaultCityCode() {
        return getPolicy().getCityId();
    }

    public String getProvidedBy() {
        return getPolicy().getProvidedBy();
    }

    /**
     * Ads run when the build's SDKs are on and the config has ad places.
     */
    public boolean isAdEnabled() {
        return WetherApp.getInstance().isSdkEnabled() && getPolicy().getAd() != null && !getPolicy().getAd().isEmpty();
    }

    /**
     * The policy of a place. A place the config does not list gets an empty policy, whose
     * platform matches no SDK, so it shows no ad.
     */
    public AdPolicyInfo getPolicyInfo(String placeId) {
        return find(placeId, null);
    }

    /**
     * The splash policy: the place of type "splash".
     */
    public AdPolicyInfo getPolicyInfo() {
        return find(null, "splash");
    }

    private AdPolicyInfo find(String placeId, String type) {
        if (getPolicy().getAd() != null) {
            for (AdPolicyInfo info : getPolicy().getAd()) {
                if (placeId != null ? placeId.equals(info.getPlaceId()) : type.equals(info.getType())) {
                    return info;
                }
            }
        }
        return new AdPolicyInfo();
    }

    /**
     * True when the ad under adKey was last shown at least intervalShow seconds ago, or never.
     */
    public boolean canShow(String adKey, long intervalShow) {
        long last = AdShowRecorder.getLong(context(), adKey, 0);
        return System.currentTimeMillis() - last >= intervalShow * 1000;
    }

    public int getShowCount(String placeId) {
        return AdShowRecorder.getInt(context(), countKey(placeId), 0);
    }

    public void recordShow(String placeId) {
        AdShowRecorder.saveInt(context(), countKey(placeId), getShowCount(placeId) + 1);
    }

    private static String countKey(String placeId) {
        return "show_count_" + placeId + "_" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    private static Context context() {
        return WetherApp.getInstance();
    }
}
