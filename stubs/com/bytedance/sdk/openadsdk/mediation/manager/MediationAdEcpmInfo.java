// Stand-in for the Pangle/CSJ ad SDK's MediationAdEcpmInfo: fixed plain values for the placeholder ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String slotId;

    MediationAdEcpmInfo(String slotId) {
        this.slotId = slotId;
    }

    public String getErrorMsg() {
        return "";
    }

    public String getAbTestId() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getCustomSdkName() {
        return "";
    }

    /**
     * Fixed at "0" here whatever was shown; the SDK reports the shown ad's eCPM.
     */
    public String getEcpm() {
        return "0";
    }

    public String getLevelTag() {
        return "";
    }

    public String getRequestId() {
        return "";
    }

    public String getScenarioId() {
        return "";
    }

    public String getSdkName() {
        return "placeholder";
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSubChannel() {
        return "";
    }

    public String getCustomData() {
        return "";
    }

    public int getReqBiddingType() {
        return 0;
    }

    public int getRitType() {
        return 0;
    }

    public String getSegmentId() {
        return "";
    }
}
