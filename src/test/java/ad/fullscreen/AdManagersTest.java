/*
 * Robolectric tests of the ad flows run inside the real MainActivity: splash, native, banner,
 * interstitial and full-screen video. Before each test, agreeAndStart stores the privacy
 * agreement, starts the SDKs and sets up the activity. Time moves only when idle advances the main
 * looper, and intervals are tested by pushing stored show times back with age instead of waiting.
 * Ads are found on screen by their text "AD", and dialogs are closed through their "关闭" button.
 */
package ad.fullscreen;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obmerel.weather.WetherApp;
import com.obmerel.weather.activity.MainActivity;
import com.obmerel.weather.bean.AdPolicyInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import adpolicy.AdPolicyManager;
import util.AdShowRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void agreeAndStart() {
        WetherApp app = WetherApp.getInstance();
        // commit writes synchronously, so the flag is stored before initSdk runs and before the
        // activity starts.
        app.getSharedPreferences("share_pro", Context.MODE_PRIVATE).edit().putBoolean("pro_agree", true).commit();
        app.initSdk();
        // setup() drives the activity through create, start, postCreate, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static void idle(long ms) {
        // Runs the main-looper tasks that fall due within ms while moving the clock by that much,
        // so posted and delayed ad work runs here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Moves the last show recorded under key back by seconds, as if that time had passed. */
    private void age(String key, int seconds) {
        // Example: a show stored at t ms becomes t - 10000 after age(key, 10), so the ad code sees
        // it as ten seconds old. A missing key reads as 0.
        AdShowRecorder.putLong(activity, key, AdShowRecorder.getLong(activity, key, 0) - seconds * 1000L);
    }

    /** The view on screen whose text is text, or null. */
    private static View find(View view, String text) {
        // contentEquals accepts any CharSequence, such as a Spanned text, not only a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first over children in order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds a place to the app's ad policy, as the config would list it. */
    private static AdPolicyInfo policy(String placeId, String platformId, String value) {
        AdPolicyInfo info = new AdPolicyInfo();
        info.setPlaceId(placeId);
        info.setPlatformId(platformId);
        info.setValue(value);
        // The policy is added to the list that AdPolicyManager hands out, so managers created
        // after this call see the place.
        AdPolicyManager.getInstance().getPolicy().getAd().add(info);
        return info;
    }

    private View splashOnScreen() {
        // The splash counts as shown while any view in the activity window has the text "AD".
        return find(activity.getWindow().getDecorView(), "AD");
    }

    @Test
    public void splashShowsOnStartClosesIntoMainAndReturnsOnlyAfterTheInterval() {
        idle(100);
        assertNotNull(splashOnScreen());
        // After another 3.5 s the splash has closed and the main pager is showing.
        idle(3500);
        assertNull(splashOnScreen());
        assertNotNull(activity.findViewById(com.obmerel.weather.R.id.vp_main));

        controller.pause().stop();
        // Ten seconds after the last splash is still inside the interval, so coming back from the
        // background shows no splash.
        age("splash", 10);
        controller.restart().resume();
        idle(100);
        assertNull(splashOnScreen());

        controller.pause().stop();
        // Thirty-one seconds is past the interval, so the splash returns.
        age("splash", 31);
        controller.restart().resume();
        idle(100);
        assertNotNull(splashOnScreen());
    }

    @Test
    public void gdtSplashShowsOnceFetched() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdSplashManager splash = new AdSplashManager(activity, container);
        // The test assigns policyInfo directly instead of going through the loaded config.
        splash.policyInfo = policy("1001", "1", "{\"posId\": \"9000001001\"}");
        splash.loadSplash();
        idle(100);
        assertNotNull(find(container, "AD"));
    }

    @Test
    public void nativeAdFillsItsContainerAndADislikeEmptiesIt() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        new NativeAdManager(activity, container, "6000").loadAd();
        idle(100);
        assertNotNull(find(container, "AD"));

        // Tapping the "×" dislike control must remove the ad view and leave the container empty.
        find(container, "×").performClick();
        idle(100);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerFillsItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        new BannerAdController(activity, container).load();
        idle(100);
        assertNotNull(find(container, "AD"));
    }

    private Dialog showInterstitial() {
        // reset forgets earlier dialogs, so getLatestDialog returns only a dialog opened by this
        // call.
        ShadowDialog.reset();
        activity.onOpenAqi(false);
        idle(100);
        // The interstitial is offered on the return from the screen opened by onOpenAqi, delivered
        // here as request 901.
        activity.onActivityResult(901, 0, null);
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            // Closing the dialog ends the show before the next call starts.
            find(dialog.getWindow().getDecorView(), "关闭").performClick();
            idle(100);
        }
        return dialog;
    }

    @Test
    public void interstitialShowsOnceAnIntervalUpToTheDailyCount() {
        // Place 1100: at most every 60 s, 3 times a day.
        assertNotNull(showInterstitial());
        // An immediate second call falls inside the 60 s interval, so nothing shows.
        assertNull(showInterstitial());
        age("interstitial_aqi", 61);
        assertNotNull(showInterstitial());
        age("interstitial_aqi", 61);
        assertNotNull(showInterstitial());
        age("interstitial_aqi", 61);
        // Three shows have already played today, so the fourth is refused even though the interval
        // has passed.
        assertNull(showInterstitial());
    }

    @Test
    public void interstitialCountsOnlyTheShowThatPlays() {
        // intervalShow 0 removes the wait between shows, so nothing but the played state of the ad
        // can stop the second show.
        policy("1101", "50", "{\"posId\": \"103001101\", \"intervalShow\": 0, \"maxCount\": 3}");
        InterstitialAdManager interstitial = new InterstitialAdManager(activity);
        interstitial.setup(false, "1101", "interstitial_test");
        idle(100);
        interstitial.show();
        interstitial.show(); // the same ad again: nothing plays
        // Only the show that played an ad is counted, giving 1.
        assertEquals(1, AdPolicyManager.getInstance().getShowCount("1101"));
    }

    @Test
    public void gdtRewardVideoCountsOnlyItsShowAndEndsEachFlowThroughTheCloseListener() {
        // maxCount 1 allows one show a day at this place.
        policy("1300", "1", "{\"posId\": \"9000001300\", \"intervalShow\": 0, \"maxCount\": 1}");
        int[] closes = {0};
        FullScreenVideoAdHelper video = new FullScreenVideoAdHelper(activity);
        video.setCloseListener(() -> closes[0]++);
        video.loadAd(false, "1300", "video_gdt");
        video.showAd(); // before the load: nothing plays, nothing counts
        // showAd before the load still ends the flow once through the close listener.
        assertEquals(1, closes[0]);
        assertEquals(0, AdPolicyManager.getInstance().getShowCount("1300"));

        idle(100);
        ShadowDialog.reset();
        video.showAd();
        idle(100);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭").performClick();
        idle(100);
        // The close button ends the played video and fires the listener a second time.
        assertEquals(2, closes[0]);
        video.loadAd(false, "1300", "video_gdt"); // the day's one show is used
        // A load refused by the daily count also ends through the listener.
        assertEquals(3, closes[0]);

        policy("1301", "1", "{\"posId\": \"0\"}"); // no fill
        video.loadAd(false, "1301", "video_none");
        idle(100);
        // posId "0" gets no fill, and the failed load is the fourth end through the close
        // listener.
        assertEquals(4, closes[0]);
    }

    @Test
    public void fullScreenVideoShowsOnceAnInterval() {
        // Place 1200: at most every 120 s.
        activity.onOpenFourtyDay(false);
        idle(100);
        // Request 900, the return from the screen opened by onOpenFourtyDay, is when the video is
        // offered.
        activity.onActivityResult(900, 0, null);
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        find(dialog.getWindow().getDecorView(), "关闭").performClick();
        idle(100);
        assertFalse(dialog.isShowing());

        ShadowDialog.reset();
        activity.onOpenFourtyDay(false);
        idle(100);
        activity.onActivityResult(900, 0, null);
        idle(100);
        // Asking again at once falls inside the 120 s interval, so no dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void placeWithoutPolicyEndsWithoutAnAd() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Place "9999" has no policy, so each manager must give up without adding views or
        // dialogs, even after a full second.
        new NativeAdManager(activity, container, "9999").loadAd();
        new BannerAdController(activity, container, "9999").load();
        ShadowDialog.reset();
        new FullScreenVideoAdHelper(activity).loadAd(true, "9999", "video_none");
        idle(1000);
        assertEquals(0, container.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
