/*
 * Loads and shows full-screen video ads through the TTAdSdk loader, gated by the placement's
 * policy from AdPolicyManager. setup stores the placement id and key, looks up the policy, and
 * stops early when the show interval or the maximum show count blocks it. Otherwise it builds a
 * slot chosen by platform id, and loadAd requests the ad. The load listener keeps
 * fullScreenVideoAd and adCached in step: a load stores the ad and clears the flag, the cache
 * callback sets it, and show plays only when both are present, then clears the flag. show reads
 * the policy and keys that setup stores, so setup must run first.
 */
package ad.fullscreen;

import android.app.Activity;

import com.obmerel.weather.bean.AdPolicyInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import adpolicy.AdPolicyManager;
import util.AdEventTracker;
import util.AdLogger;
import util.AdShowRecorder;

public class InterstitialAdManager {
    private static final String TAG_NAME = "测试--AdNewInterstitialManager";

    public Activity activity;
    public TTAdNative adNative;
    /**
     * Set on the first active-download callback and cleared by onIdle, so the progress message is
     * logged once per download run.
     */
    public boolean downloading = false;
    /**
     * Always true unless a caller changes it. It selects the slot variant that declares an
     * accepted express view size of 500 by 500.
     */
    public boolean expressAd = true;
    /**
     * True only between a cache callback and the next show, load or error. show refuses to play
     * while this is false.
     */
    public boolean adCached = false;
    public String placeId;
    public String adKey;

    /**
     * Holds the most recently loaded or cached ad. It is not cleared on error or after showing, so
     * show's null check only catches the case where no ad ever arrived.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Filled by setup. show dereferences it without a null check, so show before setup fails.
     */
    public AdPolicyInfo adPolicyInfo;

    /**
     * Creates the SDK's native loader bound to this activity once; every later load reuses it.
     */
    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }


    /**
     * Releases the mediation resources of the last stored ad, if there is one, and drops the
     * activity reference this object holds.
     */
    public void destroy() {
        if (fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null) {
            fullScreenVideoAd.getMediationManager().destroy();
        }
        activity = null;
    }

    /**
     * Asynchronous: nothing is returned, and every result arrives through the listener below.
     * showOnLoaded is captured so that the cache callback can start playback itself.
     */
    public final void loadAd(AdSlot adSlot, boolean showOnLoaded) {

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.log(TAG_NAME, "onError: " + code + ", " + message);
                // A failed load leaves any older ad in fullScreenVideoAd. Clearing the flag still
                // stops show from playing it.
                adCached = false;

                AdEventTracker.trackEventDetail(activity, "1056", "error", code + ", " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AdLogger.log(TAG_NAME, "onFullScreenVideoAdLoad");
                AdLogger.log(TAG_NAME, "FullVideoAd loaded  广告类型：" + typeName(ad.getFullVideoAdType()));
                // A freshly loaded ad is not yet cached, so the flag stays false until
                // onFullScreenVideoCached sets it.
                adCached = false;
                fullScreenVideoAd = ad;
                if (fullScreenVideoAd != null) {
                    MediationPrintUtils.printLoadInfo(fullScreenVideoAd.getMediationManager());
                }
                AdEventTracker.trackEvent(activity, "1056", "loaded");

                // Show, bar-click and skip events are both logged and reported to the tracker.
                // Close and complete are only logged.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        AdLogger.log(TAG_NAME, "FullVideoAd show");
                        AdEventTracker.trackEvent(activity, "1057", "adshow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.log(TAG_NAME, "FullVideoAd bar click");
                        AdEventTracker.trackEvent(activity, "1058", "videobarclick");

                    }

                    @Override
                    public void onAdClose() {
                        AdLogger.log(TAG_NAME, "FullVideoAd close");

                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger.log(TAG_NAME, "FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdLogger.log(TAG_NAME, "FullVideoAd skipped");
                        AdEventTracker.trackEvent(activity, "1058", "skip");
                    }
                });
                // The download listener only logs and updates the downloading flag. No ad state
                // changes here.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        AdLogger.log("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        // The guard makes the message below appear once, not on every progress
                        // tick, until onIdle resets the flag.
                        if (!downloading) {
                            downloading = true;
                            AdLogger.log(TAG_NAME, "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        AdLogger.log("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        AdLogger.log(TAG_NAME, "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        AdLogger.log("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        AdLogger.log(TAG_NAME, "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AdLogger.log("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        AdLogger.log(TAG_NAME, "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AdLogger.log("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        AdLogger.log(TAG_NAME, "安装完成，点击下载区域打开");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                AdLogger.log(TAG_NAME, "onFullVideoCached....缓存成功！");
                // This is the only place the flag becomes true, which makes the cached ad eligible
                // for show.
                adCached = true;
                fullScreenVideoAd = ad;
                AdEventTracker.trackEvent(activity, "1056", "cached");
                // With showOnLoaded set, the ad plays as soon as caching finishes. show still
                // applies the interval and count checks, so it may return without playing.
                if (showOnLoaded && fullScreenVideoAd != null && adCached) {
                    show();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                AdLogger.log(TAG_NAME, "onFullScreenVideoCached");

            }
        });
    }

    public final void loadFullScreenVideo(String codeId, int videoOrient, boolean showOnLoaded) {
        // showOnLoaded picks LOAD for immediate display and PRELOAD for a background fetch.
        TTAdLoadType loadType = TTAdLoadType.PRELOAD;
        if (showOnLoaded) {
            loadType = TTAdLoadType.LOAD;
        }
        // The two slots differ only in the 500 by 500 express size. Both request a muted ad with a
        // mediation volume of 0.7.
        AdSlot adSlot = expressAd ?
                new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setUserID("user123")
                        .setExpressViewAcceptedSize(500, 500)
                        .setSupportDeepLink(true)
                        .setOrientation(videoOrient)
                        .setAdLoadType(loadType)
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setMuted(true)
                                .setVolume(0.7f).build())
                        .build() :
                new AdSlot.Builder().setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setUserID("user123")
                        .setOrientation(videoOrient)
                        .setAdLoadType(loadType)
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setMuted(true)
                                .setVolume(0.7f).build())
                        .build();
        loadAd(adSlot, showOnLoaded);
    }

    /**
     * Maps the SDK's full-video type to a log label. For example, typeName(1) yields the Playable
     * label ending in "type=1", and 5 falls to the default label.
     */
    public final String typeName(int type) {
        switch (type) {
            case 0:
                return "普通全屏视频，type=" + type;
            case 1:
                return "Playable全屏视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

    /**
     * Entry point: it must run before show, since show relies on the fields set here. Both checks
     * return before any load. For example, with a maximum count of 3 and a recorded count of 3,
     * the test 3 <= 3 holds and nothing loads.
     */
    public void setup(boolean showOnLoaded,String placeId,String adKey) {
        this.placeId = placeId;
        this.adKey = adKey;
        adPolicyInfo = AdPolicyManager.getInstance().getPolicyInfo(placeId);
        // 检查展示间隔
        if (!AdPolicyManager.getInstance().canShow(adKey,adPolicyInfo.getAdInfo().getIntervalShow())) {
            return;
        }

        // 检查展示次数
        if (adPolicyInfo.getAdInfo().getMaxCount() <= AdPolicyManager.getInstance().getShowCount(placeId)) {
            return;
        }

        String codeId = adPolicyInfo.getAdInfo().getPosId();

        // A platform id other than "2" or "50" loads nothing, yet the log line below still runs.
        // Both branches use orientation value 1.
        if ("2".equals(adPolicyInfo.getPlatformId())) {
            loadExpressAd(codeId, 1, showOnLoaded);
        } else if ("50".equals(adPolicyInfo.getPlatformId())) {
            loadFullScreenVideo(codeId, 1, showOnLoaded);
        }

        AdLogger.log(TAG_NAME, adPolicyInfo.getPlatformId() +"--codeId: " + codeId);
    }

    /**
     * Follows the same load-type rule as loadFullScreenVideo, but its slots carry no user id and
     * no mediation settings.
     */
    public final void loadExpressAd(String codeId, int videoOrient, boolean showOnLoaded) {
        TTAdLoadType loadType = TTAdLoadType.PRELOAD;
        if (showOnLoaded) {
            loadType = TTAdLoadType.LOAD;
        }
        AdSlot adSlot = expressAd ?
                new AdSlot.Builder().setCodeId(codeId)
                        .setExpressViewAcceptedSize(500, 500)
                        .setSupportDeepLink(true)
                        .setOrientation(videoOrient)
                        .setAdLoadType(loadType)
                        .build() :
                new AdSlot.Builder().setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setOrientation(videoOrient)
                        .setAdLoadType(loadType)
                        .build();

        loadAd(adSlot, showOnLoaded);
    }


    /**
     * Plays the stored ad, but only if it is cached and the policy still allows a show. Each
     * blocked case returns silently, except the two logged ones.
     */
    public void show() {

        // Catches show being called before any load or cache callback has stored an ad.
        if (fullScreenVideoAd == null) {
            AdLogger.log(TAG_NAME, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        // 检查展示间隔
        if (!AdPolicyManager.getInstance().canShow(adKey, adPolicyInfo.getAdInfo().getIntervalShow())) {
            return;
        }

        // 检查展示次数
        if (adPolicyInfo.getAdInfo().getMaxCount() <= AdPolicyManager.getInstance().getShowCount(placeId)) {
            return;
        }

        // The platform filter matches setup's. For any other id, show does nothing and logs
        // nothing.
        if ("2".equals(adPolicyInfo.getPlatformId()) || "50".equals(adPolicyInfo.getPlatformId())) {
            // Playback needs both a loaded ad and a finished cache. A load without a cache
            // callback, or a second show() on the same ad, only logs a warning and records nothing.
            if (fullScreenVideoAd != null && adCached) {
                // 记录展示信息
                AdShowRecorder.record(activity, adKey, System.currentTimeMillis());
                // Both the timestamped record and the count are written before playback starts, so
                // they are kept even if the SDK then fails to display the ad.
                AdPolicyManager.getInstance().recordShow(placeId);
                fullScreenVideoAd.showFullScreenVideoAd(activity);
                // The mediation details are printed only for platform "50", the same one that
                // loads through loadFullScreenVideo.
                if ("50".equals(adPolicyInfo.getPlatformId())) {
                    if (fullScreenVideoAd != null) {
                        MediationPrintUtils.print(TAG_NAME, fullScreenVideoAd.getMediationManager());
                    }
                }
                // Clearing the flag means each cached ad plays at most once through this method. A
                // new load and cache are needed for the next show.
                adCached = false;
            } else {
                AdLogger.logWarning(TAG_NAME, "请先加载广告");
            }
        }

    }
}
