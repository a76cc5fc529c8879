/*
 * Builds one page of the 7-day screen from the weather data held on WetherApp. dayIndex picks a
 * forecast entry whose date, icon, temperatures, weather text and air fill the layout, and the
 * first life-index group fills the grid. Nothing is fetched here; the page shows whatever
 * weatherData holds when onCreateView runs.
 */
package com.obmerel.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.adapter.SevenDayLifeIndexAdapter;
import com.obmerel.weathers.bean.WeatherForecastEntry;
import com.obmerel.weathers.bean.WeatherResponseData;

import util.DateUtil;
import weatherutil.WeatherUtil;

/**
 * One day of the 7-day screen: its date, icon, temperatures, weather and air, and the life-index
 * grid.
 */
public class SevenDayPageFragment extends Fragment {
    /**
     * Index into the forecast list, where 0 is its first entry. It is not kept in the arguments,
     * so a page recreated by the system falls back to 0 unless setDayIndex runs again.
     */
    public int dayIndex;

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seven_day_page, container, false);
        WeatherResponseData data = WetherApp.getInstance().weatherData;
        // Throws if weatherData is null or dayIndex lies outside the forecast list, so pages may
        // only be made for days that exist.
        WeatherForecastEntry day = data.getForecast().get(dayIndex);
        ((TextView) view.findViewById(R.id.tv_day_date)).setText(day.getDate() + " " + DateUtil.formatWeekday(day.getDate()));
        ((ImageView) view.findViewById(R.id.iv_day_weather)).setImageResource(WeatherUtil.getWeatherIconRes(day.getWeaImg(), true));
        ((TextView) view.findViewById(R.id.tv_day_temp)).setText(day.getTem1() + "°/" + day.getTem2() + "°");
        ((TextView) view.findViewById(R.id.tv_day_weather_text)).setText(WeatherUtil.getWeatherText(getContext(), day.getWeaDay(), day.getWeaNight()));
        ((TextView) view.findViewById(R.id.tv_day_air)).setText(day.getAirLevel() + " " + day.getAir());
        // With no life-index groups, the grid gets no adapter and stays empty; otherwise group 0
        // is shown on every day's page.
        if (data.getLiveIndex() != null && !data.getLiveIndex().isEmpty()) {
            ((GridView) view.findViewById(R.id.gv_life_index))
                    .setAdapter(new SevenDayLifeIndexAdapter(getContext(), data.getLiveIndex().get(0).getLine()));
        }
        return view;
    }
}
