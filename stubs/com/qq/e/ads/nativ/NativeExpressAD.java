// Stand-in for the Tencent GDT ad SDK's NativeExpressAD: loads one placeholder NativeExpressADView, answering on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.List;

import adstub.Placeholder;

public class NativeExpressAD {
    private final Handler handler = Placeholder.handler();
    private final Context context;
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Stored only; nothing here reads it, while the real SDK applies it to video ads.
     */
    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    /** Always gives exactly one ad, whatever the count. */
    public void loadAD(int count) {
        handler.post(() -> {
            if (!Placeholder.isValidId(posId)) {
                listener.onNoAD(new AdError(Placeholder.NO_AD_CODE, Placeholder.noAdMessage(posId)));
                return;
            }
            listener.onADLoaded(Collections.singletonList(new NativeExpressADView(context, listener)));
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> adViews);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);
    }
}
