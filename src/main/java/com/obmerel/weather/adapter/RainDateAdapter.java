/*
 * Binds one forecast entry per row of a quick-adapter list. convert fills in the date with its
 * weekday label, the temperature pair, the day's weather text and an icon, and it relies on
 * getWeekday to turn the entry's yyyy-MM-dd date into a Sunday-first weekday label.
 */
package com.obmerel.weather.adapter;

import com.obmerel.weather.R;
import com.obmerel.weathers.bean.WeatherForecastEntry;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import weatherutil.WeatherUtil;

import util.DateUtil;

public class RainDateAdapter extends BaseQuickAdapter<WeatherForecastEntry, BaseViewHolder> {

    public RainDateAdapter() {
        super(R.layout.item_rain_date);
    }

    @Override
    public void convert(BaseViewHolder helper, WeatherForecastEntry item) {
        String weatherDate = DateUtil.formatDate(item.getDate());
        String weekString = getWeekday(item.getDate());

        // For tem1 25 and tem2 18 the temperature text reads 25°/18°, and the weekday label is
        // appended to the formatted date in parentheses.
        helper.setText(R.id.date, weatherDate + "(" + weekString + ")")
                .setText(R.id.temp, item.getTem1() + "°/" + item.getTem2() + "°")
                .setText(R.id.weather, item.getWeaDay())
                .setImageResource(R.id.weather_icon, WeatherUtil.getWeatherIconRes(item.getWeaImg(), true));
    }

    public final String getWeekday(String dateString) {

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        String[] weekDays = {"周日", "周一", "周二", "周三", "周四",
                "周五", "周六"};

        Calendar cal = Calendar.getInstance();

        // If parsing fails, including for a null date, the stack trace is printed and cal keeps
        // the current time, so today's weekday is returned.
        try {
            cal.setTime(formatter.parse(dateString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting one indexes the
        // Sunday-first array: a Wednesday gives 4 - 1 = 3, which is 周三.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (w < 0)
            w = 0;

        return weekDays[w];
    }

}
