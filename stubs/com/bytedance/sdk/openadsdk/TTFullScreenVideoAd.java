// Stand-in for the Pangle/CSJ ad SDK's TTFullScreenVideoAd: shows the placeholder in a full-screen dialog with a "关闭" button.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adstub.Placeholder;

public class TTFullScreenVideoAd {
    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTFullScreenVideoAd(String codeId) {
        mediationManager = new MediationBaseManager("fullscreen", codeId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /** 0: an ordinary full-screen video. */
    public int getFullVideoAdType() {
        return 0;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /**
     * A dialog stands in for the video, so onVideoComplete and onSkippedVideo are never called
     * here, unlike the SDK.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = Placeholder.fullScreen(activity, v -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
        dialog.setOnShowListener(d -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        dialog.show();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
