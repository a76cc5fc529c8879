// Stand-in for the Pangle/CSJ ad SDK's TTAdNative: loads one placeholder ad per request, answering on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;

import java.util.Collections;
import java.util.List;

import adstub.Placeholder;

public class TTAdNative {
    private final Context context;
    private final Handler handler = Placeholder.handler();

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, "banner");
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, "native");
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener, String adType) {
        handler.post(() -> {
            if (!Placeholder.isValidId(codeId(slot))) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.noAdMessage(codeId(slot)));
                return;
            }
            // Always one ad, whatever the slot's ad count, where the SDK can return up to that
            // many.
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot, adType)));
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        handler.post(() -> {
            if (!Placeholder.isValidId(codeId(slot))) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.noAdMessage(codeId(slot)));
                return;
            }
            listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, slot)));
        });
    }

    /** The timeout is not needed: the placeholder is always ready at once. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (!Placeholder.isValidId(codeId(slot))) {
                listener.onSplashLoadFail(new CSJAdError(Placeholder.NO_AD_CODE, Placeholder.noAdMessage(codeId(slot))));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, codeId(slot));
            listener.onSplashLoadSuccess(ad);
            handler.post(() -> listener.onSplashRenderSuccess(ad));
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (!Placeholder.isValidId(codeId(slot))) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.noAdMessage(codeId(slot)));
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(codeId(slot));
            listener.onFullScreenVideoAdLoad(ad);
            handler.post(() -> {
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        });
    }

    private static String codeId(AdSlot slot) {
        return slot == null ? null : slot.getCodeId();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
