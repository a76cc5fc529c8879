/*
 * Second step of a region picker. It shows the cities of the province passed in the "province"
 * extra as a four-column grid headed by the province name, and opens SelectCountyActivity for a
 * tapped city. When that screen returns OK, it relays the weather code and city name back to its
 * own caller before closing. City names come from CityDb, and results travel as the weather_code
 * and city_name extras.
 */
package com.obmerel.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.citydb.CityDb;

public class SelectCityActivity extends AppCompatActivity {

    public List<CityEntity> cityEntries;
    public String province;
    public AddCityReAdapter adapter;

    /**
     * Request code used both when launching SelectCountyActivity and to recognise its reply in
     * onActivityResult.
     */
    public final int cityRequestCode = 102;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, such as the user backing out of the county screen, leaves this screen
        // open so another city can be picked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == cityRequestCode) {
            String code = data.getStringExtra("weather_code");
            String cityName = data.getStringExtra("city_name");

            // The result reuses the intent that started this screen, so the caller gets back its
            // original extras, province included, alongside the two new ones.
            Intent intent = getIntent();
            intent.putExtra("weather_code", code);
            intent.putExtra("city_name", cityName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selet_cityprivonice);
        ButterKnife.bind(this);

        initStatusBar();
        cityEntries = new ArrayList<>();
        province = getIntent().getStringExtra("province");

        adapter = new AddCityReAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CityEntity cityEntity = SelectCityActivity.this.adapter.getData().get(position);
                CityData cityData = cityEntity.t;

                Intent intent = new Intent(SelectCityActivity.this, SelectCountyActivity.class);
                intent.putExtra("city", cityData.getName());
                startActivityForResult(intent, cityRequestCode);
            }
        });

        loadCities();
    }

    @OnClick(R.id.action_return)
    public void onViewClicked() {
        finish();
    }

    public final void initStatusBar() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
    }

    public final void loadCities() {
        // The list starts with a header entry for the province, followed by one entry per city
        // name in CityDb's order. Position 0 is therefore the header, and city i sits at position
        // i + 1.
        List<String> cities = CityDb.getInstance(getApplicationContext()).getCitiesByProvince(province);

        cityEntries.add(new CityEntity(true, province));
        for (String s : cities) {
            CityData data = new CityData(s, 2);
            cityEntries.add(new CityEntity(data));
        }
        adapter.setNewData(cityEntries);
    }
}
