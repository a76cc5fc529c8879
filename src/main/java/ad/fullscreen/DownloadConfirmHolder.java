/*
 * Supplies the ad SDK's download-confirm listener; each call builds and shows a dialog on the
 * given activity, and the user's choice goes back through the callback's confirm or cancel.
 */
package ad.fullscreen;

import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before a GDT ad starts downloading an app.
 */
public class DownloadConfirmHolder {
    public static final DownloadConfirmListener LISTENER = (activity, scenes, infoUrl, callBack) ->
            new AlertDialog.Builder(activity)
                    .setMessage("即将下载应用，是否继续？")
                    .setPositiveButton("下载", (dialog, which) -> callBack.onConfirm())
                    .setNegativeButton("取消", (dialog, which) -> callBack.onCancel())
                    .show();
}
