/*
 * Logs mediation diagnostics read from a MediationBaseManager: the load result of each ad network
 * tried, and the eCPM details of the ad that was shown. Both methods are static, keep no state and
 * log nothing when the manager returns null data.
 */
package ad.fullscreen;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.List;

import util.AdLogger;

public class MediationPrintUtils {

    /**
     * Writes one log line per load-info entry with its error code, message, network name, ad type
     * and mediation rit; requestAd calls it after each successful load.
     */
    public static void printLoadInfo(MediationBaseManager mediationManager) {
        List<MediationAdLoadInfo> adLoadInfoList = mediationManager.getAdLoadInfo();
        if (adLoadInfoList == null) {
            return;
        }
        for (MediationAdLoadInfo adLoadInfo:adLoadInfoList) {
            AdLogger.info("PrintInfoUtils","获取广告加载信息: ErrCode"
                    + adLoadInfo.getErrCode() + "  ErrMsg:" + adLoadInfo.getErrMsg() + "  AdnName:" + adLoadInfo.getAdnName()
                    + "  AdType:" + adLoadInfo.getAdType() + "  MediationRit:" + adLoadInfo.getMediationRit());
        }
    }
    /**
     * Writes one line of the shown ad's eCPM fields, prefixed with the caller's tag, and writes
     * nothing when no show eCPM info is available.
     */
    public static void print(String tag, MediationBaseManager mediationManager) {
        MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
        if (showEcpm == null ) {
            return;
        }
        AdLogger.info("测试", tag + "广告展示成功日志信息: ErrorMsg"
                + showEcpm.getErrorMsg() + "  AbTestId:" + showEcpm.getAbTestId() + "  Channel:" + showEcpm.getChannel()
                + "  CustomSdkName:" + showEcpm.getCustomSdkName() + "  Ecpm:" + showEcpm.getEcpm()
                + "  LevelTag:" + showEcpm.getLevelTag() + "  RequestId:" + showEcpm.getRequestId()
                + "  ScenarioId:" + showEcpm.getScenarioId() + "  SdkName:" + showEcpm.getSdkName()
                + "  SlotId:" + showEcpm.getSlotId() + "  SubChannel:" + showEcpm.getSubChannel()
                + "  CustomData:" + showEcpm.getCustomData() + "  ReqBiddingType:" + showEcpm.getReqBiddingType()
                + "  RitType:" + showEcpm.getRitType() + "  SegmentId:" + showEcpm.getSegmentId());
    }

}
