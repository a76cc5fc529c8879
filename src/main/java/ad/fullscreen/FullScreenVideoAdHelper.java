/*
 * Loads and shows one full-screen video ad for an ad type, picking the SDK from the platform id in
 * the policy that AdPolicyManager returns for that type. loadAd stores the type and key and checks
 * the show interval and show count. It then routes id "1" to a RewardVideoAD load, and ids "2" and
 * "50" to a TTAdNative full-screen load, plain or with mediation settings. SDK callbacks store the
 * ad and set the shared isLoaded flag, and with autoShow they call showAd, which repeats the
 * policy checks, records the show and displays it. Load errors, policy refusals and the ad's own
 * close report back through closeListener, so set it before loadAd.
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
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;
import java.util.Map;

import adpolicy.AdPolicyManager;
import util.AdEventTracker;
import util.AdLogger;
import util.AdShowRecorder;

/**
 * 穿山甲全屏视频广告工具类
 */

public class FullScreenVideoAdHelper {

    /**
     * Host activity used to build the TT loader, track events, record shows and display ads.
     * destroy sets it to null.
     */
    public Activity activity;
    /**
     * Created once in the constructor; loadSlot sends every full-screen request through it.
     */
    public TTAdNative mTTAdNative;
    /**
     * Set when the download listener first reports active progress and cleared on idle. It only
     * gates the one-time "downloading" log line.
     */
    public boolean mIsDownloading = false;

    //Express模板广告尺寸请根据实际需求传入
    //Normal模板广告忽略尺寸（传入·0即可）。使用Normal模版是为了获取更翔实、规范的广告数据，如视频、图片、文字、icon、button、下载类型等。
    public boolean mIsExpress = true;

    //广告是否已加载完成
    public boolean isLoaded;

    /**
     * Notified when the flow ends: the ad closed, a load failed, or a policy or state check
     * refused the show. It may be null, and each call site checks it.
     */
    public AdCloseListener closeListener;

    /**
     * Ad type from loadAd. It keys the policy lookup and the show counter that AdPolicyManager
     * reads and increments.
     */
    public String adType;
    /**
     * Key from loadAd. It is used for the interval check in canShow and for the timestamp
     * AdShowRecorder stores.
     */
    public String adKey;

    /**
     * Last TT ad from the load or cache callback. showAd uses it for platforms "2" and "50", and
     * destroy releases its mediation manager.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Policy for adType, fetched in loadAd. showAd reads the platform id, interval and max count
     * from it, and returns without any callback while it or its platform id is null.
     */
    public AdPolicyInfo adPolicyInfo;
    /**
     * Built by loadRewardVideo for platform "1". showAd checks hasShown and isValid on it before
     * displaying it.
     */
    public RewardVideoAD rewardVideoAd;

    /**
     * The TT loader is bound to the activity given here, so each helper serves the activity it was
     * built with.
     */
    public FullScreenVideoAdHelper(Activity activity) {

        this.activity = activity;

        //1.创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

    }

    //加载全屏视频广告
    public final void loadSlot(AdSlot adSlot, boolean autoShow) {

        // Results arrive through the listener below. The load callback stores the ad but leaves
        // isLoaded false. Only the cache callback with the ad sets isLoaded and can auto-show.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed request logs and tracks the code and message, then ends the flow
                // through closeListener. No retry is made.
                AdLogger.info("测试--AdFullScreenVideo", "onError: " + code + ", " + message);
                AdEventTracker.track(activity, "1050", "error", code + ", " + message);
                if (closeListener != null) {
                    closeListener.onAdClose();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AdLogger.info("测试--AdFullScreenVideo", "onFullScreenVideoAdLoad 加载成功！");
                AdLogger.info("测试--AdFullScreenVideo", "FullVideoAd loaded  广告类型：" + describeType(ad.getFullVideoAdType()));
                AdEventTracker.track(activity, "1050", "load");
                fullScreenVideoAd = ad;
                // Keeps the ad unshowable until its video is cached, so showAd refuses an ad that
                // has only reached this callback.
                isLoaded = false;

                if (fullScreenVideoAd != null) {
                    MediationPrintUtils.printLoadInfo(fullScreenVideoAd.getMediationManager());
                }

                // These events only log and track, except close, which hands control back to the
                // caller through closeListener.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdLogger.info("测试--AdFullScreenVideo", "FullVideoAd show");
                        AdEventTracker.track(activity, "1051", "adshow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.info("测试--AdFullScreenVideo", "FullVideoAd bar click");
                        AdEventTracker.track(activity, "1052", "videobarclick");
                    }

                    @Override
                    public void onAdClose() {
                        AdLogger.info("测试--AdFullScreenVideo", "FullVideoAd close");
                        if (closeListener != null) {
                            closeListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger.info("测试--AdFullScreenVideo", "FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdLogger.info("测试--AdFullScreenVideo", "FullVideoAd skipped");
                        AdEventTracker.track(activity, "1052", "adskip");
                    }
                });

                //如果是下载类型的广告，可以注册下载监听器
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Resetting on idle lets the next active-progress call log the downloading
                        // hint again.
                        mIsDownloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        AdLogger.info("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        // Logs the hint only on the change into downloading, not on every progress
                        // update.
                        if (!mIsDownloading) {
                            mIsDownloading = true;
                            AdLogger.info("测试--AdFullScreenVideo", "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        AdLogger.info("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        AdLogger.info("测试--AdFullScreenVideo", "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        AdLogger.info("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        AdLogger.info("测试--AdFullScreenVideo", "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AdLogger.info("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        AdLogger.info("测试--AdFullScreenVideo", "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AdLogger.info("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        AdLogger.info("测试--AdFullScreenVideo", "安装完成，点击下载区域打开");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // This overload without the ad only logs. The overload below stores the ad and
                // enables showing.
                AdLogger.info("测试--AdFullScreenVideo", "onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                AdLogger.info("测试--AdFullScreenVideo", "onFullScreenVideoCached 缓存成功！");
                AdEventTracker.track(activity, "1050", "cached");
                // Overwrites the stored ad with the cached one and marks it showable. This is the
                // one place in the TT path where isLoaded becomes true.
                fullScreenVideoAd = ad;
                isLoaded = true;

                // With autoShow the ad is shown as soon as it is cached. Otherwise the caller must
                // call showAd later.
                if (autoShow && fullScreenVideoAd != null) {
                    if (isLoaded) {
                        showAd();
                    }
                }
            }
        });

    }

    /**
     * Single callback that signals the ad flow has finished, whatever the outcome.
     */
    public interface AdCloseListener {
        void onAdClose();
    }

    //创建聚合广告请求参数AdSlot并加载
    public final void loadMediationAd(String codeId, int direction, boolean autoShow) {

        //加载聚合广告
        // AdSlot 广告参数
        AdSlot adSlot;
        // Express and normal slots differ only in the 500x500 dp accepted size. Both carry the
        // same user id and mediation settings.
        if (mIsExpress) {

            // autoShow true requests TTAdLoadType.LOAD and false requests PRELOAD. The mediation
            // slot asks for muted playback at volume 0.7.
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setUserID("user123")
                    //模板广告需要设置期望个性化模板广告的大小,单位dp
                    .setExpressViewAcceptedSize(500, 500)
                    .setSupportDeepLink(true)
                    .setOrientation(direction)
                    .setAdLoadType(autoShow ? TTAdLoadType.LOAD : TTAdLoadType.PRELOAD)
                    .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).build())
                    .build();
        } else {

            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setUserID("user123")
                    .setSupportDeepLink(true)
                    .setOrientation(direction)
                    .setAdLoadType(autoShow ? TTAdLoadType.LOAD : TTAdLoadType.PRELOAD)
                    .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).build())
                    .build();
        }

        // autoShow is passed on so the cache callback in loadSlot can decide whether to show
        // immediately.
        loadSlot(adSlot, autoShow);
    }

    //创建广告请求参数AdSlot并加载
    public final void loadPlainAd(String codeId, int direction, boolean autoShow) {

        AdSlot adSlot;
        // Same slot as loadMediationAd but without the user id and without a mediation slot.
        if (mIsExpress) {

            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    //模板广告需要设置期望个性化模板广告的大小,单位dp
                    .setExpressViewAcceptedSize(500, 500)
                    .setSupportDeepLink(true)
                    .setOrientation(direction)
                    .setAdLoadType(autoShow ? TTAdLoadType.LOAD : TTAdLoadType.PRELOAD)
                    .build();
        } else {

            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setOrientation(direction)
                    .setAdLoadType(autoShow ? TTAdLoadType.LOAD : TTAdLoadType.PRELOAD)
                    .build();
        }

        loadSlot(adSlot, autoShow);
    }

    /**
     * Releases the TT ad's mediation manager when one is present, then drops the activity
     * reference.
     */
    public void destroy() {
        if (fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null) {
            fullScreenVideoAd.getMediationManager().destroy();
        }
        activity = null;
    }

    /**
     * Checks run in this order: an ad object exists, the policy has a platform id, the interval
     * for adKey allows a show, and the count for adType is below the maximum. Only then is the
     * platform branch chosen.
     */
    public void showAd() {

        // Before any load this returns silently; the policy checks below end the flow through
        // closeListener.
        if (fullScreenVideoAd == null && rewardVideoAd == null) {

            AdLogger.info("测试--AdFullScreenVideo", "请先加载广告或等待广告加载完毕后再调用show方法");

            return;
        }

        // Returns without notifying closeListener. loadAd is what fills adPolicyInfo.
        if (adPolicyInfo == null || adPolicyInfo.getPlatformId() == null) {

            return;
        }

        //拦截是否可以显示广告
        if (!AdPolicyManager.getInstance().canShow(adKey, adPolicyInfo.getAdInfo().getIntervalShow())) {
            if (closeListener != null) {
                closeListener.onAdClose();
            }
            return;
        }

        //拦截广告次数
        int currentCount = AdPolicyManager.getInstance().getShowCount(adType);

        // Example: a max count of 3 with 3 recorded shows gives 3 <= 3, so the show is refused and
        // the flow ends. With 2 recorded shows it continues.
        if (adPolicyInfo.getAdInfo().getMaxCount() <= currentCount) {
            if (closeListener != null) {
                closeListener.onAdClose();
            }
            return;
        }

        if ("1".equals(adPolicyInfo.getPlatformId())) {

            // isLoaded is shared with the TT path. For platform "1" it is set by onADLoad in
            // loadRewardVideo.
            if ((isLoaded) && (rewardVideoAd != null)) {

                if (!rewardVideoAd.hasShown()) {

                    // A loaded ad that is no longer valid is not shown. The flow ends through
                    // closeListener, and a new load is needed.
                    if (rewardVideoAd.isValid()) {//判断广告是否有效

                        //记录广告展示时间
                        AdShowRecorder.record(activity, adKey, System.currentTimeMillis());
                        //记录广告展示次数
                        AdPolicyManager.getInstance().recordShow(adType);
                        // Time and count are recorded before the display call, so later canShow
                        // and getShowCount checks include this show.
                        rewardVideoAd.showAD(activity);
                    } else {
                        AdLogger.error("测试--AdFullScreenVideo", "激励视频广告已过期，请再次请求广告后进行广告展示！");

                        if (closeListener != null) {
                            closeListener.onAdClose();
                        }
                    }
                } else {
                    AdLogger.error("测试--AdFullScreenVideo", "此条广告已经展示过，请再次请求广告后进行广告展示！");
                    if (closeListener != null) {
                        closeListener.onAdClose();
                    }
                }
            } else {
                AdLogger.error("测试--AdFullScreenVideo", "成功加载广告后再进行广告展示！");
                if (closeListener != null) {
                    closeListener.onAdClose();
                }

            }
        } else if ("2".equals(adPolicyInfo.getPlatformId()) || "50".equals(adPolicyInfo.getPlatformId())) {

            // Needs both the ad object and the cached flag.
            if (fullScreenVideoAd != null && isLoaded) {

                //记录广告展示时间
                AdShowRecorder.record(activity, adKey, System.currentTimeMillis());
                //记录广告展示次数
                AdPolicyManager.getInstance().recordShow(adType);
                //该方法直接展示广告
                fullScreenVideoAd.showFullScreenVideoAd(activity);

                //聚合api
                if ("50".equals(adPolicyInfo.getPlatformId())) {
                    // For the mediation platform "50", the mediation manager's details are printed
                    // after the ad is shown.
                    if (fullScreenVideoAd != null) {
                        MediationPrintUtils.print("测试--AdFullScreenVideo", fullScreenVideoAd.getMediationManager());
                    }
                }

                // The ad counts as not loaded after a show, so one ad object is never shown twice;
                // the reference stays for destroy. A new cache callback makes it showable again.
                isLoaded = false;

            } else {
                AdLogger.error("测试--AdFullScreenVideo", "请先加载广告");

                if (closeListener != null) {
                    closeListener.onAdClose();
                }
            }
        } else {
            // Platform ids other than "1", "2" and "50" cannot be shown and end the flow at once.
            if (closeListener != null) {
                closeListener.onAdClose();
            }
        }

    }

    /**
     * Set this before loadAd, because policy refusals inside loadAd call the listener
     * synchronously.
     */
    public void setCloseListener(AdCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Stores type and key for showAd, then applies the same interval and count checks as showAd
     * before any request. A blocked ad is therefore never loaded.
     */
    public void loadAd(boolean autoShow, String type, String key) {

        adType = type;
        adKey = key;

        //获取广告策略
        adPolicyInfo = AdPolicyManager.getInstance().getPolicyInfo(type);

        //拦截是否可以显示广告
        if (!AdPolicyManager.getInstance().canShow(key, adPolicyInfo.getAdInfo().getIntervalShow())) {
            if (closeListener != null) {
                closeListener.onAdClose();
            }
            return;
        }

        //拦截广告次数
        int currentCount = AdPolicyManager.getInstance().getShowCount(type);

        // Same max-count rule as in showAd. A load whose show would be refused ends here instead.
        if (adPolicyInfo.getAdInfo().getMaxCount() <= currentCount) {
            if (closeListener != null) {
                closeListener.onAdClose();
            }
            return;
        }

        // The position id from the policy becomes the SDK code id. Both TT paths pass direction 1.
        String codeId = adPolicyInfo.getAdInfo().getPosId();
        if ("1".equals(adPolicyInfo.getPlatformId())) {
            //加载激励视频
            loadRewardVideo(codeId, autoShow);

        } else if ("2".equals(adPolicyInfo.getPlatformId())) {
            //加载穿山甲-全屏
            loadPlainAd(codeId, 1, autoShow);


        } else if ("50".equals(adPolicyInfo.getPlatformId())) {
            //加载穿山甲-聚合
            loadMediationAd(codeId, 1, autoShow);

        }

        // An unrecognised platform id starts no load and calls no listener. Only this log line
        // runs for it.
        AdLogger.info("测试--AdFullScreenVideo", adPolicyInfo.getPlatformId() + "--codeId: " + codeId);
    }

    public final void loadRewardVideo(String codeId, boolean autoShow) {

        // Replaces any earlier reward ad object. The listener below sets isLoaded on load and,
        // with autoShow, calls showAd once the video is cached.
        rewardVideoAd = new RewardVideoAD(activity, codeId, new RewardVideoADListener() {

            @Override
            public void onADClick() {
                AdLogger.debug("测试--AdFullScreenVideo", "onADClick");
                AdEventTracker.track(activity, "1055", "adclick");
            }

            @Override
            public void onADClose() {

                AdLogger.debug("测试--AdFullScreenVideo", "onADClose");
                if (closeListener != null) {
                    closeListener.onAdClose();
                }
            }

            @Override
            public void onADExpose() {

                AdLogger.debug("测试--AdFullScreenVideo", "onADExpose");
            }

            @Override
            public void onADLoad() {

                // Load marks the ad ready, but auto-showing waits for onVideoCached.
                isLoaded = true;

                AdLogger.info("测试--AdFullScreenVideo", "eCPMLevel = " + rewardVideoAd.getECPMLevel());

            }

            @Override
            public void onADShow() {

                AdLogger.debug("测试--AdFullScreenVideo", "onADShow");
                AdEventTracker.track(activity, "1054", "onADShow");
            }

            // Like the TT load error, this error path calls closeListener.
            @Override
            public void onError(AdError adError) {

                String errorMsg = String.format(Locale.getDefault(), "onError, error code: %d, " +
                        "error msg: %s", adError.getErrorCode(), adError.getErrorMsg());

                AdLogger.error("测试--AdFullScreenVideo", errorMsg);
                AdEventTracker.track(activity, "1053", "error", errorMsg);
                if (closeListener != null) {
                    closeListener.onAdClose();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                AdLogger.debug("测试--AdFullScreenVideo", "onReward");

            }

            @Override
            public void onVideoCached() {

                AdLogger.debug("测试--AdFullScreenVideo", "onVideoCached");
                AdEventTracker.track(activity, "1053", "cached");

                // showAd still requires isLoaded from onADLoad, hasShown false and isValid true.
                // Otherwise it ends the flow through closeListener.
                if (autoShow) {
                    showAd();
                }

            }

            @Override
            public void onVideoComplete() {

                AdLogger.debug("测试--AdFullScreenVideo", "onVideoComplete");

            }
        }, false);

        // The request starts only here, after the listener is attached to the ad object.
        rewardVideoAd.loadAD();
    }

    //全屏视频类型描述
    public final String describeType(int type) {
        // Maps the SDK's full-video type code to a log label. For example, 1 gives
        // "Playable全屏视频，type=1", and an unlisted code such as 7 gives "未知类型+type=7".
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

}
