/*
 * Shows a seven-day forecast as a strip of tabs above a ViewPager, both built in onCreate from the
 * forecast list held by the WetherApp singleton. Tabs and pages share the index 0 to 6. Each tab
 * carries its index as a view tag, so a tap moves the pager, and each page change moves the cursor
 * and scrolls the strip through updateTabs. The title comes from the "title" extra that
 * createIntent sets.
 */
package com.obmerel.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.adapter.PageAdapter;
import com.obmerel.weather.fragment.SevenDayPageFragment;
import com.obmerel.weathers.bean.WeatherForecastEntry;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import weatherutil.WeatherUtil;

import util.DateUtil;

public class SevenDayActivity extends BaseActivity {

    @BindView(R.id.action_title)
    TextView tvTitle;
    @BindView(2131296431)
    HorizontalScrollView hsvTab;
    @BindView(2131296502)
    LinearLayout llTab;
    @BindView(2131296905)
    ViewPager vpSevenDay;

    @OnClick(R.id.action_return)
    public void onClickReturn(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_day);
        ButterKnife.bind(this);
        initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
        List<WeatherForecastEntry> entries = WetherApp.getInstance().weatherData.getForecast();

        // With fewer than seven entries the tab strip and pager stay empty. With more than seven,
        // entries past index 6 are ignored.
        if (entries.size() >= 7) {
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                // Inflating with a null parent means the tab does not get layout parameters from a
                // parent at inflation time. It gets them when it is added to llTab on the next
                // line.
                View tab = LayoutInflater.from(this).inflate(R.layout.item_seven_day_tab, null, false);
                llTab.addView(tab);
                // tabClickListener reads this tag back to pick the pager page, so it must equal
                // the index given to the fragment below.
                tab.findViewById(R.id.llItemRoot).setTag(i);
                tab.findViewById(R.id.llItemRoot).setOnClickListener(tabClickListener);

                // day label: today, tomorrow or weekday
                String day;
                if (i == 1) {
                    day = "明天";
                } else if (i > 1) {
                    Calendar calendar = Calendar.getInstance();
                    try {
                        // If the date cannot be parsed, the calendar keeps the current time and
                        // the label shows today's weekday.
                        calendar.setTime(DateUtil.parseDate(entries.get(i).getDate()));

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    day = DateUtil.formatWeekday(calendar);
                } else {
                    day = "今天";
                    // Only tab 0 starts with its cursor shown, which matches the pager's initial
                    // page 0.
                    tab.findViewById(R.id.viewCursor).setVisibility(View.VISIBLE);
                }
                ((TextView)tab.findViewById(R.id.tvDay)).setText(day);

                //tab
                ((ImageView)tab.findViewById(R.id.imgWeatherIcon)).setImageResource(WeatherUtil.getWeatherIconRes(entries.get(i).getWeaImg(), true));
                ((TextView)tab.findViewById(R.id.tvTemperature)).setText(entries.get(i).getWeaDay());

                SevenDayPageFragment fragment = new SevenDayPageFragment();
                // Tab i and page i both come from entries.get(i). For example, tab 3 and the
                // fragment with day index 3 describe the fourth entry.
                fragment.setDayIndex(i);
                fragments.add(fragment);
            }
            PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
            vpSevenDay.setAdapter(pageAdapter);
            vpSevenDay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    selectTab(SevenDayActivity.this, position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast relies on every tab root carrying an Integer tag, which is set in onCreate.
            int position = (int) v.getTag();
            // Changing the item fires onPageSelected when the page differs, and that is where the
            // cursor is updated. This listener does not touch the tabs itself.
            vpSevenDay.setCurrentItem(position);
        }
    };

    public static void selectTab(SevenDayActivity activity, int position) {
        activity.updateTabs(position);
    }

    public final void updateTabs(int position) {
        int count = llTab.getChildCount();
        for (int i = 0; i < count; i++) {
            View tabView = llTab.getChildAt(i);
            // Unselected cursors are set INVISIBLE rather than GONE, so they keep their space and
            // the tab sizes do not shift.
            tabView.findViewById(R.id.viewCursor).setVisibility(i == position ? View.VISIBLE: View.INVISIBLE);
        }
        View tabView = llTab.getChildAt(position);
        // The strip scrolls so the selected tab's left edge sits at the start. For example, a tab
        // whose left is 300 px scrolls the strip to x = 300, clamped by the scroll view to its
        // range.
        hsvTab.smoothScrollTo(tabView.getLeft(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The city passed here becomes the screen title that onCreate reads.
     */
    public static Intent createIntent(Context context, String city) {
        Intent intent = new Intent(context, SevenDayActivity.class);
        intent.putExtra("title", city);
        return intent;
    }
}
