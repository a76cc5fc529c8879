// Stand-in for the Pangle/CSJ ad SDK's MediationAdLoadInfo: the successful placeholder load.
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Error and network name are fixed here; the SDK reports real loads.
 */
public class MediationAdLoadInfo {
    private final String adType;
    private final String mediationRit;

    MediationAdLoadInfo(String adType, String mediationRit) {
        this.adType = adType;
        this.mediationRit = mediationRit;
    }

    public int getErrCode() {
        return 0;
    }

    public String getErrMsg() {
        return "";
    }

    public String getAdnName() {
        return "placeholder";
    }

    public String getAdType() {
        return adType;
    }

    public String getMediationRit() {
        return mediationRit;
    }
}
