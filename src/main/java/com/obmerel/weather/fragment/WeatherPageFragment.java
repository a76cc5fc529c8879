/*
 * Shows one city's weather page: current conditions, a three-day summary, hourly and daily trend
 * lists, living-index tiles, a forty-day summary and three native ad slots. Data comes either from
 * WeatherApi through loadWeather and onWeatherResponse, or from WeatherCache when refreshIfStale
 * finds the last request under five minutes old; both paths end in onDataLoaded, which calls
 * bindData to fill the views. A per-city request timestamp stored through AdShowRecorder is read
 * by the pull header, setCity and the staleness check. refreshIfStale and refreshWeather do
 * nothing while cityId is empty, so setCity must run first. The hosting screen learns of results
 * through WeatherListener.
 */
package com.obmerel.weather.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.activity.AqiActivity;
import com.obmerel.weather.activity.BrowserActivity;
import com.obmerel.weather.activity.FourtyDayActivity;
import com.obmerel.weather.activity.MainActivity;
import com.obmerel.weather.activity.SevenDayActivity;
import com.obmerel.weather.net.bean.RspWeather;
import com.obmerel.weather.view.AstroView;
import com.obmerel.weather.view.DayTrendAdapter;
import com.obmerel.weather.view.DayTrendLinearLayoutManager;
import com.obmerel.weather.view.DayTrendView;
import com.obmerel.weather.view.FirstMatchLinearLayout;
import com.obmerel.weather.view.HourTrendAdapter;
import com.obmerel.weather.view.MyClassicsHeader;
import com.obmerel.weathers.bean.WeatherAlertEntry;
import com.obmerel.weathers.bean.WeatherAqi;
import com.obmerel.weathers.bean.WeatherCondition;
import com.obmerel.weathers.bean.WeatherForecastEntry;
import com.obmerel.weathers.bean.WeatherHoursEntry;
import com.obmerel.weathers.bean.WeatherLiveIndexEntry;
import com.obmerel.weathers.bean.WeatherResponseData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ad.fullscreen.NativeAdManager;

import adpolicy.AdPolicyManager;

import refreshapi.RefreshLayoutApi;

import refreshlistener.RefreshListener;

import weather.WeatherApi;
import weather.WeatherRepo;
import weatherutil.WeatherUtil;

import app.citydb.CityWeatherDao;

import imageloader.ImageLoader;

import util.AdEventTracker;
import util.ToastUtils;
import util.ViewUtils;
import util.JsonUtils;
import util.AdShowRecorder;
import util.DensityUtil;
import utils.WeatherCache;

/**
 * Implements the day-trend item callback so that tapping any day row opens the seven-day screen.
 */
public class WeatherPageFragment extends Fragment
        implements DayTrendAdapter.OnItemClickListener {

    /**
     * Fields marked with BindView stay null until ButterKnife.bind runs in onCreateView, so any
     * method that touches them needs the view to exist first.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    public MyClassicsHeader srlHeader;

    /**
     * Its scroll listener is what starts loading the three ad slots.
     */
    @BindView(R.id.sv_main)
    NestedScrollView mNestedScrollView;
    /**
     * Its height is forced to FirstMatchLinearLayout.parentHeight in onCreateView whenever that
     * static value is nonzero.
     */
    @BindView(R.id.ll_two_one)
    public LinearLayout llOne;

    @BindView(R.id.ll_liveIndexT)
    public LinearLayout llLiveIndexT;

    @BindView(R.id.llLiveIndex)
    public LinearLayout llLiveIndex;

    /**
     * Gets a new HourTrendAdapter and layout manager on every bindData that has hourly data.
     */
    @BindView(R.id.dtv_hour)
    DayTrendView dtvHour;

    /**
     * Hidden when the forecast has fewer than 40 entries; otherwise shows the average temperature
     * and the count of rainy days.
     */
    @BindView(R.id.ll_forecast_40day)
    LinearLayout llFourtyday;

    /**
     * Hidden when neither the response nor today's forecast entry has hourly data.
     */
    @BindView(R.id.ll_forecast_24hours)
    LinearLayout ll24Hour;

    @BindView(R.id.tv_temp_change_trend)
    TextView tvTempTrend;

    @BindView(R.id.tv_rain_trend)
    TextView tvRainTrend;

    @BindView(R.id.tv_2hour_rain_msg)
    TextView tvRainMsg;

    @BindView(R.id.tv_vehicle_restriction_text)
    TextView tvVehicleRestrictionText;

    /**
     * Containers for the three native ad slots; nothing is put into them until the page is first
     * scrolled.
     */
    @BindView(R.id.ad_wt_con)
    FrameLayout mAdWtCon;

    @BindView(R.id.ad_fo_con)
    FrameLayout mAdFoCon;

    @BindView(R.id.ad_lt_con)
    FrameLayout mAdLtCon;

    /**
     * A null manager means its slot has not been loaded yet; each loadXxAd method creates its
     * manager at most once, and onDestroy destroys any that exist.
     */
    public NativeAdManager wtAdManager;
    public NativeAdManager foAdManager;
    public NativeAdManager ltAdManager;

    /**
     * Kept across view recreation so the layout is inflated only once per fragment instance.
     */
    public View rootView;
    /**
     * Key for both the stored request timestamp and the cached JSON, so each city has its own
     * staleness and cache.
     */
    public String cityId;
    public String cityName;
    /**
     * This fragment's own latest data, separate from the app-wide WetherApp weatherData that the
     * click handlers check.
     */
    public WeatherResponseData weatherData;

    @BindView(R.id.tv_temp)
    public TextView mTempTv;

    @BindView(R.id.tv_temp_tomorrow)
    public TextView mTempTvTomorrow;

    @BindView(R.id.tv_temp_day_after_tomorrow)
    public TextView mTempTvDayAfterTomorrow;

    @BindView(R.id.tv_temp_today)
    public TextView mTempTvToday;

    @BindView(R.id.tv_weather_type_today)
    public TextView mWeatherTypeTvToday;

    @BindView(R.id.iv_weather_type_today)
    public ImageView mWeatherTypeIvToday;

    @BindView(R.id.iv_weather_type_tomorrow)
    public ImageView mWeatherTypeIvTomorrow;

    @BindView(R.id.tv_weather_type_tomorrow)
    public TextView mWeatherTypeTvTomorrow;

    @BindView(R.id.iv_weather_type_day_after_tomorrow)
    public ImageView mWeatherTypeIvDayAfterTomorrow;

    @BindView(R.id.tv_weather_type_day_after_tomorrow)
    public TextView mWeatherTypeTvDayAfterTomorrow;

    @BindView(R.id.tv_weather_type)
    public TextView mWeatherTypeTv;

    @BindView(R.id.tv_wind)
    public TextView mWindTv;

    @BindView(R.id.tv_humidity)
    public TextView mHumidityTv;

    @BindView(R.id.tv_aqi)
    public TextView mAqiTv;

    @BindView(R.id.astro_view)
    public AstroView mAstroView;

    @BindView(R.id.tv_alarm)
    public TextView mAlarmTv;

    @BindView(R.id.day_trend)
    public DayTrendView mDayTrendView;
    /**
     * Created in initTrendView and fed new data in bindData, so bindData needs the view to have
     * been created first.
     */
    public DayTrendAdapter trendAdapter;
    public WeatherListener weatherListener;
    /**
     * Set in initTrendView and passed to WeatherRepo.saveWeather when a response arrives.
     */
    public CityWeatherDao cityWeatherDao;

    /**
     * Bound to the main looper, so refreshRunnable always runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by refreshIfStale when the data is fresh and already in memory: after one second it
     * sends the current weatherData to the listener again instead of loading anything.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (weatherListener != null) {
                showToast("天气信息更新成功");
                weatherListener.onWeatherLoaded(cityId, weatherData);
                weatherListener.onRequestFinished();
            }
            refreshLayout.ڒٟ̟ؒڧۯ(true);
        }
    };

    /**
     * Callbacks to the hosting screen: onWeatherLoaded carries the city and its data, and
     * onRequestFinished marks the end of a load attempt.
     */
    public interface WeatherListener {
        void onWeatherLoaded(String cityId, WeatherResponseData weatherData);
        void onRequestFinished();
    }

    public WeatherPageFragment() {
    }

    /**
     * The position is ignored; every row leads to the same seven-day screen, subject to the guards
     * in onClickMoreForecast.
     */
    @Override
    public void onItemClick(int position) {
        onClickMoreForecast();
    }


    /**
     * Reads the event id and URL tags that setLiveIndex attaches to type "2" tiles, then opens
     * that URL in BrowserActivity.
     */
    private void onBrowserClick(View view) {
        AdEventTracker.onEvent(getContext(), (String) view.getTag(R.id.id_click_adid));
        startActivity(BrowserActivity.createIntent(getContext(),
                (String) view.getTag(R.id.id_click_url), ""));
    }

    /**
     * Type "4" tiles only log a fixed event id.
     */
    private void onAdClick(View view) {
        AdEventTracker.onEvent(getContext(), "2065");
    }

    /**
     * Used for tiles of any type other than "2", "3" or "4"; the title shown on the tile also
     * picks the dialog icon, and the message comes from the tip tag set in setLiveIndex.
     */
    private void onLivingClick(View view) {
        String type = ((TextView) view.findViewById(R.id.tv_title)).getText().toString();

        AdEventTracker.onEvent(getContext(), (String) view.getTag(R.id.id_click_adid));

        LivingAlterFragment.newInstance(type, (String) view.getTag(R.id.id_click_msg),
                WeatherUtil.getLivingIconRes(type)).show(getChildFragmentManager(), "livingAlter");
    }

    /**
     * Type "3" tiles only log a fixed event id.
     */
    private void onFeatureClick(View view) {
        AdEventTracker.onEvent(getContext(), "2064");
    }

    @OnClick
    public void onClickToAqi() {
        // Checks the app-wide data on WetherApp, not this fragment's weatherData, so a page whose
        // own data has loaded can still ignore the tap.
        if (WetherApp.getInstance().weatherData == null) return; // 避免空指针
        if (WetherApp.getInstance().weatherData.getAqi() == null) return;

        // MainActivity is notified only when ads are enabled; the navigation below happens either
        // way.
        if (AdPolicyManager.getInstance().isAdEnabled()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onOpenAqi(false);
            }
        }

        // 跳转到AqiActivity
        Intent intent = new Intent(getContext(), AqiActivity.class);
        // Launched through the activity, so result code 901 is delivered to the activity's
        // onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(intent, 901);
    }

    /**
     * Needs at least 7 forecast entries in the app-wide data; with 6 or fewer the tap does
     * nothing.
     */
    @OnClick
    public void onClickMoreForecast() {
        if (WetherApp.getInstance().weatherData == null) return; // 避免空指针
        if (WetherApp.getInstance().weatherData.getForecast() == null) return;
        if (WetherApp.getInstance().weatherData.getForecast().size() < 7) return;
        if (AdPolicyManager.getInstance().isAdEnabled()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onOpenSevenDay(false);
            }
        }

        // Passes the city name and uses result code 902, again returned to the activity.
        getActivity().startActivityForResult(
                SevenDayActivity.createIntent(getContext(), cityName), 902);
    }

    /**
     * Needs at least 38 forecast entries; result code 900 goes back to the activity.
     */
    @OnClick()
    public void onClickFourtyDayWeather() {
        if (WetherApp.getInstance().weatherData == null) return; // 避免空指针
        if (WetherApp.getInstance().weatherData.getForecast() == null) return;
        if (WetherApp.getInstance().weatherData.getForecast().size() < 38) return;
        if (AdPolicyManager.getInstance().isAdEnabled()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onOpenFourtyDay(false);
            }
        }
        // 跳转到FourtyDayActivity
        Intent intent = new Intent(getContext(), FourtyDayActivity.class);
        getActivity().startActivityForResult(intent, 900);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // firstInflate is true only on the first inflate; later calls reuse rootView, so the trend
        // view and pull listener are set up once.
        boolean firstInflate = false;
        // When the fragment's view is recreated, the existing rootView is reused rather than
        // inflated again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_wt, container, false);
            firstInflate = true;
        }
        // Binds on every call; since rootView is reused, the fields point at the same view objects
        // each time.
        ButterKnife.bind(this, rootView);

        // Sets a new scroll listener on every call, replacing the previous one.
        initScrollListener();

        // 如果rootView已经被父容器持有，先移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A View can have only one parent, and the returned view is added to the container, which
        // throws IllegalStateException if rootView is still attached to its old parent.
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Zero means the static height has not been set, in which case the layout's own height is
        // kept.
        if (FirstMatchLinearLayout.parentHeight != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llOne
                    .getLayoutParams();
            layoutParams.height = FirstMatchLinearLayout.parentHeight;
            llOne.setLayoutParams(layoutParams);
        }

        if (firstInflate) {
            initTrendView();
            // 设置初始化标题
            srlHeader.setLastUpdateText("");
            // On each pull the header shows the stored request time (epoch zero when this city was
            // never requested), then refreshIfStale decides between network, cache or replaying
            // the current data.
            refreshLayout.أِݿٰ(new RefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayoutApi layout) {
                    if (!TextUtils.isEmpty(cityId)) {
                        long lastTime = AdShowRecorder.getLong(WetherApp.getInstance().getApplicationContext(),
                                "last_request_weather_time_" + cityId, 0);
                        srlHeader.setLastUpdateTime(new Date(lastTime));
                    } else srlHeader.setLastUpdateText("");

                    refreshIfStale();
                }
            });
        }
        return rootView;
    }

    public void initScrollListener() {
        // Each scroll event calls all three loaders, but every loader creates its manager only
        // once, so later scrolls reduce to null checks.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动时加载各广告位（每个只加载一次）
                loadFoAd();
                loadLtAd();
                loadWtAd();
            }
        });
    }

    /**
     * 初始化
     */
    public final void initTrendView() {
        // The adapter starts with the app-wide WetherApp data, not this fragment's field, which
        // may still be null at this point.
        cityWeatherDao = CityWeatherDao.getInstance(getContext());
        trendAdapter = new DayTrendAdapter(getContext(), this, WetherApp.getInstance().weatherData);
        mDayTrendView.setAdapter(trendAdapter);
        mDayTrendView.setLayoutManager(new DayTrendLinearLayoutManager(getContext()));
        mDayTrendView.setHasFixedSize(true);


        finishRefresh();
    }

    public void finishRefresh() {
        refreshLayout.ޡ֤ߊݎ();
    }

    /**
     * Chooses a data source from the age of the last successful request for this city. For
     * example, with a timestamp two minutes old, 120000 ms is not over 300000, so the cache or
     * in-memory branch runs; a city never requested reads 0 and always counts as stale.
     */
    public void refreshIfStale() {

        if (!TextUtils.isEmpty(cityId)) {

            // 检查缓存时间
            long lastTime = AdShowRecorder.getLong(WetherApp.getInstance().getApplicationContext(),
                    "last_request_weather_time_" + cityId, 0);
            long nowTime = System.currentTimeMillis();
            // 5 * 60 * 1000 = 300000 ms, so the threshold is five minutes.
            if (nowTime - lastTime > 5 * 60 * 1000) {
                // onRequestFinished below runs as soon as loadWeather returns, and the response
                // path calls it again through onDataLoaded, so the listener can receive it twice
                // for one pull.
                loadWeather(cityId, cityName);

                if (weatherListener != null) {
                    weatherListener.onRequestFinished();
                }
                refreshLayout.ڒٟ̟ؒڧۯ(true);
            } else {
                // Nothing is in memory, so the JSON saved by onWeatherResponse is parsed and bound
                // without a network request.
                if (weatherData == null) {
                    String cacheData = WeatherCache.load(WetherApp.getInstance().getApplicationContext(),
                            cityId);
                    weatherData = JsonUtils.fromJson(cacheData, WeatherResponseData.class);
                    onDataLoaded(weatherData);

                    if (weatherListener != null) {
                        weatherListener.onRequestFinished();
                    }
                    refreshLayout.ڒٟ̟ؒڧۯ(true);
                    showToast("天气信息更新成功");
                } else {
                    // Data is fresh and already in memory, so refreshRunnable only replays it to
                    // the listener after 1000 ms.
                    handler.postDelayed(refreshRunnable, 1_000);
                }
            }
        }
    }

    public WeatherResponseData getWeatherData() {
        return weatherData;
    }

    /**
     * Runs when WeatherApi delivers a response; the cityName argument is the one captured in
     * loadWeather, while the cache and timestamp keys use the cityId field.
     */
    private void onWeatherResponse(String cityName, RspWeather rspWeather) throws Exception {
        weatherData = rspWeather.getData();
        // With no data, nothing is stored or bound; only the listener is told the request ended.
        if (weatherData != null) {

            // 记录请求时间
            AdShowRecorder.putLong(WetherApp.getInstance().getApplicationContext(),
                    "last_request_weather_time_" + cityId, System.currentTimeMillis());

            // The timestamp and the JSON are written before binding, so a pull within the next
            // five minutes reads this cache instead of the network.
            WeatherCache.save(WetherApp.getInstance().getApplicationContext(),
                    cityId, JsonUtils.toJson(weatherData));
            onDataLoaded(weatherData);

            // Needs cityWeatherDao from initTrendView, so it relies on the view having been
            // created before the response arrives.
            WeatherRepo.saveWeather(WetherApp.getInstance().getApplicationContext(),
                    cityWeatherDao, weatherData, cityName);
            showToast("天气信息更新成功");
        } else {
            if (weatherListener != null) {
                weatherListener.onRequestFinished();
            }
            showToast("获取天气信息失败");
        }
    }

    /**
     * Prints the stack trace, shows a toast and ends the request for the listener; it changes no
     * data or views.
     */
    private void handleWeatherError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        showToast("获取信息失败");
        if (weatherListener != null) weatherListener.onRequestFinished();
    }

    /**
     * Fills every section of the page from one response. A null argument returns before anything
     * changes, including the listener call.
     */
    public final void bindData(WeatherResponseData data) {
        if (data == null) return;

        if (weatherListener != null) {
            // Passes the weatherData field rather than the data argument; on every call path here,
            // data is that same field.
            weatherListener.onWeatherLoaded(cityId, weatherData);
        }

        // Runs before the size check, so the daily trend list updates even when the other sections
        // are skipped.
        trendAdapter.setData(data);

        List<WeatherForecastEntry> list = data.getForecast();
        // With fewer than 6 forecast entries, every section below keeps what the previous bind
        // showed.
        if (list.size() < 6) {
            return; // 数据不足6天不处理
        }

        WeatherForecastEntry today = list.get(0);
        WeatherForecastEntry tomorrow = list.get(1);
        WeatherForecastEntry dayAfterTomorrow = list.get(2);

        Calendar calendar = Calendar.getInstance();
        // Device-local hour from 0 to 23, used by setForecast to choose today's icon.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Only the first alert is shown; an empty or missing list hides the alarm text.
        if (data.getAlarm() != null && data.getAlarm().size() > 0) {
            setAlarm(data.getAlarm().get(0));
        } else {
            mAlarmTv.setVisibility(View.GONE);
        }

        setTemp(data.getCondition().getTem());
        setWeatherType(data.getCondition());
        setAqi(data);

        setHumidity(data.getCondition());
        setWind(data.getCondition());

        setForecast(today, tomorrow, dayAfterTomorrow, hour);

        if (data.getLiveIndex() != null && data.getLiveIndex().size() >= 0) {
            setLiveIndex(data.getLiveIndex());
        }

        // 绑定AstroView数据（WeatherCondition）
        mAstroView.setData(data.getCondition());
        // The top-level hourly list comes first; if it is null or empty, today's forecast entry
        // supplies its own hours.
        List<WeatherHoursEntry> hours = data.getHours();
        if (hours == null || hours.size() == 0) {
            hours = today.getHours();
        }

        if (hours == null || hours.size() == 0) {
            ll24Hour.setVisibility(View.GONE);
        } else {
            // A new adapter is built on each bind rather than updating the old one.
            HourTrendAdapter adapter = new HourTrendAdapter(getContext(), hours);
            dtvHour.setAdapter(adapter);
            dtvHour.setLayoutManager(new DayTrendLinearLayoutManager(getContext()));
            dtvHour.setHasFixedSize(true);

        }
        // With a non-empty message the rain icon is shown; otherwise the icon from an earlier bind
        // is cleared along with the text.
        if (!TextUtils.isEmpty(data.getTwoHourMsg())) {
            setDrawableLeft(tvRainMsg, R.drawable.ic_rain);
            tvRainMsg.setText(data.getTwoHourMsg());
        } else {
            tvRainMsg.setCompoundDrawables(null, null, null, null);
            tvRainMsg.setText("");
        }

        // The forty-day summary needs at least 40 entries; below that the whole block is hidden.
        if (list.size() < 40) {
            llFourtyday.setVisibility(View.GONE);
        } else {
            llFourtyday.setVisibility(View.VISIBLE);

            // 一次循环统计最低温、最高温、以及下雨天（包含“雨”字的天气）
            int temperatureMin = 100;  // 假设初始最小温度
            int temperatureMax = -100; // 假设初始最大温度
            int firstRainDayIndex = -1; // 记录首次下雨的天数
            int rainDaysCount = 0;      // 统计下雨天数

            // Scans every entry, including any past the fortieth. tem1 goes through
            // Integer.parseInt, so any value that is not an integer throws NumberFormatException
            // out of bindData. The starting values of 100 and -100 are replaced by any reading
            // between -99 and 99.
            for (int i = 0; i < list.size(); i++) {
                WeatherForecastEntry weather = list.get(i);
                String temp = weather.getTem1();
                int currentTemperature = Integer.parseInt(temp);

                // 更新最低温和最高温
                if (currentTemperature < temperatureMin) {
                    temperatureMin = currentTemperature;
                }
                if (currentTemperature > temperatureMax) {
                    temperatureMax = currentTemperature;
                }

                // 判断是否包含“雨”字，下雨天的统计
                if (weather.getWeaDay().contains("雨")) {
                    if (firstRainDayIndex == -1) {
                        firstRainDayIndex = i; // 记录第一次下雨的天数
                    }
                    rainDaysCount++; // 累计下雨天数
                }
            }

            // This is the midpoint of the extremes, not the mean of all days: with a minimum of 3
            // and a maximum of 28, (28 + 3) / 2 = 15 after integer division.
            int averageTemperature = (temperatureMax + temperatureMin) / 2; // 计算平均温度

            tvTempTrend.setText("平均" + averageTemperature + "°C");
            if (rainDaysCount == 0) {
                tvRainTrend.setText("没有降雨");
            } else {
                tvRainTrend.setText(rainDaysCount + "天降雨");
            }
        }
    }

    /**
     * Rebuilds the living-index grid: one horizontal row per entry, with one inflated tile per
     * line item. A null list hides the section header and leaves the old tiles in place.
     */
    public final void setLiveIndex(List<WeatherLiveIndexEntry> body) {
        if (body == null) {
            llLiveIndexT.setVisibility(View.GONE);
            return;
        } else {
            llLiveIndexT.setVisibility(View.VISIBLE);
        }
        // 查找最大元素数量
        int maxLines = 4;
        // maxLines starts at 4 and only grows. If any row has more than 4 items, every tile is a
        // screen width divided by 4.5, otherwise divided by 4; on a 1080-pixel screen that is 240
        // or 270 pixels.
        for (WeatherLiveIndexEntry item : body) {
            List<WeatherLiveIndexEntry.LineBean> mTable = item.getLine();
            if (mTable.size() > maxLines) {
                maxLines = mTable.size();
            }
        }

        // 计算每项的基准宽度
        int baseWidth = maxLines > 4 ? (int) (ViewUtils.getScreenWidth(getContext()) / 4.5)
                : ViewUtils.getScreenWidth(getContext()) / 4;

        // 移除所有的子视图
        llLiveIndex.removeAllViews();
        // The earlier bind's rows are removed just above, so tiles are not added twice.
        for (WeatherLiveIndexEntry item : body) {
            // 创建表格
            LinearLayout mLlMain = new LinearLayout(getContext());
            mLlMain.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            mLlMain.setOrientation(LinearLayout.HORIZONTAL);
            llLiveIndex.addView(mLlMain);

            // 创建表格内容
            List<WeatherLiveIndexEntry.LineBean> mTable = item.getLine();
            for (WeatherLiveIndexEntry.LineBean value : mTable) {
                View mView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_weather_living_condition, null);
                // The tile is inflated without a parent, so it has no LayoutParams until addView
                // gives it defaults; only after that can its width be set.
                mLlMain.addView(mView);


                // 设置均分宽度
                mView.getLayoutParams().width = baseWidth;

                TextView mTitleTv = ((TextView) mView.findViewById(R.id.tv_title));
                mTitleTv.setText(value.getTitle());
                // Types "2", "3" and "4" load a remote image; every other type uses a built-in
                // icon chosen from the title and shows a level.
                if ("2".equals(value.getType())) {
                    ImageLoader.with(getContext())
                            .load(value.getImg())
                            .into((ImageView) mView.findViewById(R.id.iv_icon));

                    // These tags are what onBrowserClick reads when the tile is tapped.
                    mView.setTag(R.id.id_click_adid, "2063");
                    mView.setTag(R.id.id_click_url, value.getUrl());
                    mView.setOnClickListener(browserClickListener);
                } else if ("3".equals(value.getType())) {
                    ImageLoader.with(getContext())
                            .load(value.getImg())
                            .into((ImageView) mView.findViewById(R.id.iv_icon));

                    // Type "3" and type "4" tiles get no tags, since their handlers log fixed
                    // event ids.
                    mView.setOnClickListener(featureClickListener);
                } else if ("4".equals(value.getType())) {
                    ImageLoader.with(getContext())
                            .load(value.getImg())
                            .into((ImageView) mView.findViewById(R.id.iv_icon));

                    mView.setOnClickListener(adClickListener);
                } else {
                    ImageView mIconIv = ((ImageView) mView
                            .findViewById(R.id.iv_icon));
                    int resId = WeatherUtil.getLivingIconRes(value.getTitle());
                    mIconIv.setImageResource(resId);

                    ((TextView) mView.findViewById(R.id.tv_content))
                            .setText(value.getLevel());

                    // The tip and event id stored here are read back by onLivingClick to fill the
                    // dialog and log the tap.
                    mView.setTag(R.id.id_click_msg, value.getTips());
                    mView.setTag(R.id.id_click_adid, WeatherUtil.getLivingEventId(value.getTitle()));

                    mView.setOnClickListener(livingClickListener);

                }

            }
        }
    }

    /**
     * May be called before the view exists; the header update is skipped then, while the id and
     * name are still stored for later loads.
     */
    public void setCity(String mCityId, String mCityName) {
        this.cityId = mCityId;
        this.cityName = mCityName;

        if (srlHeader != null) {
            long lastTime = AdShowRecorder.getLong(WetherApp.getInstance().getApplicationContext(),
                    "last_request_weather_time_" + cityId, 0);

            // A city never requested reads 0, so the header shows the epoch date.
            srlHeader.setLastUpdateTime(new Date(lastTime));
        }
    }

    public final void setTemp(String tem) {
        mTempTv.setText(tem);
    }

    public final void setWeatherType(WeatherCondition weather) {
        mWeatherTypeTv.setText(weather.getWea());
    }

    /**
     * Fills today, tomorrow and the day after with an icon, a "high°/low°" line such as "25°/16°",
     * and the day and night weather text.
     */
    public final void setForecast(WeatherForecastEntry today, WeatherForecastEntry tomorrow,
                             WeatherForecastEntry afterTomorrow, int hour) {
        int resId = 0;
        // Hours 6 to 17 pass true to the icon lookup; hours 0 to 5 and 18 to 23 pass false.
        if (hour >= 0 && hour < 6) {
            resId = WeatherUtil.getWeatherIconRes(today.getWeaImg(), false);
        } else if (hour >= 6 && hour < 18) {
            resId = WeatherUtil.getWeatherIconRes(today.getWeaImg(), true);
        } else {
            resId = WeatherUtil.getWeatherIconRes(today.getWeaImg(), false);
        }
        mWeatherTypeIvToday.setImageResource(resId);

        mTempTvToday.setText(today.getTem1() + "°/" + today.getTem2() + "°");
        mWeatherTypeTvToday.setText(
                WeatherUtil.getWeatherText(getContext(), today.getWeaDay(), today.getWeaNight()));

        // 明天
        resId = WeatherUtil.getWeatherIconRes(tomorrow.getWeaImg(), true);
        mWeatherTypeIvTomorrow.setImageResource(resId);
        mTempTvTomorrow.setText(tomorrow.getTem1() + "°/" + tomorrow.getTem2() + "°");
        mWeatherTypeTvTomorrow.setText(
                WeatherUtil.getWeatherText(getContext(), tomorrow.getWeaDay(), tomorrow.getWeaNight()));

        // 后天
        resId = WeatherUtil.getWeatherIconRes(afterTomorrow.getWeaImg(), true);
        mWeatherTypeIvDayAfterTomorrow.setImageResource(resId);
        mTempTvDayAfterTomorrow
                .setText(afterTomorrow.getTem1() + "°/" + afterTomorrow.getTem2() + "°");
        mWeatherTypeTvDayAfterTomorrow.setText(WeatherUtil
                .getWeatherText(getContext(), afterTomorrow.getWeaDay(), afterTomorrow.getWeaNight()));
    }

    /**
     * Shows the air-quality band and value, or hides the text. A missing aqi or a value that
     * Integer.valueOf cannot parse leaves -1, which hides it.
     */
    public final void setAqi(WeatherResponseData data) {
        WeatherAqi aqi = data.getAqi();
        int airQuality = -1;
        if (aqi != null) {
            try {
                airQuality = Integer.valueOf(aqi.getAir());
            } catch (Exception e) {
            }
        }

        // Maps the index to a band: for example "120" parses to 120, which falls in 101 to 150,
        // the third band; anything from 301 up is the last.
        if (airQuality >= 0) {
            mAqiTv.setVisibility(View.VISIBLE);

            String qualityDesc = "";
            if (airQuality >= 0 && airQuality <= 50) {
                qualityDesc = "优";
            } else if (airQuality >= 51 && airQuality <= 100) {
                qualityDesc = "良";
            } else if (airQuality >= 101 && airQuality <= 150) {
                qualityDesc = "轻度污染";
            } else if (airQuality >= 151 && airQuality <= 200) {
                qualityDesc = "中度污染";
            } else if (airQuality >= 201 && airQuality <= 300) {
                qualityDesc = "重度污染";
            } else if (airQuality >= 301) {
                qualityDesc = "严重污染";
            }

            // A 24 dp icon is placed on the right; the bounds must be set because
            // setCompoundDrawables draws with the bounds a drawable already has.
            Drawable drawable = getResources().getDrawable(R.drawable.img_next_weather);
            drawable.setBounds(0, 0, DensityUtil.dp2px(getContext(), 24.0F),
                    DensityUtil.dp2px(getContext(), 24.0F));
            mAqiTv.setCompoundDrawables(null, null, drawable, null);
            // aqi is non-null here, since a value of 0 or more is only possible after a successful
            // parse.
            mAqiTv.setText(
                    String.format(getString(R.string.aqi_text), qualityDesc, aqi.getAir()));
        } else {
            mAqiTv.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches set the same icon; only the text depends on whether humidity is present.
     */
    public final void setHumidity(WeatherCondition condition) {
        if (condition.getHumidity() != null) {
            setDrawableLeft(mHumidityTv, R.drawable.ic_humidity);
            mHumidityTv.setText(
                    String.format(getString(R.string.humidity_text), condition.getHumidity()));
        } else {
            setDrawableLeft(mHumidityTv, R.drawable.ic_humidity);
            mHumidityTv.setText(R.string.unknown);
        }
    }

    /**
     * A null condition falls back to the default wind icon and the unknown text; otherwise the
     * icon is chosen from the wind direction and the text combines direction and speed.
     */
    public final void setWind(WeatherCondition condition) {
        if (condition != null) {
            int resId = WeatherUtil.getWindIconRes(condition.getWin());
            setDrawableLeft(mWindTv, resId);
            mWindTv.setText(
                    String.format(getString(R.string.wind_text), condition.getWin(),
                            condition.getWinSpeed()));
        } else {
            setDrawableLeft(mWindTv, R.drawable.ic_wind);
            mWindTv.setText(R.string.unknown);
        }
    }

    public void setListener(WeatherListener listener) {
        this.weatherListener = listener;
    }

    /**
     * Requests from the network at once, ignoring the five-minute check that refreshIfStale
     * applies.
     */
    public void refreshWeather() {
        if (!TextUtils.isEmpty(cityId)) {
            loadWeather(cityId, cityName);

            if (weatherListener != null) {
                weatherListener.onRequestFinished();
            }

            refreshLayout.ڒٟ̟ؒڧۯ(true);
        }
    }

    /**
     * Shared end point of the cache and network paths; the listener gets onRequestFinished even
     * when bindData returned early on null data.
     */
    public void onDataLoaded(WeatherResponseData weatherData) {
        bindData(weatherData);
        // 触发回调
        if (weatherListener != null) {
            weatherListener.onRequestFinished();
        }
    }

    /**
     * The alert type and level are joined with no separator before being formatted into the alarm
     * text.
     */
    public final void setAlarm(WeatherAlertEntry alarm) {
        if (alarm != null) {
            mAlarmTv.setVisibility(View.VISIBLE);
            mAlarmTv.setText(
                    String.format(getString(R.string.alarm_text),
                            alarm.getAlarmType() + alarm.getAlarmLevel()));
            mAlarmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            mAlarmTv.setVisibility(View.GONE);
        }

    }

    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    /**
     * @param imgResId 图片资源id
     */
    public final void setDrawableLeft(TextView tv, int imgResId) {
        // setCompoundDrawables draws with the bounds a drawable already has, so they are set to a
        // 24 dp square first; the drawable is placed on the left.
        Drawable drawable = getResources().getDrawable(imgResId);
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtil.dp2px(getContext(), 24.0F),
                    DensityUtil.dp2px(getContext(), 24.0F));
            tv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Method-reference listeners shared by every tile that setLiveIndex builds, so tiles carry
     * their data in view tags instead of in separate listener objects.
     */
    public View.OnClickListener livingClickListener = this::onLivingClick;
    public View.OnClickListener browserClickListener = this::onBrowserClick;
    public View.OnClickListener featureClickListener = this::onFeatureClick;
    public View.OnClickListener adClickListener = this::onAdClick;

    /**
     * Each ad loader builds its manager only while the field is null, so a slot loads once per
     * fragment instance however often the page scrolls.
     */
    public final void loadWtAd() {
        if (wtAdManager == null) {
            wtAdManager = new NativeAdManager(getActivity(), mAdWtCon, "602");
            wtAdManager.loadAd();
        }
    }

    public final void loadFoAd() {
        if (foAdManager == null) {
            foAdManager = new NativeAdManager(getActivity(), mAdFoCon, "610");
            foAdManager.loadAd();
        }
    }

    public final void loadLtAd() {
        if (ltAdManager == null) {
            ltAdManager = new NativeAdManager(getActivity(), mAdLtCon, "603");
            ltAdManager.loadAd();
        }
    }

    /**
     * Response and error callbacks come back into this fragment, with cityName captured for the
     * repository save.
     */
    public final void loadWeather(String cityId, String cityName) {
        WeatherApi.fetchWeather(cityId,
                (rspWeather) -> onWeatherResponse(cityName, rspWeather),
                (throwable) -> handleWeatherError(throwable));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending refreshRunnable so it cannot run after the fragment is destroyed, then
        // destroys only the ad managers that were created.
        handler.removeCallbacks(refreshRunnable);
        if (wtAdManager != null) wtAdManager.destroy();
        if (ltAdManager != null) ltAdManager.destroy();
        if (foAdManager != null) foAdManager.destroy();
    }
}
