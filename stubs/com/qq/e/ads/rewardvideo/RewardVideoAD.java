// Stand-in for the Tencent GDT ad SDK's RewardVideoAD: shows the placeholder once in a full-screen dialog and rewards on close.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import adstub.Placeholder;

public class RewardVideoAD {
    private final Handler handler = Placeholder.handler();
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void loadAD() {
        handler.post(() -> {
            if (!Placeholder.isValidId(posId)) {
                listener.onError(new AdError(Placeholder.NO_AD_CODE, Placeholder.noAdMessage(posId)));
                return;
            }
            loaded = true;
            shown = false;
            listener.onADLoad();
            handler.post(listener::onVideoCached);
        });
    }

    public String getECPMLevel() {
        return "1";
    }

    public boolean hasShown() {
        return shown;
    }

    /** True from a successful load until the ad is shown. */
    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD(Activity activity) {
        if (!isValid() || activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        // No video plays: closing the dialog reports completion, reward and close at once, in that
        // order, while the real SDK grants the reward only after enough of the video has played.
        Dialog dialog = Placeholder.fullScreen(activity, v -> listener.onADClick(), () -> {
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("posId", posId);
            listener.onReward(reward);
            listener.onADClose();
        });
        dialog.setOnShowListener(d -> {
            listener.onADShow();
            listener.onADExpose();
        });
        dialog.show();
    }
}
