/*
 * Base activity for the app's screens, with three groups of helpers. The first runs permission
 * requests: requestPermission registers a callback under a request code and, if anything is
 * denied, shows a notice dialog. The dialog's OK button starts the system request, and
 * onRequestPermissionsResult routes the result back to that callback through the shared
 * requestCodes list and callbacks map. The second posts a version check and, when the server
 * reports an update, hands an update dialog configuration to ApkDownloader. The third restyles the
 * status bar.
 */
package com.obmerel.weather.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.bean.VersionUpgrade;
import com.obmerel.weather.net.bean.RspVersionUpgrade;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import updater.ApkDownloader;

import updateconfig.UpdateDialogBuilder;

import util.AdEventTracker;
import util.AdLogger;
import util.JsonUtils;

import download.DownloadListener;

import lifecycle.RxLifecycleUtils;

import adpolicy.AdPolicyManager;

public class BaseActivity extends AppCompatActivity {

    /**
     * Request codes seen by requestPermission, each stored once; onRequestPermissionsResult
     * handles results only for codes in this list.
     */
    public List<Integer> requestCodes = new ArrayList<>();

    /**
     * Callback per request code; registering the same code again replaces the earlier callback.
     */
    public HashMap<Integer, PermissionCallback> callbacks = new HashMap<>();

    /**
     * Holds the downloader created by the latest updateApp call.
     */
    public ApkDownloader apkDownloader;

    /**
     * shouldShowRationale decides what a denied result does: true asks the system again with the
     * same code, false reports onDenied.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        boolean shouldShowRationale();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = isAllGranted(grantResults);
        for (Integer registeredCode : requestCodes) {
            if (registeredCode == requestCode) {
                if (allGranted) {
                    callbacks.get(registeredCode).onGranted();
                } else {
                    if (callbacks.get(registeredCode).shouldShowRationale()) {
                        ActivityCompat.requestPermissions(this, permissions, requestCode);
                    } else {
                        callbacks.get(registeredCode).onDenied();
                    }
                }
            }
        }
    }

    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * If the app reports it is not initialized, the callback is granted at once without checking
     * anything. Otherwise the callback is registered first, so the result can find it later. With
     * nothing denied, onGranted runs synchronously; otherwise the notice dialog is shown.
     */
    public void requestPermission(int requestCode, PermissionCallback callback, String... permissions) {
        WetherApp app = WetherApp.getInstance();

        if (app.isInitialized()) {
            callbacks.put(requestCode, callback);
            if (!requestCodes.contains(requestCode)) requestCodes.add(requestCode);
            String[] deniedPermissions = filterDeniedPermissions(permissions);
            if (deniedPermissions.length > 0) {
                // The dialog, and the system request started from it, receive the full permissions
                // list, including entries that are already granted.
                showRationaleDialog(callback, requestCode, permissions);
            } else {
                callback.onGranted();
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * Posts to the version endpoint and parses the reply as RspVersionUpgrade. Successes go to
     * handleVersionResponse and errors to handleCheckError, which only logs. showToastFlag lets a
     * check run silently unless the user asked for it.
     */
    public void checkUpdate(boolean showToastFlag) {
        RxHttp.PostWeatherApiForm("/tq_api/version")
                .asClass(RspVersionUpgrade.class)
                .as(RxLifecycleUtils.autoDispose(this))
                .subscribe(response -> handleVersionResponse(showToastFlag, response), e -> handleCheckError(e));
    }

    public static void handleCheckError(Throwable e) throws Exception {
        AdLogger.i("CheckUpdate", "failed: " + e.toString());
    }

    /**
     * getUpdate() selects the case. For example, 0 shows the "already newest" toast only when
     * showToastFlag is set, 1 opens an optional update, and 2 sets hasForce to true. Every failure
     * is logged by cause, and a fixed failure toast appears only when showToastFlag is set.
     */
    private void handleVersionResponse(boolean showToastFlag, RspVersionUpgrade response) throws Exception {
        if ((response != null) && response.isOk() && (response.getData() != null)) {
            VersionUpgrade versionUpgrade = response.getData();
            AdLogger.i("CheckUpdate", "ok: " + JsonUtils.toJson(versionUpgrade));
            if (versionUpgrade.getUpdate() > 0) {
                updateApp(versionUpgrade.getContent(), versionUpgrade.getUrl(), versionUpgrade.getUpdate() == 2);
            } else {
                if (showToastFlag) {
                    showToast(getString(R.string.server_already_new));
                }
            }
        } else {
            if (null == response) {
                AdLogger.e("CheckUpdate", "response is null");
            } else if (response.notOk()) {
                AdLogger.e("CheckUpdate", "notOk: state=" + response.getState() + ", msg=" + response.getMsg());
            } else if (response.getData() == null) {
                AdLogger.e("CheckUpdate", "response.getData() == null");
            } else {
                AdLogger.e("CheckUpdate", "Unknown error");
            }
            if (showToastFlag) {
                showToast("检查更新失败");
            }
        }
    }

    /**
     * Configures a non-cancelable update dialog and starts an ApkDownloader that saves under a
     * fixed APK name, shows a notification and retries up to Integer.MAX_VALUE times. Of the
     * download callbacks, only onError does anything: it reports an event code with the error
     * message. Any exception while building or starting the download is logged, not rethrown.
     */
    public final void updateApp(String content, String url, boolean hasForce) {
        try {
            UpdateDialogBuilder updateDialogBuilder = new UpdateDialogBuilder()
                    .setCancelable(false)
                    .setShowClose(true)
                    .setTopImage(R.drawable.update_banner)
                    .setTopColor(Color.parseColor("#2d6fdd"))
                    .setButtonColor(Color.parseColor("#2d6fdd"))
                    .setTextColor(Color.WHITE)
                    .setAutoDismiss(true)
                    .setIgnorable(true)
                    .setListener(new DownloadListener() {
                        @Override
                        public void onSuccess(File file) {
                        }

                        @Override
                        public void onProgress(int progress, int total) {
                        }

                        @Override
                        public void onError(Exception e) {
                            // A failing report is swallowed so that error reporting cannot throw
                            // out of the download's error callback.
                            try {
                                AdEventTracker.report(BaseActivity.this, "1065", e.getMessage());
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void start() {
                        }
                    })
                    .setForceUpdate(hasForce);

            apkDownloader = ApkDownloader.with(this);
            apkDownloader.setApkName("tq_update.apk")
                    .setUrl(url)
                    .setIcon(R.drawable.icon)
                    .setShowNotification(true)
                    .setDialogBuilder(updateDialogBuilder)
                    .setMaxRetry(Integer.MAX_VALUE)
                    .setContent(content)
                    .start();
        } catch (Exception ex) {
            AdLogger.e("update", ex.getMessage());
        }
    }

    /**
     * Shows a notice that cannot be dismissed by touching outside it. The cancel button and the
     * reward wording appear only when the app allows the current ad policy; otherwise the user can
     * only proceed. OK starts the system request, whose result arrives in
     * onRequestPermissionsResult; cancel reports onDenied directly.
     */
    public void showRationaleDialog(final PermissionCallback callback, final int requestCode,
                                    final String... permissions) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View permissionsNoticeView = inflater.inflate(R.layout.dialogpermissionchecklist, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(permissionsNoticeView).create();
        dialog.setCanceledOnTouchOutside(false);
        TextView textView = permissionsNoticeView.findViewById(R.id.permissionlist);
        WetherApp app = WetherApp.getInstance();
        if (app.isAllowed(AdPolicyManager.getInstance().getPolicy())) {
            permissionsNoticeView.findViewById(R.id.dpcl_cancle_btn).setVisibility(View.VISIBLE);
            textView.setText(R.string.permissionlistwithreward);
        } else {
            permissionsNoticeView.findViewById(R.id.dpcl_cancle_btn).setVisibility(View.GONE);
            textView.setText(R.string.permissionlist);
        }
        // The cancel listener is attached even when the button is hidden; it can fire only in the
        // visible case.
        permissionsNoticeView.findViewById(R.id.dpcl_cancle_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消授权
                callback.onDenied();
                dialog.cancel();
            }
        });
        permissionsNoticeView.findViewById(R.id.dpcl_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始授权
                ActivityCompat.requestPermissions(BaseActivity.this, permissions, requestCode);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Screens with a coloured top bar get a status bar in the primary colour.
     */
    public void initView() {
        applyStatusBarPrimary();
    }

    /**
     * White screens get a light status bar with dark icons.
     */
    public void initStatusBar() {
        applyStatusBarLight();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void applyStatusBarPrimary() {
        // Devices whose Build.BRAND equals the tested string keep their default status bar.
        if (!Build.BRAND.equals("Huawei")) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar_primary));
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void applyStatusBarLight() {
        if (!Build.BRAND.equals("Huawei")) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setSystemUiVisibility replaces all existing visibility flags with the light-bar and
            // stable-layout flags; the light flag gives dark status bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar_light));
        }
    }

    /**
     * 返回尚未授予的权限
     */
    public final String[] filterDeniedPermissions(String... permissions) {
        // Returns an empty array when every permission is granted or none is passed.
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(permission);
            }
        }
        return deniedPermissionList.toArray(new String[deniedPermissionList.size()]);
    }

    /**
     * 沉浸模式的状态栏
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void applyStatusBarLayout() {
        // Unlike the two styling methods above, this one has no brand check and ORs the
        // stable-layout flag into the flags already set, so earlier flags survive.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.translucent));
        int flag = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flag);
    }

    public final boolean isAllGranted(int[] grantResults) {
        // Returns false at the first non-granted entry; an empty array returns true.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
