/*
 * Robolectric tests for the main screen's consent gate and its permission requests. A first launch
 * must show the protocol dialog. Agreeing stores pro_agree in share_pro, starts the SDKs and shows
 * the main pager, and a later launch then skips the dialog. Declining finishes the screen with
 * nothing stored or started. The last test checks that two requests under one code are answered
 * once.
 */
package com.obmerel.weather.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.view.ProtocolDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the newest dialog after asserting that it is the protocol dialog and that it is
     * showing.
     */
    private Dialog consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingStoresConsentStartsSdksAndShowsMainScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = consent();
        // Nothing is started while the dialog waits for an answer.
        assertFalse(WetherApp.getInstance().isInitialized());

        dialog.findViewById(R.id.btn_positive).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(controller.get().getSharedPreferences("share_pro", Context.MODE_PRIVATE).getBoolean("pro_agree", false));
        assertTrue(WetherApp.getInstance().isInitialized());
        assertNotNull(controller.get().findViewById(R.id.vp_main));

        // Clearing the dialog record means any ProtocolDialog found next could only come from the
        // second launch.
        ShadowDialog.reset();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        assertNotNull(again.findViewById(R.id.vp_main));
    }

    @Test
    public void decliningLeavesTheApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = consent();
        assertEquals(controller.get().getString(R.string.protocol_title),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());

        dialog.findViewById(R.id.btn_negative).performClick();

        assertTrue(controller.get().isFinishing());
        assertFalse(controller.get().getSharedPreferences("share_pro", Context.MODE_PRIVATE).getBoolean("pro_agree", false));
        assertFalse(WetherApp.getInstance().isInitialized());
    }

    @Test
    public void aPermissionAskedTwiceAnswersItsCallbackOnce() {
        // Consent and the SDK start are done up front, so this launch does not wait on the dialog.
        WetherApp.getInstance().getSharedPreferences("share_pro", Context.MODE_PRIVATE).edit().putBoolean("pro_agree", true).commit();
        WetherApp.getInstance().initSdk();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the anonymous callback count grants.
        int[] granted = new int[1];
        BaseActivity.PermissionCallback callback = new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                granted[0]++;
            }

            @Override
            public void onDenied() {
            }

            @Override
            public boolean shouldShowRationale() {
                return false;
            }
        };
        // Two requests under the same code 7 come before any result, and the single result that
        // follows must call onGranted once, not once per request.
        activity.requestPermission(7, callback, android.Manifest.permission.CAMERA);
        activity.requestPermission(7, callback, android.Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(7, new String[]{android.Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, granted[0]);
    }
}
