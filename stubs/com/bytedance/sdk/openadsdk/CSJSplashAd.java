// Stand-in for the Pangle/CSJ ad SDK's CSJSplashAd: a full-screen placeholder with "跳过" that closes on skip or after 3 seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adstub.Placeholder;

public class CSJSplashAd {
    private static final int CLOSE_SKIP = 1;
    private static final int CLOSE_COUNTDOWN = 2;
    private static final long SHOW_MILLIS = 3000;

    private final Handler handler = Placeholder.handler();
    private final FrameLayout view;
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean closed;

    CSJSplashAd(Context context, String codeId) {
        view = Placeholder.view(context, true);
        mediationManager = new MediationBaseManager("splash", codeId);
        view.setOnClickListener(v -> {
            if (!closed && listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        Placeholder.corner(view, "跳过", v -> close(CLOSE_SKIP));
        Placeholder.whenShown(view, handler, () -> {
            if (closed) {
                return;
            }
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
            handler.postDelayed(() -> close(CLOSE_COUNTDOWN), SHOW_MILLIS);
        });
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Only stored in this stub, which never calls it, whereas the SDK reports download progress to
     * it when the ad starts an app download.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
