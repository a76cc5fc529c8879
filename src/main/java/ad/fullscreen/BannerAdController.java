/*
 * Shows a banner ad in a container view, choosing one of three load paths from the platform id in
 * the ad policy for the slot. Platform "1" creates a UnifiedBannerView, adds it to the container
 * at a screen-width banner size and loads it. Platforms "2" and "50" build an AdSlot and share
 * requestAd. requestAd keeps the first returned express ad, binds its listeners and renders it,
 * and the rendered view is placed in frameContainer only once rendering succeeds. The fields
 * bannerView, expressAd, adNative and loadTime are shared state across repeated loads, and destroy
 * releases both ad kinds.
 */
package ad.fullscreen;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obmerel.weather.R;
import com.obmerel.weather.bean.AdPolicyInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

import adpolicy.AdPolicyManager;
import util.AdEventTracker;
import util.AdLogger;

/**
 * Banner广告管理类
 */
public class BannerAdController {

    /**
     * Log tag used by every log call in this class except the render timing lines.
     */
    public static String TAG = "AdBannerManager";

    /**
     * Banner of the platform "1" path; it is replaced on each createGdtBanner call and cleared
     * when the ad is closed.
     */
    public UnifiedBannerView bannerView;
    public Activity activity;
    public AdPolicyInfo policyInfo;
    public String slotId = "";
    /**
     * Created on the first express or native load and reused by later loads.
     */
    public TTAdNative adNative;
    public ViewGroup container;
    /**
     * The same object as container, cast in the constructor, so the constructor throws
     * ClassCastException unless container is a FrameLayout.
     */
    public FrameLayout frameContainer;
    /**
     * The express ad currently held; requestAd destroys it before storing a new one, and
     * destroyAds destroys it and sets it to null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Time in milliseconds when the last express ad arrived; the render callbacks log the elapsed
     * time since then.
     */
    public long loadTime = 0;
    /**
     * Set on the first download-active callback so the "downloading" message is logged once rather
     * than on every progress update.
     */
    public boolean downloading = false;
    public  Boolean enable = true;

    public BannerAdController(Activity activity, ViewGroup container) {
        // Uses slot id "1500" when no slot id is given.
        this(activity, container, "1500");
    }

    public BannerAdController(Activity activity, ViewGroup container, String slotId) {
        this.activity = activity;
        this.container = container;
        this.frameContainer = (FrameLayout) container;
        this.slotId = slotId;
        // The policy is read once here; load and the request builders take the platform id and
        // position id from this copy.
        policyInfo = AdPolicyManager.getInstance().getPolicyInfo(slotId);
    }

    /**
     * Picks the load path by platform id; any other id, including null, loads nothing.
     */
    public void load() {
        String platformId = policyInfo.getPlatformId();
        if ("1".equals(platformId)) {
            createGdtBanner().loadAD();
        } else if ("2".equals(platformId)) {
            loadExpressBanner();
        } else if ("50".equals(platformId)) {
            loadNativeAd();
        }
    }

    public final UnifiedBannerView createGdtBanner() {
        // Removes and destroys any earlier banner so repeated calls leave a single banner view in
        // the container.
        if (bannerView != null) {
            container.removeView(bannerView);
            bannerView.destroy();
            bannerView = null;
        }
        bannerView = new UnifiedBannerView(activity, policyInfo.getAdInfo().getPosId(), new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                AdLogger.info(TAG, "onADReceive");
            }

            @Override
            public void onADExposure() {
                AdLogger.info(TAG, "onADExposure");
                AdEventTracker.trackEvent(activity, "1048", "adshow");
            }

            @Override
            public void onADClicked() {
                AdLogger.info(TAG, "onADClicked");
                AdEventTracker.trackEvent(activity, "1049", "adclicked");
            }

            @Override
            public void onADLeftApplication() {
                AdLogger.info(TAG, "onADLeftApplication");
            }

            @Override
            public void onNoAD(AdError adError) {
                String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                AdLogger.info(TAG, "onNoAD: " + msg);
                AdEventTracker.trackEventDetail(activity, "1047", "error", msg);
            }

            @Override
            public void onADClosed() {
                AdLogger.info(TAG, "onADClosed");
                // After this cleanup bannerView is null, so a later createGdtBanner skips its own
                // removal step.
                if (bannerView != null) {
                    container.removeView(bannerView);
                    bannerView.destroy();
                    bannerView = null;
                }
            }
        });

        // The view is added before load calls loadAD, at the size from createLayoutParams.
        container.addView(bannerView, createLayoutParams());
        bannerView.setBackgroundColor(activity.getResources().getColor(R.color.banner_bg));
        return bannerView;
    }

    /**
     * Reapplies the screen-based size because the display width can change, for example on
     * rotation; the express ad view is not resized here.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (bannerView != null) {
            bannerView.setLayoutParams(createLayoutParams());
        }
    }

    public final void loadExpressBanner() {

        if (adNative == null) {
            adNative = AdSdkManager.getInstance().createAdNative(activity);
        }

        // Clears earlier content, so the container stays empty until the new ad renders.
        frameContainer.removeAllViews();

        // Asks for one template ad and gives only the width, 400 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(policyInfo.getAdInfo().getPosId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(400, 0) //期望模板广告view的size,单位dp
                .build();
        requestAd(adSlot);
    }

    public final void loadNativeAd(){

        if (adNative == null){
            adNative = AdSdkManager.getInstance().createAdNative(activity);
        }

        frameContainer.removeAllViews();

        // Same request as loadExpressBanner, plus mediation settings that start the ad muted with
        // volume 0.7.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(policyInfo.getAdInfo().getPosId())
                .setAdCount(1)
                .setUserID("user123")
                .setExpressViewAcceptedSize(400, 0) //期望模板广告view的size,单位dp
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true) //设置初始音量状态 是否静音
                        .setVolume(0.7f)//设置初始音量，0到1
                        .build())
                .build();

        requestAd(adSlot);

    }

    /**
     * Shared by both express paths; adNative must already be set, which both callers ensure before
     * calling it.
     */
    public final void requestAd(AdSlot adSlot){
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.info(TAG, "load error : " + code + ", " + message);
                AdEventTracker.trackEventDetail(activity, "1044", "error", code + ", " + message);
                // A load error leaves the container empty.
                frameContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns without tracking, and the current ad is kept.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                AdEventTracker.trackEvent(activity, "1044", "success");
                // Only the first ad is used, matching setAdCount(1). The previous one is destroyed
                // before it is replaced.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                // Starts the clock for the render timing logs.
                loadTime = System.currentTimeMillis();

                if (expressAd != null) {
                    MediationPrintUtils.printLoadInfo(expressAd.getMediationManager());
                    bindExpressAdListeners();
                    // The render result arrives later in onRenderSuccess or onRenderFail, which
                    // requestAd registered just before this call.
                    expressAd.render();
                }
            }
        });
    }

    /**
     * Registers the interaction, dislike and download callbacks on expressAd; it runs before
     * render so the render outcome reaches these listeners.
     */
    private void bindExpressAdListeners() {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdLogger.info(TAG, "广告被点击");
                AdEventTracker.trackEvent(activity, "1046", "adclick");
            }

            @Override
            public void onAdShow(View view, int type) {
                AdLogger.info(TAG, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AdLogger.debug("ExpressView", "render fail:" + (System.currentTimeMillis() - loadTime));
                AdLogger.info(TAG, msg + " code:" + code);
                AdEventTracker.trackEventDetail(activity, "1045", "renderfail", code + ", " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                AdLogger.debug("ExpressView", "render suc:" + (System.currentTimeMillis() - loadTime));
                AdLogger.info(TAG, "渲染成功");
                AdEventTracker.trackEvent(activity, "1045", "rendersuccess");
                // Replaces the container content with the rendered view, keeping at most one ad
                // shown.
                if (expressAd.getExpressAdView() != null && frameContainer != null) {
                    frameContainer.removeAllViews();
                    frameContainer.addView(view);
                }
            }
        });

        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                AdEventTracker.trackEvent(activity, "1062", "select_" + position);
                // Any dislike choice removes the banner, while onCancel and onShow are only
                // tracked.
                frameContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
                AdEventTracker.trackEvent(activity, "1062", "cancel");
            }

            @Override
            public void onShow() {
                AdEventTracker.trackEvent(activity, "1062", "show");
            }
        });
        // 仅下载类广告需要监听下载进度
        if (expressAd.getInteractionType() != 4) {
            return;
        }
        //监听下载进度
        expressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is never cleared here, so only the first active callback logs.
                if (!downloading){
                    downloading = true;
                    AdLogger.info(TAG, "下载中，点击暂停");
                }
            }
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdLogger.info(TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdLogger.info(TAG, "下载失败，点击重新下载");
            }
            @Override
            public void onIdle() {
                AdLogger.info(TAG, "点击开始下载");
            }
            @Override
            public void onInstalled(String fileName, String appName) {
                AdLogger.info(TAG, "安装完成，点击图片打开");
            }
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdLogger.info(TAG, "点击安装");
            }
        });

    }

    /**
     * Width is the display width in pixels and height is that width divided by 6.4, rounded. For
     * example, 1080 / 6.4 = 168.75, which rounds to a height of 169.
     */
    public final FrameLayout.LayoutParams createLayoutParams() {
        Point displayScreenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(displayScreenSize);
        int x = displayScreenSize.x;
        // 横幅宽高比 6.4:1
        int bannerHeight = Math.round(x / 6.4f);
        return new FrameLayout.LayoutParams(x, bannerHeight);
    }


    /**
     * Marks the controller disabled and releases its ads.
     */
    public void destroy() {
        enable = false;
        destroyAds();
    }

    /**
     * Releases the banner view, then the express ad.
     */
    public final void destroyAds() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        // Any exception from destroying the express ad is printed and not thrown to the caller.
        try {
            if (expressAd != null) {
                //销毁广告
                expressAd.destroy();
                // Setting expressAd to null makes a second call skip destroying it again.
                expressAd = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
