// Stand-in for the Pangle/CSJ ad SDK's TTNativeExpressAd: a 100dp placeholder view with render, show, click and dislike callbacks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adstub.Placeholder;

public class TTNativeExpressAd {
    /** The placeholder opens no app download (4 would mean one), so it reports a landing page. */
    private static final int INTERACTION_TYPE = 3;

    private final Handler handler = Placeholder.handler();
    private final FrameLayout view;
    private final float width;
    private final MediationBaseManager mediationManager;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot, String adType) {
        view = Placeholder.view(context, false);
        width = Placeholder.widthDp(context, slot.getExpressViewAcceptedWidth());
        mediationManager = new MediationBaseManager(adType, slot.getCodeId());
        view.setOnClickListener(v -> {
            if (!destroyed && listener != null) {
                listener.onAdClicked(view, INTERACTION_TYPE);
            }
        });
        Placeholder.whenShown(view, handler, () -> {
            if (!destroyed && listener != null) {
                listener.onAdShow(view, INTERACTION_TYPE);
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and no dislike dialog is shown: tapping the × calls onSelected at
     * once, never onShow or onCancel, unlike the SDK, which opens its dialog first.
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

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public void render() {
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onRenderSuccess(view, width, Placeholder.HEIGHT_DP);
            }
        });
    }

    public View getExpressAdView() {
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

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
