// Stand-in for the Tencent GDT ad SDK's SplashAD: shows a full-screen placeholder with "跳过" that dismisses on skip or after 3 seconds.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import adstub.Placeholder;

public class SplashAD {
    private static final long SHOW_MILLIS = 3000;
    private static final long TICK_MILLIS = 1000;
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final Handler handler = Placeholder.handler();
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean fetched;
    private boolean loaded;
    private boolean dismissed;
    private ViewGroup container;
    private FrameLayout view;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (fetched) {
            return;
        }
        fetched = true;
        handler.post(() -> {
            if (!Placeholder.isValidId(posId)) {
                listener.onNoAD(new AdError(Placeholder.NO_AD_CODE, Placeholder.noAdMessage(posId)));
                return;
            }
            loaded = true;
            // Expiry is always 30 minutes after load here, not a time sent by the ad server.
            listener.onADLoaded(System.currentTimeMillis() + VALID_MILLIS);
        });
    }

    /** Shows a fetched ad in the container; before the fetch has loaded it shows nothing. */
    public void showAd(ViewGroup container) {
        if (loaded) {
            this.container = container;
            handler.post(this::present);
        }
    }

    private void present() {
        if (view != null || container == null || dismissed) {
            return;
        }
        view = Placeholder.view(container.getContext(), true);
        view.setOnClickListener(v -> {
            if (!dismissed) {
                listener.onADClicked();
            }
        });
        Placeholder.corner(view, "跳过", v -> dismiss());
        Placeholder.whenShown(view, handler, () -> {
            if (dismissed) {
                return;
            }
            listener.onADPresent();
            listener.onADExposure();
            tick(SHOW_MILLIS);
        });
        container.addView(view);
    }

    private void tick(long millisLeft) {
        if (dismissed) {
            return;
        }
        if (millisLeft <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(millisLeft);
        handler.postDelayed(() -> tick(millisLeft - TICK_MILLIS), TICK_MILLIS);
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        Placeholder.removeFromParent(view);
        listener.onADDismissed();
    }

    public String getECPMLevel() {
        return "1";
    }
}
