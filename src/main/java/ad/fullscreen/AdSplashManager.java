/*
 * Chooses one of three splash-ad paths from the current ad policy, loads the ad, places it in the
 * given container and reports the outcome through SplashAdCallback. loadSplash reads the position
 * id and platform id from the AdPolicyInfo captured in the constructor. It sends platform "1" to
 * the SplashAD path, "2" to the direct TTAdNative path and "50" to the mediation path, which waits
 * and then reuses the same slot loader as "2". The instance fields are shared between steps:
 * ttAdNative must exist before loadCsjSplashWithSlot runs, and callback is read only when each
 * event fires. Loads, shows, clicks and errors are also reported to AdEventTracker.
 */
package ad.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.obmerel.weather.bean.AdPolicyInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import adpolicy.AdPolicyManager;
import util.AdEventTracker;
import util.AdLogger;
import util.ViewUtils;

public class AdSplashManager {
    public static String TAG = "测试--AdSplashManager";
    public Activity activity;
    public ViewGroup container;
    /**
     * Captured once at construction, so a policy change afterwards is not seen by this instance;
     * the platform checks in the show and render handlers read this same snapshot.
     */
    public AdPolicyInfo policyInfo;
    /**
     * Set by loadCsjSplash or loadMediationSplash; loadCsjSplashWithSlot dereferences it, so
     * calling that loader before either of them fails.
     */
    public TTAdNative ttAdNative;
    /**
     * Keeps the last rendered ad referenced after the render listener has returned.
     */
    public CSJSplashAd csjSplashAd;
    /**
     * Assigned before fetchAdOnly because the listener reads this field, not a local, when it
     * shows the ad and logs its level in onADLoaded.
     */
    public SplashAD splashAd;
    /**
     * May be null; every notification below checks it first.
     */
    public SplashAdCallback callback;

    public AdSplashManager(Activity activity, ViewGroup adContainer) {
        this.activity = activity;
        this.container = adContainer;

        policyInfo = AdPolicyManager.getInstance().getPolicyInfo();
    }

    /**
     * Builds a full-screen slot without mediation settings and hands it to the shared loader; if
     * the SDK manager is unavailable it reports the event and fails at once without loading.
     */
    public final void loadCsjSplash(final String codeId) {
        if (TTAdSdk.getAdManager() == null) {
            AdEventTracker.reportEvent(activity, "1064");
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(ViewUtils.getScreenWidth(activity), ViewUtils.getScreenHeight(activity)).setExpressViewAcceptedSize(400, 0).setSupportDeepLink(true).build();

        loadCsjSplashWithSlot(codeId, slot);
    }

    /**
     * A position id of "0" means no ad and fails immediately; any platform id other than the three
     * handled ones also fails. For example, platform "50" with id "x" leads to
     * loadMediationSplash("x"), whose load starts half a second later.
     */
    public void loadSplash() {
        String codeId = policyInfo.getAdInfo().getPosId();
        if ("0".equals(codeId)) {
            AdLogger.log(TAG, "0, no native");
            if (callback != null) {
                callback.onFail();
            }
            return;
        }

        String platformId = policyInfo.getPlatformId();
        if ("1".equals(platformId)) {
            // Exceptions thrown while starting a load are caught and printed here rather than
            // passed to the caller.
            try {
                loadGdtSplash(codeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("2".equals(platformId)) {
            try {
                loadCsjSplash(codeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("50".equals(platformId)) {
            try {
                loadMediationSplash(codeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (callback != null) {
                callback.onFail();
            }
        }
        // Logged for every platform branch, including the failing one, after the load has been
        // started.
        AdLogger.log(TAG, policyInfo.getPlatformId() + "--codeId: " + codeId);
    }

    /**
     * 拉取开屏广告并展示到容器中.
     */
    public final void loadGdtSplash(final String codeId) {
        // Maps SDK events to tracking and to SplashAdCallback: a dismissal becomes onClose, a
        // successful fetch shows the ad and reports onSuccess, and no fill reports onFail.
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADClicked() {
                AdLogger.log("AD_DEMO", "SplashADClicked clickUrl");
                AdEventTracker.report(activity, "1034", "adclicked");
            }

            /**
             * 开屏广告成功展示
             */
            @Override
            public void onADPresent() {
                AdLogger.log("AD_DEMO", "SplashADPresent");
                AdEventTracker.report(activity, "1033", "adshow");
            }

            /**
             * 倒计时回调，返回广告还将被展示的剩余时间。
             *
             * @param millisUntilFinished 剩余毫秒数
             */
            @Override
            public void onADTick(long millisUntilFinished) {
                AdLogger.log("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
            }

            /**
             * 开屏广告消失
             */
            @Override
            public void onADDismissed() {
                AdLogger.log("AD_DEMO", "SplashADDismissed");
                if (callback != null) {
                    callback.onClose();
                }
            }

            /**
             * 开屏广告拉取成功
             *
             * @param expireTimestamp 广告的过期时间
             */
            @Override
            public void onADLoaded(long expireTimestamp) {
                AdLogger.log("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAd.getECPMLevel());
                AdEventTracker.report(activity, "1032", "success");
                // A fetched ad is shown only now; a show requested before the fetch shows nothing.
                splashAd.showAd(container);
                if (callback != null) {
                    // On this path success is reported as soon as the ad is loaded and handed to
                    // the container, not when it is shown.
                    callback.onSuccess("1", codeId);
                }
            }

            /**
             * 开屏广告曝光
             */
            @Override
            public void onADExposure() {
                AdLogger.log("AD_DEMO", "SplashADExposure");
            }

            /**
             * 广告无填充
             */
            @Override
            public void onNoAD(AdError error) {
                // The same text, with error code and message, is both logged and attached to the
                // error report.
                String noAdMsg = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg());
                AdLogger.log("AD_DEMO", noAdMsg);
                AdEventTracker.reportError(activity, "1032", "error", noAdMsg);
                if (callback != null) {
                    callback.onFail();
                }
            }
        };
        splashAd = new SplashAD(activity, codeId, listener);
        // The ad is only fetched here; onADLoaded shows it in the container. Load, show and close
        // are all reported through the listener above.
        splashAd.fetchAdOnly();
    }

    /**
     * Shared loader for the direct and mediation paths; the slot built by the caller decides
     * which. Load and render failures both end in onFail. A successful render only places the
     * view, and onSuccess waits for the show event. The trailing 3500 is the load timeout in
     * milliseconds given to loadSplashAd.
     */
    public void loadCsjSplashWithSlot(final String codeId, final AdSlot adSlot) {
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                AdLogger.log(TAG, "onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                AdLogger.log(TAG, "onSplashLoadFail: " + csjAdError.getMsg());
                AdEventTracker.reportError(activity, "1029", "error", csjAdError.getMsg());
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                AdLogger.log(TAG, "onSplashRenderFail: " + csjAdError.getMsg());
                AdEventTracker.reportError(activity, "1029", "error", csjAdError.getMsg());
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A render success that carries no ad object is treated as a failure.
                if (ad == null) {
                    if (callback != null) {
                        callback.onFail();
                    }
                    return;
                }
                AdLogger.log(TAG, "开屏广告请求成功");
                AdEventTracker.report(activity, "1029", "success");
                csjSplashAd = ad;
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        AdLogger.log(TAG, "onSplashAdShow");
                        AdEventTracker.report(activity, "1030", "adshow");
                        if (callback != null) {
                            // Only the direct and mediation paths reach this loader, so any
                            // platform id other than "2" is reported as "50".
                            if (policyInfo.getPlatformId().equals("2")) {
                                callback.onSuccess("2", codeId);
                            } else {
                                callback.onSuccess("50", codeId);
                            }
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        AdLogger.log(TAG, "onSplashAdClick");
                        AdEventTracker.report(activity, "1031", "adclicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        AdLogger.log(TAG, "onSplashAdClose");
                        // Every close is reported with the same label and ends in onClose,
                        // whatever closeType says.
                        AdEventTracker.report(activity, "1031", "adskip");
                        if (callback != null) {
                            callback.onClose();
                        }
                    }
                });
                // 设置下载监听
                csjSplashAd.setDownloadListener(new TTAppDownloadListener() {
                    // 下载中
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The download callbacks only log; they reach neither the tracker nor the
                        // caller's callback.
                        AdLogger.log(TAG, "下载中，点击暂停");
                    }

                    // 下载暂停
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        AdLogger.log(TAG, "下载暂停，点击继续");
                    }

                    // 下载失败
                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        AdLogger.log(TAG, "下载失败，点击重新下载");
                    }

                    // 下载完成
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AdLogger.log(TAG, "安装完成，点击图片打开");
                    }

                    // 安装完成
                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AdLogger.log(TAG, "点击安装");
                    }

                    // 空闲状态
                    @Override
                    public void onIdle() {
                        AdLogger.log(TAG, "点击开始下载");
                    }
                });
                View splashView = csjSplashAd.getSplashView();
                // The view is added only while the container exists and the activity is not
                // finishing; otherwise the caller gets onFail and the ad is never attached.
                if (splashView != null && container != null && !activity.isFinishing()) {
                    // A View can have only one parent, so it is detached from any earlier parent
                    // first; clearing the container leaves the splash view as its only child.
                    ViewUtils.removeFromParent(splashView);
                    container.removeAllViews();
                    container.addView(splashView);
                } else if (callback != null) {
                    callback.onFail();
                }
                if (null != csjSplashAd && policyInfo != null) {
                    // Mediation details are printed only when the policy platform is "50".
                    if ("50".equals(policyInfo.getPlatformId())) {
                        // 打印聚合广告信息
                        MediationPrintUtils.print(TAG, csjSplashAd.getMediationManager());
                    }
                }
            }
        }, 3500);
    }
    /**
     * Implemented by the caller: onSuccess receives the platform id string and position id of the
     * ad that succeeded, onClose follows a dismissal or close, and onFail covers failures to load,
     * render or place the ad.
     */
    public interface SplashAdCallback {
        void onFail();
        void onClose();
        void onSuccess(String type, String posId);
    }

    /**
     * Can be set before or after a load starts, since the handlers read the field only when they
     * fire.
     */
    public void setCallback(SplashAdCallback callback) {
        this.callback = callback;
    }

    /**
     * Uses the same manager guard as loadCsjSplash, but the slot carries an empty MediationAdSlot
     * and the load itself is posted to run 500 ms later.
     */
    public final void loadMediationSplash(final String codeId) {
        if (TTAdSdk.getAdManager() == null) {
            AdEventTracker.reportEvent(activity, "1064");
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(ViewUtils.getScreenWidth(activity), ViewUtils.getScreenHeight(activity))
                .setExpressViewAcceptedSize(400, 0)
                .setSupportDeepLink(true)
                .setMediationAdSlot(new MediationAdSlot
                        .Builder()
                        .build())
                .build();

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread; the delayed load then runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCsjSplashWithSlot(codeId, adSlot);
            }
        }, 500);
    }
}
