/*
 * Lists the forecast days whose weather text mentions rain. onCreate filters the app-wide forecast
 * held by WetherApp into rainEntries, builds a RainDateAdapter on a vertical RecyclerView, then
 * hands it the filtered list; the return view closes the screen.
 */
package com.obmerel.weather.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.adapter.RainDateAdapter;
import com.obmerel.weathers.bean.WeatherForecastEntry;

import java.util.ArrayList;
import java.util.List;

public class RainDateActivity extends AppCompatActivity {

    @BindView(R.id.action_return)
    ImageView actionReturn;
    @BindView(R.id.action_title)
    TextView actionTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public RainDateAdapter adapter;
    public List<WeatherForecastEntry> rainEntries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rain_date);
        ButterKnife.bind(this);

        initStatusBar();
        loadRainEntries();
        initRecyclerView();
        // Must follow initRecyclerView, because that call is what creates adapter; calling it
        // earlier would hit a null adapter.
        adapter.setNewData(rainEntries);
    }

    @OnClick(R.id.action_return)
    public void onViewClicked() {
        finish();
    }

    public final void initStatusBar() {
        View decorView = getWindow().getDecorView();
        // Lays content out behind the status bar and switches status bar icons to the dark style,
        // which pairs with the white status bar color set next.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
    }

    public final void initRecyclerView() {
        adapter = new RainDateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds rainEntries from scratch on each call. An entry is kept when its getWeaDay text
     * contains 雨, so 小雨 is kept while 晴 is dropped; an empty forecast gives an empty screen.
     */
    public final void loadRainEntries() {
        rainEntries = new ArrayList<>();
        for (WeatherForecastEntry weatherForecastEntry : WetherApp.getInstance().weatherData.getForecast()) {
            if (weatherForecastEntry.getWeaDay().contains("雨")) {
                rainEntries.add(weatherForecastEntry);
            }
        }
    }
}
