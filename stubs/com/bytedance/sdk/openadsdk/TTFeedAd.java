// Stand-in for the Pangle/CSJ ad SDK's TTFeedAd: a 100dp placeholder view rendered through the mediation express-render listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adstub.Placeholder;

public class TTFeedAd implements TTNativeAd {
    private final Handler handler = Placeholder.handler();
    private final FrameLayout view;
    private final float width;
    private final MediationBaseManager mediationManager;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private VideoAdListener videoAdListener;
    private TTAppDownloadListener downloadListener;
    private boolean destroyed;

    TTFeedAd(Context context, AdSlot slot) {
        view = Placeholder.view(context, false);
        width = Placeholder.widthDp(context, slot.getExpressViewAcceptedWidth());
        mediationManager = new MediationBaseManager("feed", slot.getCodeId());
        view.setOnClickListener(v -> {
            if (!destroyed && renderListener != null) {
                renderListener.onAdClick();
            }
        });
        Placeholder.whenShown(view, handler, () -> {
            if (!destroyed && renderListener != null) {
                renderListener.onAdShow();
            }
        });
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    /**
     * The activity is ignored and no dislike dialog appears: tapping the × calls onSelected at
     * once, never onShow or onCancel, where the SDK first shows its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        if (dislikeCallback == null) {
            Placeholder.corner(view, "×", v -> {
                if (!destroyed && dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "不感兴趣", false);
                }
            });
        }
        dislikeCallback = callback;
    }

    /** Stored only: the placeholder is not a video. */
    public void setVideoAdListener(VideoAdListener listener) {
        videoAdListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void render() {
        handler.post(() -> {
            if (!destroyed && renderListener != null) {
                renderListener.onRenderSuccess(view, width, Placeholder.HEIGHT_DP, true);
            }
        });
    }

    public View getAdView() {
        return view;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        Placeholder.removeFromParent(view);
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
