/*
 * Robolectric tests for the city screens, run against a local weather server on port 18080. They
 * cover managing saved cities, and adding a city by search, from the hot-city grid, along the
 * province-city-county path or by location. They also check the push tag kept for a located city.
 * Before each test the DAO singleton is cleared, two cities are saved, and 北京 is stored as the
 * default in the share_wea preferences. The server is stopped after each test, and screens are
 * settled for a while after they are built so their loads finish before views are read.
 */
package com.obmerel.weather.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.citydb.CityInfo;
import app.citydb.CityWeatherDao;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmerel.weathers.bean.CityEntity;
import com.umeng.message.PushAgent;
import java.util.ArrayList;
import java.util.List;
import server.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Device.locateAt;
import static testutil.Device.settle;

@RunWith(RobolectricTestRunner.class)
public class CityScreensTest {
    private WeatherServer server;
    private CityWeatherDao dao;

    @Before
    public void saveTwoCities() {
        // Started before the DAO and the screens, so requests made while the screens load have a
        // server to answer them.
        server = WeatherServer.start(18080);
        // Clearing the singleton keeps getInstance from handing back the DAO an earlier test used.
        CityWeatherDao.instance = null;
        dao = CityWeatherDao.getInstance(WetherApp.getInstance());
        save("id-bj", "101010100", "北京");
        save("id-sh", "101020100", "上海");
        // 北京 with code 101010100 becomes the default city. commit writes synchronously, so a
        // screen built right after reads it at once.
        WetherApp.getInstance().getSharedPreferences("share_wea", Context.MODE_PRIVATE).edit()
                .putString("def_city_name", "北京").putString("def_wea_code", "101010100").commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void save(String id, String code, String name) {
        CityInfo city = new CityInfo();
        city.setUuid(id);
        city.setCityCode(code);
        city.setCityName(name);
        dao.insert(city);
    }

    private CityManageActivity manage() {
        // Opens the manage screen for 北京's code. The two-second settle lets its list and weather
        // requests finish before rows are read.
        Intent intent = new Intent(WetherApp.getInstance(), CityManageActivity.class).putExtra("weather_code", "101010100");
        CityManageActivity activity = Robolectric.buildActivity(CityManageActivity.class, intent).setup().get();
        settle(2000);
        return activity;
    }

    private static View row(Activity activity, int index) {
        // Laid out 800 px high so that rows up to index 2, the highest index these tests use, are
        // created.
        return laidOut(activity.findViewById(R.id.city_list), 800).getChildAt(index);
    }

    /** Lays a list out 480 px wide and height px high, so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    private AddCityActivity addCity() {
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        settle(500);
        return activity;
    }

    private static String resultCode(Activity activity) {
        // Reads weather_code from the result intent the screen set for its caller.
        return shadowOf(activity).getResultIntent().getStringExtra("weather_code");
    }

    @Test
    public void managedCitiesShowTheirWeatherAndATapReturnsThatCity() {
        save("id-none", "101999999", "无名"); // last on the page, and the server has no weather for it
        CityManageActivity activity = manage();
        // Only two rows are listed although three cities are saved, so the city with no weather
        // must be left off the page.
        assertEquals(2, CityManageActivity.getAdapter(activity).getData().size());
        View shanghai = row(activity, 1);
        assertEquals("上海", ((TextView) shanghai.findViewById(R.id.tv_city_name)).getText().toString());
        // The weather line starts with 天气： followed by the server's data.
        assertTrue(((TextView) shanghai.findViewById(R.id.tv_weather)).getText().toString().startsWith("天气："));

        // A tap on a row must finish the screen and hand back that row's code.
        shanghai.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("101020100", resultCode(activity));
    }

    @Test
    public void editDeletesACityButNotTheDefaultAndSetDefaultMarksAnother() {
        CityManageActivity activity = manage();
        // Edit mode must show the accept button.
        activity.findViewById(R.id.bth_edit).performClick();
        settle(100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bth_accept).getVisibility());

        // Choosing 上海 as the default writes its code to def_wea_code at once and relabels its
        // button.
        row(activity, 1).findViewById(R.id.btn_default_city).performClick();
        assertEquals("101020100", activity.getSharedPreferences("share_wea", Context.MODE_PRIVATE).getString("def_wea_code", ""));
        assertEquals("已为默认城市", ((TextView) row(activity, 1).findViewById(R.id.btn_default_city)).getText().toString());

        row(activity, 0).findViewById(R.id.btn_city_del).performClick();
        assertEquals(2, dao.queryAll().size()); // 北京 is the app's fallback city and stays
        save("id-gz", "101280101", "广州");
        // A new screen is opened so that the newly saved 广州 appears as the third row, and edit
        // mode is entered again.
        activity = manage();
        activity.findViewById(R.id.bth_edit).performClick();
        settle(100);
        // Row 2 is 广州, which is neither the default nor the fallback city, so its deletion reaches
        // the DAO and the list drops back to two rows.
        row(activity, 2).findViewById(R.id.btn_city_del).performClick();
        assertFalse(dao.containsCity("101280101"));
        assertEquals(2, CityManageActivity.getAdapter(activity).getData().size());
    }

    @Test
    public void aLocatedCityReplacesThePushTagOfTheOneBefore() {
        // Two location results arrive in turn, each on its own new manage screen, both carrying
        // add_location 1.
        for (String code : new String[]{"101280101", "101280601"}) {
            manage().onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("weather_code", code)
                    .putExtra("city_name", "定位").putExtra("add_location", 1));
            // Gives the tag update for each result time to finish before the next result arrives.
            settle(1500);
        }
        List<String> tags = new ArrayList<>();
        // The tags are checked right after this call, so the callback must have filled the list by
        // then.
        PushAgent.getInstance(WetherApp.getInstance()).getTagManager().getTags((ok, list) -> tags.addAll(list));
        assertFalse(tags.contains("city_gps_loc_101280101"));
        // Only the newest located city keeps a city_gps_loc_ tag, and the earlier city's tag must
        // be gone.
        assertTrue(tags.contains("city_gps_loc_101280601"));
    }

    @Test
    public void searchListsChineseAndPinyinMatchesWithTheTypedPartColoured() {
        AddCityActivity activity = addCity();
        EditText search = activity.findViewById(R.id.et_search_edit);
        ListView results = activity.findViewById(R.id.lv_search_results);

        // A pinyin query matches the Chinese names. The item joins three names with " - ", here
        // 青岛, 青岛 and 山东.
        search.setText("qingdao");
        assertEquals("青岛 - 青岛 - 山东", results.getAdapter().getItem(0).toString());
        search.setText("山东");
        // For a Chinese query the item is a SpannableString, and its first colour span must cover
        // exactly the typed 山东.
        SpannableString item = (SpannableString) results.getAdapter().getItem(0);
        ForegroundColorSpan span = item.getSpans(0, item.length(), ForegroundColorSpan.class)[0];
        assertEquals("山东", item.subSequence(item.getSpanStart(span), item.getSpanEnd(span)).toString());

        // A query that matches nothing shows the no-match text, and the clear button then brings
        // back the normal city contents.
        search.setText("不存在的城市");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_matched_city).getVisibility());
        activity.findViewById(R.id.iv_clear).performClick();
        settle(100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_city_contents).getVisibility());

        search.setText("haidian");
        // The row view is built through the adapter and clicked as a list item, and the first
        // haidian match returns code 101010200.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        assertEquals("101010200", resultCode(activity));
    }

    @Test
    public void hotCityAndProvinceCityCountyPathReturnTheCityAndASavedOneIsRefused() {
        AddCityActivity activity = addCity();
        // 4000 px is tall enough for the grid to create every child used below.
        RecyclerView grid = laidOut(activity.findViewById(R.id.recycler_view), 4000);
        // Header view, "热门城市", 定位, 北京, 上海, 天津 ...
        grid.getChildAt(3).findViewById(R.id.tv_city_name).performClick();
        // 北京 is already saved, so the hot-city tap is refused with the prompt_city_added toast
        // naming it.
        assertEquals(activity.getString(R.string.prompt_city_added, "北京"), ShadowToast.getTextOfLatestToast());
        // Child 5 is 天津, which is not yet saved, so its code becomes the result.
        grid.getChildAt(5).findViewById(R.id.tv_city_name).performClick();
        assertEquals("101030100", resultCode(activity));

        Intent province = new Intent(WetherApp.getInstance(), SelectCityActivity.class).putExtra("province", "山东");
        // The province screen is built directly with the province extra. Its third row must open
        // the county screen with city 青岛.
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, province).setup().get();
        RecyclerView cityList = laidOut(cities.findViewById(R.id.recyclerView), 800);
        cityList.getChildAt(2).findViewById(R.id.tv_city_name).performClick();
        Intent countyIntent = shadowOf(cities).getNextStartedActivity();
        assertEquals("青岛", countyIntent.getStringExtra("city"));

        SelectCountyActivity counties = Robolectric.buildActivity(SelectCountyActivity.class, countyIntent).setup().get();
        RecyclerView countyList = laidOut(counties.findViewById(R.id.recyclerView), 800);
        countyList.getChildAt(2).findViewById(R.id.tv_city_name).performClick();
        assertEquals("101120202", resultCode(counties));
        // Feeds the county screen's result back to the city screen, which must pass the same code
        // on as its own result.
        shadowOf(cities).receiveResult(countyIntent, Activity.RESULT_OK, shadowOf(counties).getResultIntent());
        assertEquals("101120202", resultCode(cities));
    }

    @Test
    public void moreCitiesTogglesTheProvincesWithoutRepeatingThem() {
        AddCityActivity activity = addCity();
        // The list is read once, before the taps, so each toggle has to change that same list for
        // the counts to move.
        List<?> sections = ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter()).getData();
        for (int tap = 0; tap < 3; tap++) {
            activity.findViewById(R.id.ll_more_city_and_return).performClick();
            settle(400); // past the click debounce
            int provinces = 0;
            for (Object section : sections) {
                provinces += "国内城市".equals(((CityEntity) section).header) ? 1 : 0;
            }
            // Taps 0 and 2 leave no 国内城市 header and tap 1 leaves exactly one, so showing the
            // provinces again never adds a second copy.
            assertEquals(tap % 2 == 0 ? 0 : 1, provinces);
        }
    }

    @Test
    public void relocateShowsTheLocatedCityAndATapAddsIt() {
        // Fakes the device location; the assertions below expect this point to resolve to 广州.
        locateAt(23.13, 113.26);

        AddCityActivity activity = addCity();
        activity.findViewById(R.id.tv_relocate).performClick();
        settle(1500);
        TextView located = ((RecyclerView) activity.findViewById(R.id.recycler_view))
                .getChildAt(0).findViewById(R.id.tv_located);
        assertEquals("广州", located.getText().toString());
        located.performClick();
        assertEquals("101280101", resultCode(activity));
        // The result also carries add_location 1, the same extra the push-tag test sends to the
        // manage screen.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("add_location", 0));
    }
}
