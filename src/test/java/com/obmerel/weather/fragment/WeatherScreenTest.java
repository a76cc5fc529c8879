/*
 * Runs the main weather screen under Robolectric on a 400 x 800 dp screen against a local
 * WeatherServer. It covers the located city, the fallbacks when location is missing or fails, the
 * city list, refresh and pull-to-refresh, a second city, and the live-index dialog. Each test sets
 * its device state first, with locateAt, store or the ad policy. Only then does it call start,
 * which builds MainActivity and lets four seconds pass so location, network answers and posted
 * work can complete. Results are read from the city title, the pager's pages, the city dots, the
 * app's shared fields and the per-city last-request stamps.
 */
package com.obmerel.weather.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.activity.CityManageActivity;
import com.obmerel.weather.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import adpolicy.AdPolicyManager;
import app.citydb.CityInfo;
import app.citydb.CityWeatherDao;
import server.WeatherServer;
import testutil.Device;
import util.AdShowRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Device.locateAt;
import static testutil.Device.settle;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class WeatherScreenTest {
    private WeatherServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void agree() {
        server = WeatherServer.start(18080);
        // CityWeatherDao keeps a static instance; clearing it makes getInstance build a new one in
        // this test instead of reusing one made for an earlier test's application.
        CityWeatherDao.instance = null;
        WetherApp.getInstance().getSharedPreferences("share_pro", Context.MODE_PRIVATE).edit().putBoolean("pro_agree", true).commit();
        WetherApp.getInstance().initSdk();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Four seconds cover the location step and the weather request together with their
        // answers.
        settle(4000);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View page(int index) {
        ViewPager pager = activity.findViewById(R.id.vp_weather);
        // Returns the pager's child view at index; index 0 is the first page's view.
        return pager.getChildAt(index);
    }

    /** A second city, stored as the city list stores it. */
    private static void store(String code, String name) {
        CityInfo city = new CityInfo();
        // Every city stored here gets the same uuid "city-2", and each test calls this helper at
        // most once.
        city.setUuid("city-2");
        city.setCityCode(code);
        city.setCityName(name);
        CityWeatherDao.getInstance(WetherApp.getInstance()).insert(city);
    }

    private long lastRequest(String code) {
        // 0 comes back when no stamp exists for the code, which means that city's weather was
        // never requested.
        return AdShowRecorder.getLong(activity, "last_request_weather_time_" + code, 0);
    }

    @Test
    public void locatedCityShowsItsWholeWeatherPage() {
        // These coordinates lead to 广州, whose city code 101280101 is checked at the end.
        locateAt(23.13, 113.26);
        start();

        TextView city = activity.findViewById(R.id.tv_city_name);
        assertEquals("广州", city.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable, which must be present beside the
        // located city's name.
        assertNotNull(city.getCompoundDrawables()[0]);
        View page = page(0);
        // The temperature is a bare integer, possibly negative, with no unit.
        assertTrue(text(page, R.id.tv_temp).matches("-?\\d+"));
        assertTrue(text(page, R.id.aqi_tv).startsWith("空气"));
        assertTrue(text(page, R.id.humidity_tv).startsWith("湿度"));
        assertTrue(text(page, R.id.wind_tv).endsWith("级"));
        assertTrue(text(page, R.id.temp_tv_tomorrow).matches("-?\\d+°/-?\\d+°"));
        // The day trend holds 40 items and the hourly one 24, and the first live-index row holds 6
        // children.
        assertEquals(40, ((RecyclerView) page.findViewById(R.id.day_trend_view)).getAdapter().getItemCount());
        assertEquals(24, ((RecyclerView) page.findViewById(R.id.dtv_hour)).getAdapter().getItemCount());
        assertEquals(6, ((ViewGroup) ((ViewGroup) page.findViewById(R.id.ll_live_index)).getChildAt(0)).getChildCount());
        assertTrue(text(page, R.id.tvTempTrend).startsWith("平均"));
        assertNotNull(activity.findViewById(R.id.ll_root_view).getBackground());
        assertEquals("101280101", WetherApp.getInstance().cityCode);
    }

    @Test
    public void withoutLocationTheGpsDialogsCancelShowsTheFallbackCity() {
        start();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dpcl_cancle_btn)).performClick();
        settle(100);
        Dialog gps = ShadowDialog.getLatestDialog();
        assertEquals("提示", text(gps.getWindow().getDecorView(), R.id.alert_title));
        gps.findViewById(R.id.alert_cancle).performClick();
        // Cancelling that dialog as well leaves the app on its fallback city, whose weather loads
        // in the three seconds given.
        settle(3000);

        assertEquals("北京", ((TextView) activity.findViewById(R.id.tv_city_name)).getText().toString());
        assertTrue(text(page(0), R.id.tv_temp).matches("-?\\d+"));
    }

    @Test
    public void aFailedLocationShowsTheFallbackCityOfTheBrand() {
        locateAt(39.90, 116.40);
        server.stop(); // the city of the fix can't be looked up
        start();
        assertEquals("北京", ((TextView) activity.findViewById(R.id.tv_city_name)).getText().toString());
        // Only one dot appears, for the fallback city alone.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ll_city_points)).getChildCount());
    }

    @Test
    public void theCityListOpensAndReturnsBeforeAnyCityIsStored() {
        start(); // no location: the app asks for it, and no city is stored yet
        activity.findViewById(R.id.fl_add_city).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityManageActivity.class.getName(), list.getComponent().getClassName());
        // Handing back RESULT_CANCELED with no data is the same as leaving the city list with
        // back; with no city stored there are still no dots.
        shadowOf(activity).receiveResult(list, Activity.RESULT_CANCELED, null);
        settle(500);
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_city_points)).getChildCount());
    }

    @Test
    public void withThePolicysCityRefreshWithoutGpsKeepsAPageACityAndTheSettingsReturnLocates() {
        // The stored city and the ad policy's city id give two pages: 北京 is stored, and 101020100
        // is the code another test stores as 上海.
        store("101010100", "北京");
        AdPolicyManager.getInstance().getPolicy().setCityId("101020100");
        start();
        ViewPager pager = activity.findViewById(R.id.vp_weather);
        assertEquals(2, pager.getAdapter().getCount());

        activity.findViewById(R.id.fl_refresh).performClick();
        // Cancelling the refresh dialog must not lose either page.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_cancle).performClick();
        settle(500);
        assertEquals(2, pager.getAdapter().getCount());

        settle(400); // past the click debounce
        activity.findViewById(R.id.fl_refresh).performClick();
        // Confirming starts another activity; once its result comes back cancelled, the title must
        // show the policy's city 上海.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        settle(500);
        assertEquals("上海", ((TextView) activity.findViewById(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void refreshButtonAndAPullFetchAgain() {
        locateAt(39.90, 116.40);
        start();
        long first = lastRequest("101010100");
        assertNotEquals(0, first);

        // A few milliseconds pass before the refresh, since the check needs its stamp to be
        // strictly larger than the first load's.
        SystemClock.sleep(5);
        activity.findViewById(R.id.fl_refresh).performClick();
        settle(2000);
        long second = lastRequest("101010100");
        assertTrue(second > first);

        // A pull fetches again once the last answer is over five minutes old.
        AdShowRecorder.putLong(activity, "last_request_weather_time_101010100", second - 6 * 60 * 1000);
        pull();
        settle(2000);
        assertTrue(lastRequest("101010100") > second - 60_000);
    }

    @Test
    public void leavingJustAfterAPullThatReplaysTheDataDoesNotCrash() {
        locateAt(39.90, 116.40);
        start();
        pull();
        // The activity is destroyed while the pull's work may still be pending; the test passes if
        // settling afterwards throws nothing.
        controller.pause().stop().destroy();
        settle(1500);
    }

    private void pull() {
        // The pull is drawn on the first page's refreshLayout.
        Device.pull(page(0).findViewById(R.id.refreshLayout));
    }

    @Test
    public void aSecondCityGetsItsPageAndDotAndKeepsThemAfterTheCityList() {
        store("101020100", "上海");
        // The located 北京 takes page 0 and the stored 上海 takes page 1, with one dot each.
        locateAt(39.90, 116.40);
        start();

        LinearLayout dots = activity.findViewById(R.id.ll_city_points);
        assertEquals(2, dots.getChildCount());
        ViewPager pager = activity.findViewById(R.id.vp_weather);
        pager.setCurrentItem(1);
        // Three seconds let page 1's weather load before the title and the app-wide weatherData
        // are read.
        settle(3000);
        assertEquals("上海", ((TextView) activity.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("上海", WetherApp.getInstance().weatherData.getCity().getCity());
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());

        // Back from the city list on the same page: its title and dot, not city 0's.
        activity.findViewById(R.id.fl_add_city).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        settle(500);
        assertEquals("上海", ((TextView) activity.findViewById(R.id.tv_city_name)).getText().toString());
        assertTrue(dots.getChildAt(1).isSelected());
    }

    @Test
    public void aLiveIndexItemOpensItsDialog() {
        locateAt(39.90, 116.40);
        start();
        // The first child of the first live-index row is the item whose dialog is titled 穿衣.
        ViewGroup row = (ViewGroup) ((ViewGroup) page(0).findViewById(R.id.ll_live_index)).getChildAt(0);
        row.getChildAt(0).performClick();
        settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("穿衣", text(dialog.getWindow().getDecorView(), R.id.alertTitle));
    }
}
