// Stand-in for the Tencent GDT ad SDK's UnifiedBannerView: a FrameLayout that shows the orange placeholder once loaded.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import adstub.Placeholder;

public class UnifiedBannerView extends FrameLayout {
    private final Handler handler = Placeholder.handler();
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        // The answer is a placeholder posted to the handler; no ad request is made as in the real
        // SDK, and only the position id can lead to onNoAD.
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (!Placeholder.isValidId(posId)) {
                listener.onNoAD(new AdError(Placeholder.NO_AD_CODE, Placeholder.noAdMessage(posId)));
                return;
            }
            removeAllViews();
            FrameLayout ad = Placeholder.view(getContext(), true);
            ad.setOnClickListener(v -> {
                if (!destroyed) {
                    listener.onADClicked();
                }
            });
            Placeholder.corner(ad, "×", v -> {
                if (!destroyed) {
                    listener.onADClosed();
                }
            });
            addView(ad);
            listener.onADReceive();
            Placeholder.whenShown(ad, handler, () -> {
                if (!destroyed && ad.getParent() == this) {
                    listener.onADExposure();
                }
            });
        });
    }

    /** Removes the placeholder and stops all callbacks; the banner view itself stays where it is. */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
