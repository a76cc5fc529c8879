/*
 * Drives the settings, browser, feedback, switch, service-config and tools screens under
 * Robolectric against a local WeatherServer on port 18080. Before each test the agreement flag is
 * stored and the SDK started. After each test the server's advertised latest version is put back
 * and the server stopped. Each test builds its activities, clicks views by id and lets the main
 * looper run with settle, then reads toasts, dialogs, started intents, notifications or what the
 * server received. Building an activity a second time after a change checks that the state was
 * stored, not just held by the old instance.
 */
package com.obmerel.weather.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.fragment.TestFragment;
import com.obmerel.widget.DayLiveWallPapaerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import config.UrlConfig;
import server.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Device.settle;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private WeatherServer server;

    @Before
    public void agree() {
        server = WeatherServer.start(18080);
        // commit() writes synchronously, so the agreement is in the "share_pro" file before
        // initSdk runs on the next line.
        WetherApp.getInstance().getSharedPreferences("share_pro", Context.MODE_PRIVATE).edit().putBoolean("pro_agree", true).commit();
        WetherApp.getInstance().initSdk();
    }

    @After
    public void stopServer() {
        // The version is set through a static call and so outlives the test. The update test
        // raises it to 1.2.0, while the next update check expects the server to report nothing
        // newer.
        WeatherServer.setLatestVersion("1.1.2");
        server.stop();
    }

    /**
     * Returns the first view under view whose text matches text; with no match the list is empty
     * and get(0) throws IndexOutOfBoundsException, failing the test.
     */
    private static View findText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void settingsOpensThePagesAndTellsTheVersion() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.lv_protocol).performClick();
        // getNextStartedActivity removes the intent it returns, so each read sees only what was
        // started since the last read.
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(UrlConfig.getPrivacyUrl(), page.getStringExtra("weburl"));
        // The browser is built from the very intent the click produced, so its title and loaded
        // URL come from that intent's extras.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, page).setup().get();
        assertEquals("隐私政策", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(UrlConfig.getPrivacyUrl(), shadowOf((android.webkit.WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());

        settle(100);
        settings.findViewById(R.id.v_about).performClick();
        assertEquals("当前版本：1.1.2 (huawei)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdateSaysNewestOrDownloadsAndInstallsTheNewerVersion() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.lv_update).performClick();
        // One second lets the server's answer come back and its toast post before the toast is
        // read.
        settle(1000);
        assertEquals(settings.getString(R.string.server_already_new), ShadowToast.getTextOfLatestToast());

        // With the server's latest version above 1.1.2, the same click now shows an update dialog
        // instead of a toast.
        WeatherServer.setLatestVersion("1.2.0");
        settings.findViewById(R.id.lv_update).performClick();
        settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The button is found by its label on the dialog's decor view, not by id.
        findText(dialog.getWindow().getDecorView(), "立即更新").performClick();
        // Three seconds let the download finish before the installer intent is looked for.
        settle(3000);
        Intent installer = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // This is the MIME type of an APK, so the started ACTION_VIEW intent is the one that hands
        // the downloaded package to the installer.
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void feedbackRefusesEmptyTextCountsAndSendsIt() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With the text box still empty, the submit is refused with a toast and nothing is sent.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("还没有输入意见呢", ShadowToast.getTextOfLatestToast());
        settle(400);

        ((EditText) feedback.findViewById(R.id.et_content)).setText("明天会下雨吗");
        // The counter shows the typed length over a maximum of 200: the six characters of the
        // question give 6/200.
        assertEquals("6/200", ((TextView) feedback.findViewById(R.id.tv_count)).getText().toString());
        feedback.findViewById(R.id.btn_submit).performClick();
        settle(1000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // feedback() holds what the server received, so this checks that the text reached it, not
        // just that the toast appeared.
        assertTrue(WeatherServer.feedback().contains("明天会下雨吗"));
    }

    @Test
    public void switchesKeepTheirStateAndServiceConfigDrivesTheWallpaperAndNotification() {
        ProgrammaticSettingActivity programmatic = Robolectric.buildActivity(ProgrammaticSettingActivity.class).setup().get();
        ((Switch) programmatic.findViewById(R.id.s_programmatic)).setChecked(true);
        // A freshly built activity reads the switch anew, so a checked switch here shows the
        // earlier change was persisted.
        programmatic = Robolectric.buildActivity(ProgrammaticSettingActivity.class).setup().get();
        assertTrue(((Switch) programmatic.findViewById(R.id.s_programmatic)).isChecked());

        ServiceConfigActivity config = Robolectric.buildActivity(ServiceConfigActivity.class).setup().get();
        ((android.widget.CheckBox) config.findViewById(R.id.checkBox_ad)).setChecked(false);
        NotificationManager notifications = (NotificationManager) config.getSystemService(Context.NOTIFICATION_SERVICE);
        // Unchecking the box posts exactly one notification.
        assertEquals(1, shadowOf(notifications).size());
        // Building the activity again shows whether the unchecked state was stored.
        config = Robolectric.buildActivity(ServiceConfigActivity.class).setup().get();
        assertFalse(((android.widget.CheckBox) config.findViewById(R.id.checkBox_ad)).isChecked());

        config.findViewById(R.id.wallpaper_button).performClick();
        Intent chooser = shadowOf(config).getNextStartedActivity();
        // The wallpaper button opens the system live-wallpaper chooser, preset to
        // DayLiveWallPapaerService in this package.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(config, DayLiveWallPapaerService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void toolsTabButtonsDoTheirJobs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_tools).performClick();
        settle(100);
        // Index 1 of the activity's fragments list is the tools tab, cast to TestFragment to reach
        // its view.
        TestFragment tools = (TestFragment) main.fragments.get(1);
        View root = tools.getView();
        assertEquals("工具", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());

        root.findViewById(R.id.btn_weather_api).performClick();
        settle(1500);
        // After 1.5 s the output written into tv must have reached its onComplete line.
        assertTrue(((TextView) root.findViewById(R.id.tv)).getText().toString().endsWith("onComplete"));

        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        root.findViewById(R.id.btn_notify_in_wallpaper).performClick();
        settle(100);
        // The button posts a notification with id 11 that carries this title.
        assertEquals("天气通知标题", shadowOf(notifications).getNotification(11).extras.getString(Notification.EXTRA_TITLE));
        root.findViewById(R.id.btn_notify_clear).performClick();
        settle(100);
        // Clearing cancels that same id, so the shadow no longer holds a notification 11.
        assertEquals(null, shadowOf(notifications).getNotification(11));

        root.findViewById(R.id.btn_detail).performClick();
        settle(100);
        // Each intent is read right after its own click, which ties each started activity to its
        // button.
        assertEquals(AqiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.btn_service_config).performClick();
        assertEquals(ServiceConfigActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
