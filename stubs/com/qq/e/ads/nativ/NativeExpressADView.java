// Stand-in for the Tencent GDT ad SDK's NativeExpressADView: a FrameLayout holding a 100dp placeholder with a "×" close.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;

import adstub.Placeholder;

public class NativeExpressADView extends FrameLayout {
    /**
     * Fixed data shared by every view, never the loaded ad's own: its pattern type is never 2, so
     * callers never see a video, and every property lookup gives null.
     */
    private static final AdData BOUND_DATA = new AdData() {
        @Override
        public int getAdPatternType() {
            return 1;
        }

        @Override
        public <T> T getProperty(Class<T> cls) {
            return null;
        }
    };

    private final Handler handler = Placeholder.handler();
    private final NativeExpressAD.NativeExpressADListener listener;
    private DownloadConfirmListener downloadConfirmListener;
    private NativeExpressMediaListener mediaListener;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        FrameLayout ad = Placeholder.view(context, false);
        ad.setOnClickListener(v -> click());
        Placeholder.corner(ad, "×", v -> {
            if (!destroyed) {
                listener.onADClosed(this);
            }
        });
        addView(ad);
        Placeholder.whenShown(this, handler, () -> {
            if (!destroyed) {
                listener.onADExposure(this);
            }
        });
    }

    private void click() {
        if (destroyed) {
            return;
        }
        if (downloadConfirmListener == null) {
            clicked();
            return;
        }
        downloadConfirmListener.onDownloadConfirm(Placeholder.activityOf(getContext()), 0, "", new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                clicked();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void clicked() {
        if (!destroyed) {
            listener.onADClicked(this);
        }
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    /** Stored only: the placeholder is not a video. */
    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    public AdData getBoundData() {
        return BOUND_DATA;
    }

    public void render() {
        // Always reports success; the real view can report onRenderFail, which this stub never
        // calls.
        handler.post(() -> {
            if (!destroyed) {
                listener.onRenderSuccess(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        Placeholder.removeFromParent(this);
    }
}
