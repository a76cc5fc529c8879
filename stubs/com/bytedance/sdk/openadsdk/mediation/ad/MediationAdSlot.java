// Stand-in for the Pangle/CSJ ad SDK's MediationAdSlot: the mediation playback settings of an AdSlot.
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Only mute and volume are kept, and nothing reads them back.
 */
public class MediationAdSlot {
    private final boolean muted;
    private final float volume;

    private MediationAdSlot(Builder b) {
        muted = b.muted;
        volume = b.volume;
    }

    public static class Builder {
        private boolean muted;
        private float volume = 1f;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
