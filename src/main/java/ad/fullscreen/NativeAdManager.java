/*
 * Loads one native ad for a given ad position into a caller's FrameLayout, using either the
 * com.qq.e NativeExpressAD loader or the bytedance openadsdk TTAdNative loader, chosen by the
 * platform id in the position's AdPolicyInfo. The constructor looks up the policy and calls
 * initPlatform, which prepares the loader for that platform. loadAd then starts the request, and
 * the SDK callbacks bind listeners, render the first returned ad and put its view into the
 * container. Each newly loaded ad destroys and replaces the one before, and load, render, click,
 * dislike and video events are reported through AdEventTracker under numeric event ids.
 */
package ad.fullscreen;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obmerel.weather.R;
import com.obmerel.weather.bean.AdPolicyInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import adpolicy.AdPolicyManager;
import util.AdEventTracker;
import util.AdLogger;
import util.ViewUtils;

public class NativeAdManager {
    /**
     * Log tag passed to AdLogger for most messages in this class.
     */
    public static String TAG = "测试--AdNativeManager";
    public Activity activity;

    /**
     * Loader for platform "1", built once by loadGdtExpressAd during construction and reused by
     * loadAd for each request.
     */
    public NativeExpressAD nativeExpressAD;
    /**
     * The com.qq.e ad view currently shown; destroyed when a newer one loads and again in release.
     */
    public NativeExpressADView expressADView;
    /**
     * The bytedance feed ad held for platform "50", set by loadCsjFeedAd and bindFeedAd and
     * destroyed in release.
     */
    public TTFeedAd feedAd;
    /**
     * The bytedance express ad held for platform "2", replaced on each successful load and
     * destroyed in release.
     */
    public TTNativeExpressAd expressAd;

    /**
     * adContainer and viewGroup hold the same object from the constructor; because of the cast,
     * the container passed in must be a FrameLayout or construction throws ClassCastException.
     */
    public FrameLayout adContainer;
    public ViewGroup viewGroup;
    /**
     * Used only in the constructor to look up the policy; the loaders read the position id from
     * that policy instead.
     */
    public String codeId = "";

    /**
     * Created by createCsjAdNative for platforms "2" and "50"; both bytedance load methods call it
     * directly, so initPlatform must have run for one of those ids first.
     */
    public TTAdNative adNative;

    /**
     * Time of the last successful load, in milliseconds. bindExpressAd's render logs subtract it
     * from the current time: a load at 10000 and a render at 10350 logs "render suc:350".
     */
    public long loadTime = 0;
    /**
     * Shared by both download listeners so the "downloading" message is logged on the first active
     * callback only; nothing in this class sets it back to false.
     */
    public boolean downloading = false;
    /**
     * Cleared by destroy; each load callback checks it so an ad arriving after destroy is neither
     * shown nor stored.
     */
    public Boolean active = true;
    /**
     * May be null when the policy manager has no entry for codeId; initPlatform and loadAd then do
     * nothing.
     */
    public AdPolicyInfo policyInfo;

    /**
     * The order is required: policyInfo must be assigned before initPlatform, which reads it to
     * pick the loader.
     */
    public NativeAdManager(Activity activity, ViewGroup container, String codeId) {
        this.activity = activity;
        viewGroup = container;
        adContainer = (FrameLayout) container;
        this.codeId = codeId;

        AdPolicyManager policyManager = AdPolicyManager.getInstance();
        policyInfo = policyManager.getPolicyInfo(codeId);
        initPlatform();
    }

    /**
     * Clears the flag before releasing, so a load still in flight is dropped by its callback
     * instead of refilling the fields that release just emptied.
     */
    public void destroy() {
        active = false;
        release();
    }

    /**
     * Destroys each held ad and nulls its field, so a second call destroys nothing more. The two
     * bytedance ads are destroyed inside a try so that an exception from either SDK call is
     * printed instead of escaping; the container's views and the loaders are left as they are.
     */
    public final void release() {
        if (expressADView != null) {
            expressADView.destroy();
            expressADView = null;
        }

        try {
            if (expressAd != null) {
                expressAd.destroy();
                expressAd = null;
            }
            if (feedAd != null) {
                feedAd.destroy();
                feedAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the feed ad and attaches render, dislike, video and download listeners to it. The
     * render listener is what moves the ad's view into the container, so this must run before
     * feedAd.render().
     */
    public final void bindFeedAd(TTFeedAd feedAd) {
        this.feedAd = feedAd;
        // A null ad only logs and returns, leaving feedAd null and no listeners set.
        if (this.feedAd == null) {
            AdLogger.log(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        this.feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                AdLogger.log(TAG, "广告被点击");
                AdEventTracker.track(activity, "1040", "adclick");
            }

            @Override
            public void onAdShow() {
                AdLogger.log(TAG, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AdLogger.log(TAG, "onRenderFail: " + msg + " code:" + code);
                // The detail string joins code and message, for example code 40006 with "bad size"
                // gives "40006, bad size".
                AdEventTracker.trackWithDetail(activity, "1039", "renderfail", "" + code + ", " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                AdLogger.log(TAG, "onRenderSuccess");
                AdEventTracker.track(activity, "1039", "rendersuccess");
                // Reads the view from the ad held in the field at render time, not from the
                // listener's view argument.
                View csjFeedView = NativeAdManager.this.feedAd.getAdView();
                // The view is attached only while the activity is not finishing and a container
                // exists; otherwise the render succeeds but nothing is shown.
                if (csjFeedView != null && adContainer != null && !activity.isFinishing()) {
                    // Removing the view from any old parent comes first because Android's addView
                    // throws IllegalStateException for a view that already has one.
                    ViewUtils.removeFromParent(csjFeedView);
                    adContainer.removeAllViews();
                    adContainer.addView(csjFeedView);
                }
            }
        });
        this.feedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
                AdLogger.log(TAG, "express dislike 点击了取消");
                AdEventTracker.track(activity, "1061", "cancel");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                AdLogger.log(TAG, "express 点击 " + value);
                // The chosen reason's position is folded into the event name, so position 2 is
                // reported as "select_2".
                AdEventTracker.track(activity, "1061", "select_" + position);
                //用户选择不喜欢原因后，移除广告展示
                adContainer.removeAllViews();
            }

            @Override
            public void onShow() {
                AdLogger.log(TAG, "express dislike 点击show");
                AdEventTracker.track(activity, "1061", "show");
            }
        });

        this.feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
            @Override
            public void onVideoLoad(TTFeedAd ad) {
                AdLogger.log(TAG, "onVideoLoad");
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                AdLogger.log(TAG, "onVideoError");
            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd ad) {
                AdLogger.log(TAG, "onVideoAdStartPlay");
            }

            @Override
            public void onVideoAdPaused(TTFeedAd ad) {
                AdLogger.log(TAG, "onVideoAdPaused");
            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ad) {
                AdLogger.log(TAG, "onVideoAdContinuePlay");
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                AdLogger.log(TAG, "onProgressUpdate");
            }

            @Override
            public void onVideoAdComplete(TTFeedAd ad) {
                AdLogger.log(TAG, "onVideoAdComplete");
            }
        });
        this.feedAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                AdLogger.log(TAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active-download callback logs; later progress callbacks for the
                // same or another ad are silent.
                if (!downloading) {
                    downloading = true;
                    AdLogger.log(TAG, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdLogger.log(TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdLogger.log(TAG, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdLogger.log(TAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdLogger.log(TAG, "点击安装");
            }
        });
    }

    /**
     * Attaches interaction and dislike listeners to an express ad, plus a download listener for
     * download-type ads. It must run before render() so onRenderSuccess is heard and can place the
     * rendered view.
     */
    public final void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdLogger.log(TAG, "广告被点击");
                AdEventTracker.track(activity, "1040", "adclick");
            }

            @Override
            public void onAdShow(View view, int type) {
                AdLogger.log(TAG, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the milliseconds from load success to render failure, using loadTime set in
                // loadCsjExpressAd.
                AdLogger.logDebug("ExpressView", "render fail:" + (System.currentTimeMillis() - loadTime));
                AdLogger.log(TAG, msg + " code:" + code);
                AdEventTracker.trackWithDetail(activity, "1039", "renderfail", "" + code + ", " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                AdLogger.logDebug("ExpressView", "render suc:" + (System.currentTimeMillis() - loadTime));
                AdLogger.log(TAG, "渲染成功");
                AdEventTracker.track(activity, "1039", "rendersuccess");
                // The rendered view replaces whatever the container showed, including an earlier
                // ad.
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        });
        //dislike设置
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
                AdEventTracker.track(activity, "1061", "cancel");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Same event naming as the feed path: the chosen reason's position becomes the
                // suffix.
                AdEventTracker.track(activity, "1061", "select_" + position);
                //用户选择不喜欢原因后，移除广告展示
                adContainer.removeAllViews();
            }

            @Override
            public void onShow() {
                AdEventTracker.track(activity, "1061", "show");
            }
        });
        // interaction type 4 is an app download
        if (ad.getInteractionType() != 4) {
            // Other interaction types get no download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                AdLogger.log(TAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!downloading) {
                    downloading = true;
                    AdLogger.log(TAG, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdLogger.log(TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdLogger.log(TAG, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdLogger.log(TAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdLogger.log(TAG, "点击安装");
            }
        });
    }

    /**
     * 请求穿山甲sdk渲染广告
     */
    public final void loadCsjExpressAd() {
        // The container is emptied before the request, so the previous ad is gone while the new
        // one loads and stays gone if the load fails.
        adContainer.removeAllViews();
        String loadCodeId = policyInfo.getAdInfo().getPosId();
        // A null or empty position id from the policy falls back to a fixed id.
        if (TextUtils.isEmpty(loadCodeId)) {
            loadCodeId = "952383571";
        }
        AdLogger.log(TAG, "loadCsjExpressAd : codeId = " + loadCodeId);
        // One ad is requested, and the sizes are passed to the SDK as the accepted express-view
        // and image sizes.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(loadCodeId) //广告位id
                .setAdCount(1)
                .setExpressViewAcceptedSize(400, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.log(TAG, "load error : " + code + ", " + message);
                AdEventTracker.trackWithDetail(activity, "1038", "error", "" + code + ", " + message);
                // A load error leaves the container empty.
                adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A result that arrives after destroy is dropped.
                if (!active) {
                    return;
                }
                if (ads == null || ads.size() == 0) {
                    AdLogger.log(TAG, "onFeedAdLoad : ads.size = 0");
                    return;
                }
                AdLogger.log(TAG, "onFeedAdLoad : ads.size = " + ads.size());
                AdEventTracker.track(activity, "1038", "success");
                // Recorded before render so the render callbacks can log how long rendering took.
                loadTime = System.currentTimeMillis();
                // Only the first ad is used, matching setAdCount(1). The previous one is destroyed
                // before it is replaced.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                bindExpressAd(expressAd);
                expressAd.render();
            }
        });
    }

    /**
     * Prepares the loader for the policy's platform: "1" builds the com.qq.e loader without
     * requesting an ad, while "2" and "50" both create the bytedance TTAdNative. Any other id
     * prepares nothing, and loadAd ignores it too.
     */
    public final void initPlatform() {
        if (policyInfo == null) {
            return;
        }
        String platformId = policyInfo.getPlatformId();
        if ("1".equals(platformId)) {
            loadGdtExpressAd();
        } else if ("2".equals(platformId) || "50".equals(platformId)) {
            createCsjAdNative();
        }
        // This log runs for every platform id, including ones for which no loader was prepared.
        AdLogger.log(TAG, platformId + "--codeId: " + policyInfo.getAdInfo().getPosId());
    }

    /**
     * 请求广点通sdk渲染广告
     */
    public final void loadGdtExpressAd() {
        // Builds the loader and its listener but sends no request; loadAd calls loadAD later.
        ADSize adSize = new ADSize(-1, -2);
        // Uses the policy's position id as given, with no fallback id as in the bytedance paths.
        nativeExpressAD = new NativeExpressAD(activity, adSize, policyInfo.getAdInfo().getPosId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                //要回传展示失败的操作
                AdEventTracker.trackWithDetail(activity, "1041", "error", "" + adError.getErrorCode() + ", " + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adViewList) {
                // A result that arrives after destroy is dropped.
                if (adViewList == null || adViewList.size() < 1 || !active) {
                    return;
                }

                AdLogger.log("main ad: :" + adViewList.size());
                AdEventTracker.track(activity, "1041", "success");
                // The previously shown view is destroyed before the field is pointed at the new
                // one.
                if (expressADView != null) {
                    expressADView.destroy();
                }
                expressADView = adViewList.get(0);
                // The confirm listener is attached only when the policy settings ask for download
                // confirmation.
                if (AdPolicyManager.getSettings().isDownloadConfirm()) {
                    expressADView.setDownloadConfirmListener(DownloadConfirmHolder.LISTENER);
                }
                // Only ads of this pattern get the media listener; others are rendered without
                // video callbacks.
                if (expressADView.getBoundData().getAdPatternType() == 2) { // 视频广告
                    expressADView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoInit(NativeExpressADView adView) {
                            AdLogger.log(TAG, "onVideoInit: " + getPlayerInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView adView) {
                            AdLogger.log(TAG, "onVideoLoading");
                        }

                        @Override
                        public void onVideoReady(NativeExpressADView adView, long duration) {
                            AdLogger.log(TAG, "onVideoReady");
                            AdEventTracker.track(activity, "1042", "videoready");
                        }

                        @Override
                        public void onVideoStart(NativeExpressADView adView) {
                            AdLogger.log(TAG, "onVideoStart: " + getPlayerInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoPause(NativeExpressADView adView) {
                            AdLogger.log(TAG, "onVideoPause: " + getPlayerInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView adView) {
                            AdLogger.log(TAG, "onVideoComplete: " + getPlayerInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoError(NativeExpressADView adView, AdError adError) {
                            AdLogger.log(TAG, "onVideoError");
                            AdEventTracker.track(activity, "1042", "videoerror");
                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView adView) {
                            AdLogger.log(TAG, "onVideoPageOpen");
                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView adView) {
                            AdLogger.log(TAG, "onVideoPageClose");
                        }

                        // Returns an empty string, so the onVideoInit, onVideoStart, onVideoPause
                        // and onVideoComplete logs carry only the event name.
                        public final String getPlayerInfo(AdData.VideoPlayer videoPlayer) {
                            return "";
                        }

                        @Override
                        public void onVideoCached(NativeExpressADView adView) {
                            // A cached video is reported with the other video events, so a
                            // loaded ad counts once under 1041.
                            AdEventTracker.track(activity, "1042", "videocached");
                        }
                    });
                }
                // render() is called before the view is added; the SDK reports the outcome through
                // onRenderSuccess or onRenderFail below.
                expressADView.render();
                // viewGroup is the same container as adContainer, so this clears an earlier ad
                // from either platform.
                if (viewGroup.getChildCount() > 0) {
                    viewGroup.removeAllViews();
                }
                expressADView.setBackgroundColor(activity.getResources().getColor(R.color.c_white));
                expressADView.setBackground(null);
                // The new view is added right after render() is called, without waiting for the
                // render callback as the bytedance paths do.
                viewGroup.addView(expressADView);
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {

            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                // Render results for this platform go under 1042, apart from the 1039 used by the
                // bytedance paths.
                AdEventTracker.track(activity, "1042", "renderfail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                AdEventTracker.track(activity, "1042", "rendersuccess");
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                // Clicks for this platform go under 1043, while the bytedance listeners use 1040.
                AdEventTracker.track(activity, "1043", "adclick");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {

            }
        });
        //设置视频播放参数
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(0) // 设置什么网络环境下可以自动播放视频
                .setAutoPlayMuted(true) // 设置自动播放视频时，是否对视频静音
                .build();
        // The option is set here on the loader, before loadAd can call loadAD.
        nativeExpressAD.setVideoOption(option);
    }

    /**
     * 请求穿山甲sdk渲染广告
     */
    public final void loadCsjFeedAd() {
        // As in loadCsjExpressAd, the old ad disappears as soon as a new request starts.
        adContainer.removeAllViews();
        String loadCodeId = policyInfo.getAdInfo().getPosId();
        if (TextUtils.isEmpty(loadCodeId)) {
            loadCodeId = "952383571";
        }
        // Same fallback id, ad count and express size as the express path, plus a mediation slot
        // that requests muted playback with volume 0.7.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(loadCodeId) //广告位id
                .setAdCount(1)
                .setExpressViewAcceptedSize(400, 0)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).build())
                .build();
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.log(TAG, "onError : " + code + ", " + message);
                AdEventTracker.trackWithDetail(activity, "1038", "error", "" + code + ", " + message);
                adContainer.removeAllViews();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // An empty result, or one that arrives after destroy, returns without tracking or
                // clearing the container.
                if (ads == null || ads.size() == 0 || !active) {
                    return;
                }
                AdLogger.log(TAG, "onFeedAdLoad : ads.size = " + ads.size());
                AdEventTracker.track(activity, "1038", "success");
                // Set on this path as well, though only bindExpressAd's render logs read loadTime.
                loadTime = System.currentTimeMillis();
                // The feed ad uses the same event ids as the express path, so reports do not tell
                // the two apart. The previous feed ad is destroyed before it is replaced.
                if (feedAd != null) {
                    feedAd.destroy();
                }
                feedAd = ads.get(0);
                // Listeners are bound before render() so the render-success callback can place the
                // view in the container.
                bindFeedAd(feedAd);
                feedAd.render();

                if (feedAd != null) {
                    // Hands the ad's mediation manager to MediationPrintUtils.print with this
                    // class's tag.
                    MediationPrintUtils.print(TAG, feedAd.getMediationManager());
                }
            }
        });
    }

    public final void createCsjAdNative() {
        // Gets a loader for this activity from the AdSdkManager instance; both bytedance load
        // methods use it.
        adNative = AdSdkManager.getInstance().createAdNative(activity);
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // With no policy nothing is requested, matching initPlatform, which prepared no loader.
        if (policyInfo == null) {
            return;
        }
        String platformId = policyInfo.getPlatformId();
        if ("1".equals(platformId)) {
            // Asks for one ad; onADLoaded uses the first view of the returned list.
            nativeExpressAD.loadAD(1);
        } else if ("2".equals(platformId)) {
            // Platform "2" loads an express ad, bound by bindExpressAd.
            loadCsjExpressAd();
        } else if ("50".equals(platformId)) {
            // Platform "50" loads a feed ad through the same TTAdNative, bound by bindFeedAd.
            loadCsjFeedAd();
        }
    }
}
