/*
 * Robolectric tests for the weather detail screens, all fed from one forecast fetched in setup.
 * They cover the seven-day pager and its tabs, the forty-day strips and month calendar, the
 * rainy-day list and the air quality screen. Setup stores consent, starts the SDKs and fetches
 * 北京's weather from the local server into the application's weatherData. It then waits and stops
 * the server. Each test compares the screen against the forecast list kept here.
 */
package com.obmerel.weather.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weathers.bean.WeatherForecastEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import server.WeatherServer;
import weather.WeatherApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Device.settle;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class DetailScreensTest {
    private List<WeatherForecastEntry> forecast;

    @Before
    public void loadWeather() {
        WetherApp.getInstance().getSharedPreferences("share_pro", Context.MODE_PRIVATE).edit().putBoolean("pro_agree", true).commit();
        WetherApp.getInstance().initSdk();
        WeatherServer server = WeatherServer.start(18080);
        // On success the response data replaces the application's weatherData. Failures are only
        // printed, so a failed fetch shows up as a null or stale weatherData when forecast is read
        // below.
        WeatherApi.fetchWeather("101010100", rsp -> WetherApp.getInstance().weatherData = rsp.getData(), Throwable::printStackTrace);
        // One second lets the fetch callback run before the server stops.
        settle(1000);
        // The server is stopped before any screen is built, so the screens must work from the
        // stored weatherData alone.
        server.stop();
        forecast = WetherApp.getInstance().weatherData.getForecast();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void sevenDaysHaveTabsWhoseCursorFollowsThePage() {
        SevenDayActivity activity = Robolectric.buildActivity(SevenDayActivity.class,
                SevenDayActivity.createIntent(WetherApp.getInstance(), "北京")).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.ll_tab);
        // There is one tab per forecast day, labelled 今天, then 明天, then weekday names that start
        // with 周.
        assertEquals(7, tabs.getChildCount());
        assertEquals("今天", text(tabs.getChildAt(0), R.id.tvDay));
        assertEquals("明天", text(tabs.getChildAt(1), R.id.tvDay));
        assertTrue(text(tabs.getChildAt(2), R.id.tvDay).startsWith("周"));

        // A tap on tab 3 must move the pager to page 3 and move the cursor to that tab.
        tabs.getChildAt(3).findViewById(R.id.llItemRoot).performClick();
        settle(100);
        ViewPager pager = activity.findViewById(R.id.vp_seven_day);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, tabs.getChildAt(3).findViewById(R.id.viewCursor).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getChildAt(0).findViewById(R.id.viewCursor).getVisibility());
        // The pager's children need not be in page order, so the page for day 3 is found by its
        // date text starting with that forecast date.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.tv_day_date).startsWith(forecast.get(3).getDate())) {
                page = pager.getChildAt(i);
            }
        }
        // Each day page's life-index grid holds six items.
        assertEquals(6, ((GridView) page.findViewById(R.id.gv_life_index)).getAdapter().getCount());
    }

    @Test
    public void fortyDaysShowAverageStripsAndACalendarWhoseDaysShowTheirWeather() {
        FourtyDayActivity activity = Robolectric.buildActivity(FourtyDayActivity.class).setup().get();
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_temp_trend).startsWith("预计未来40天平均温度为"));
        int rainy = 0;
        for (WeatherForecastEntry day : forecast) {
            rainy += day.getWeaDay().contains("雨") ? 1 : 0;
        }
        // A day counts as rainy when its daytime weather contains 雨. Three such days read 3天降雨,
        // and none reads 没有降雨.
        assertEquals(rainy == 0 ? "没有降雨" : rainy + "天降雨", text(activity.getWindow().getDecorView(), R.id.tv_rain_text));

        RecyclerView strip = activity.findViewById(R.id.rv_temp);
        strip.getChildAt(5).performClick();
        // Tapping strip item 5 puts that day's high in the marker. parseInt drops any leading
        // zeros or plus sign, so 08 shows as 8°.
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_marker).endsWith(Integer.parseInt(forecast.get(5).getTem1()) + "°"));

        activity.findViewById(R.id.iv_month_next).performClick();
        settle(100);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // getMonthName takes a 1-based month, hence the +1 on Calendar's 0-based MONTH.
        assertEquals(activity.getMonthName(next.get(Calendar.MONTH) + 1), text(activity.getWindow().getDecorView(), R.id.tv_month_text));

        // A tap on the second day of the range shown in the month grid.
        settle(400);
        // Going back shows again the month that holds the start of the range.
        activity.findViewById(R.id.iv_month_last).performClick();
        settle(100);
        ViewGroup calendar = activity.findViewById(R.id.cv_fourty_day);
        // The month view is taken as the calendar's last child.
        View month = calendar.getChildAt(calendar.getChildCount() - 1);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar first = (Calendar) tomorrow.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The cell index in a 7-column grid starting on Sunday is the weekday offset of the 1st
        // plus the day. If the 1st is a Wednesday (DAY_OF_WEEK 4) and tomorrow is the 10th, the
        // cell is 3 + 9 = 12, which is column 5, row 1.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + tomorrow.get(Calendar.DAY_OF_MONTH) - 1;
        // Taps the centre of that cell, treating the month view as 7 columns wide and 6 rows high.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7;
        float y = (cell / 7 + 0.5f) * month.getHeight() / 6;
        long time = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down event, then an up event 50 ms later at the same point, make up the tap.
        month.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Tomorrow is forecast entry 1, so its high and low must appear as tem1°/tem2°.
        assertEquals(forecast.get(1).getTem1() + "°/" + forecast.get(1).getTem2() + "°",
                text(activity.getWindow().getDecorView(), R.id.tv_select_day_temp));
    }

    @Test
    public void fortyDaysOverAYearEndNameEachMonth() throws Exception {
        // Dates are rewritten to run day by day from 10 December of the current year. The range
        // crosses into January once there are 23 or more entries, since entry 22 is 1 January.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.MONTH, Calendar.DECEMBER);
        day.set(Calendar.DAY_OF_MONTH, 10);
        Field date = WeatherForecastEntry.class.getDeclaredField("date");
        date.setAccessible(true);
        for (WeatherForecastEntry entry : forecast) {
            date.set(entry, new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        FourtyDayActivity activity = Robolectric.buildActivity(FourtyDayActivity.class).setup().get();
        // Month names follow the months the data spans, in order, one name per month.
        assertArrayEquals(new String[] {"十二月", "一月"}, activity.monthText);
        assertEquals("十二月", text(activity.getWindow().getDecorView(), R.id.tv_month_text));
        activity.findViewById(R.id.iv_month_next).performClick();
        settle(100);
        assertEquals("一月", text(activity.getWindow().getDecorView(), R.id.tv_month_text));
        // On the last month the next arrow is hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_month_next).getVisibility());
    }

    @Test
    public void rainDaysListOnlyRainyDays() {
        RainDateActivity activity = Robolectric.buildActivity(RainDateActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int rainy = 0;
        for (WeatherForecastEntry day : forecast) {
            rainy += day.getWeaDay().contains("雨") ? 1 : 0;
        }
        // The rain list holds exactly the days whose daytime weather contains 雨.
        assertEquals(rainy, list.getAdapter().getItemCount());
        // Laid out 4000 px high so that every row is created before the row texts are checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(text(list.getChildAt(i), R.id.weather).contains("雨"));
        }
    }

    @Test
    public void airQualityShowsTheLevelSixColouredBarsAndTheDayTrend() {
        AqiActivity activity = Robolectric.buildActivity(AqiActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals(WetherApp.getInstance().weatherData.getAqi().getPm25(), text(root, R.id.content_pm25));
        // All six pollutant bars must get plain colour backgrounds.
        int[] bars = {R.id.progress_pm25, R.id.progress_pm10, R.id.progress_so2, R.id.progress_no2, R.id.progress_o3, R.id.progress_co};
        for (int bar : bars) {
            assertTrue(root.findViewById(bar).getBackground() instanceof ColorDrawable);
        }
        int so2 = ((ColorDrawable) root.findViewById(R.id.progress_so2).getBackground()).getColor();
        // With this data, SO2's bar must use the first level colour.
        assertEquals(activity.getResources().getColor(R.color.aqi_level1), so2);
        assertNotEquals(0, ((RecyclerView) root.findViewById(R.id.dtv_aqi)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_aqi_24h).getVisibility());
    }
}
