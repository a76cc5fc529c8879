// Stand-in for the Tencent GDT ad SDK's DownloadConfirmListener: asked before a download ad's click goes on.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
