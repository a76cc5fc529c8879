// Stand-in for the Pangle/CSJ ad SDK's MediationBaseManager: describes the one placeholder load; destroy does nothing.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.List;

public class MediationBaseManager {
    private final List<MediationAdLoadInfo> adLoadInfo;
    private final MediationAdEcpmInfo showEcpm;

    /** Public only so the stand-in ads in the parent package can make one. */
    public MediationBaseManager(String adType, String codeId) {
        adLoadInfo = Collections.singletonList(new MediationAdLoadInfo(adType, codeId));
        showEcpm = new MediationAdEcpmInfo(codeId);
    }

    public List<MediationAdLoadInfo> getAdLoadInfo() {
        return adLoadInfo;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
    }
}
