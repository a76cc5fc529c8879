/*
 * Last step of the region picker. It lists the counties of the city passed in the "city" extra as
 * a four-column grid headed by the city name. When a county is tapped, it returns OK with that
 * county's weather code and name, then closes; SelectCityActivity receives this result under its
 * request code and passes it on.
 */
package com.obmerel.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerel.weather.R;
import com.obmerel.weathers.adapater.AddCityReAdapter;
import com.obmerel.weathers.bean.CityData;
import com.obmerel.weathers.bean.CityEntity;
import com.obmerel.weathers.bean.County;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.citydb.CityDb;

public class SelectCountyActivity extends AppCompatActivity {

    public List<CityEntity> cityEntries;
    public String city;
    public AddCityReAdapter adapter;
    /**
     * Holds the raw CityDb result after loadCounties; the grid itself is driven by cityEntries.
     */
    public List<County> counties;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selet_cityprivonice);
        ButterKnife.bind(this);

        initStatusBar();
        cityEntries = new ArrayList<>();
        city = getIntent().getStringExtra("city");

        adapter = new AddCityReAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CityEntity cityEntity = SelectCountyActivity.this.adapter.getData().get(position);
                CityData cityData = cityEntity.t;

                // The reply is written onto the launching intent, so the caller also sees the
                // original "city" extra next to weather_code and city_name.
                Intent intent = getIntent();
                intent.putExtra("weather_code", cityData.getWeatherCode());
                intent.putExtra("city_name", cityData.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        loadCounties();
    }

    @OnClick(R.id.action_return)
    public void onViewClicked() {
        // Closing this way sets no result, so the caller sees a cancelled result and stays open.
        finish();
    }

    public final void initStatusBar() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
    }

    public final void loadCounties() {
        // Each County becomes an entry carrying its name and weather code, which the click handler
        // later reads back through getWeatherCode. The header for the city occupies position 0.
        counties = CityDb.getInstance(getApplicationContext()).getCountiesByCity(city);

        cityEntries.add(new CityEntity(true, city));
        for (County county : counties) {
            CityData data = new CityData(county.getCountyName(), 3, county.getWeatherCode());
            cityEntries.add(new CityEntity(data));
        }
        adapter.setNewData(cityEntries);
    }
}
