/*
 * Shows air-quality details from the weather data held by the application object, with a native ad
 * at the bottom. onCreate binds the views, then showAqi fills the dial, the tips, six pollutant
 * rows and the 24-hour trend from WetherApp's weatherData. Finally the ad manager is created and
 * loaded, and onDestroy releases it. Response numbers arrive as strings: the rows display the raw
 * strings, while colours and the dial use values from parseIntSafe and parseFloatSafe, which fall
 * back to 0.
 */
package com.obmerel.weather.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.view.AqiTrendAdapter;
import com.obmerel.weather.view.DayTrendLinearLayoutManager;
import com.obmerel.weather.view.DayTrendView;
import com.obmerel.weather.view.aqi.CircularProgressView;
import com.obmerel.weathers.bean.WeatherAqi;
import com.obmerel.weathers.bean.WeatherForecastEntry;
import com.obmerel.weathers.bean.WeatherHoursEntry;

import java.util.List;

import ad.fullscreen.NativeAdManager;

import airquality.AqiColorHelper;

public class AqiActivity extends BaseActivity {
    public NativeAdManager nativeAdManager;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;

    @BindView(R.id.arc_progress)
    CircularProgressView mArcProgress;

    @BindView(R.id.progress_pm25)
    View mProgressPm25;

    @BindView(R.id.content_pm25)
    TextView mContentPm25;

    @BindView(R.id.progress_pm10)
    View mProgressPm10;

    @BindView(R.id.content_pm10)
    TextView mContentPm10;

    @BindView(R.id.progress_so2)
    View mProgressSo2;

    @BindView(R.id.content_so2)
    TextView mContentSo2;

    @BindView(R.id.progress_no2)
    View mProgressNo2;

    @BindView(R.id.content_no2)
    TextView mContentNo2;

    @BindView(R.id.progress_o3)
    View mProgressO3;

    @BindView(R.id.content_o3)
    TextView mContentO3;

    @BindView(R.id.progress_co)
    View mProgressCo;

    @BindView(R.id.content_co)
    TextView mContentCo;

    @BindView(R.id.dtv_aqi)
    DayTrendView dtvAqi;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.rl_bottom_ad)
    FrameLayout rlBottomAd;

    @BindView(R.id.ll_aqi_24h)
    LinearLayout llAqi24h;

    @OnClick
    public void onClickReturn(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_aqi);
        // bind must follow setContentView, because it looks up the bound ids in the layout just
        // set, and must come before showAqi, which writes to those fields.
        ButterKnife.bind(this);
        initView();
        showAqi();

        // Created after showAqi, once rlBottomAd is bound; the manager is kept in a field so
        // onDestroy can destroy it.
        nativeAdManager = new NativeAdManager(AqiActivity.this, rlBottomAd, "6000");
        nativeAdManager.loadAd();
    }

    public final void showAqi() {
        // With no weather data or no aqi block the views keep their layout defaults, but the ad
        // below still loads.
        if (WetherApp.getInstance().weatherData == null) {
            return;
        }

        WeatherAqi airQuality = WetherApp.getInstance().weatherData.getAqi();
        if (airQuality == null) {
            return;
        }

        // Requires getForecast to hold at least one entry; the dial and tips come from today's
        // forecast, not from the aqi object.
        WeatherForecastEntry todayForecast = WetherApp.getInstance().weatherData.getForecast().get(0);

        tvUpdateTime.setVisibility(View.GONE);
        mArcProgress.setProgress(parseIntSafe(todayForecast.getAir()));
        tvTips.setText(todayForecast.getAirTips());

        // Each pollutant colour is chosen from the parsed value; a blank or malformed string such
        // as "--" parses to 0 and is coloured as 0, while the row still displays "--".
        AqiColorHelper colorHelper = new AqiColorHelper(parseIntSafe(airQuality.getAir()),
                parseFloatSafe(airQuality.getPm25()), parseFloatSafe(airQuality.getPm10()),
                parseFloatSafe(airQuality.getSo2()), parseFloatSafe(airQuality.getNo2()),
                parseFloatSafe(airQuality.getO3()), parseFloatSafe(airQuality.getCo()));

        mProgressPm25.setBackgroundResource(colorHelper.getPm25Color(this));
        mContentPm25.setText(airQuality.getPm25());

        mProgressPm10.setBackgroundResource(colorHelper.getPm10Color(this));
        mContentPm10.setText(airQuality.getPm10());

        mProgressSo2.setBackgroundResource(colorHelper.getSo2Color(this));
        mContentSo2.setText(airQuality.getSo2());

        mProgressNo2.setBackgroundResource(colorHelper.getNo2Color(this));
        mContentNo2.setText(airQuality.getNo2());

        mProgressO3.setBackgroundResource(colorHelper.getO3Color(this));
        mContentO3.setText(airQuality.getO3());

        mProgressCo.setBackgroundResource(colorHelper.getCoColor(this));
        mContentCo.setText(airQuality.getCo());

        List<WeatherHoursEntry> hoursEntries = WetherApp.getInstance().weatherData.getHours();
        // Only the first hourly entry's aqinum is checked; if it is present the whole list goes to
        // the adapter, otherwise the 24-hour section is hidden.
        if (hoursEntries == null || hoursEntries.size() == 0 || TextUtils.isEmpty(hoursEntries.get(0).getAqinum())) {
            llAqi24h.setVisibility(View.GONE);
        } else {
            AqiTrendAdapter aqiTrendAdapter = new AqiTrendAdapter(this, hoursEntries);
            dtvAqi.setAdapter(aqiTrendAdapter);
            dtvAqi.setLayoutManager(new DayTrendLinearLayoutManager(this));
            dtvAqi.setHasFixedSize(true);
        }
    }

    /**
     * Any failure yields 0: null, an empty string or a decimal such as "12.5" all return 0, since
     * Integer.parseInt accepts only whole numbers.
     */
    public final int parseIntSafe(String numberStr) {
        int result = 0;
        try {
            result = Integer.parseInt(numberStr);
        } catch (Exception ignore) {

        }
        return result;
    }

    /**
     * Float.parseFloat throws NullPointerException on null, and catching Exception turns that into
     * 0 as well.
     */
    public final float parseFloatSafe(String numberStr) {
        float result = 0f;
        try {
            result = Float.parseFloat(numberStr);
        } catch (Exception ignore) {

        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an ad manager that was never created, and any exception from
        // destroy is printed so teardown continues.
        try {
            if (nativeAdManager!=null){
                nativeAdManager.destroy();
            }
        }catch (Exception e){e.printStackTrace();}
    }
}
