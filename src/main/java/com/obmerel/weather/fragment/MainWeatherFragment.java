/*
 * Hosts a swipeable pager of weather pages, one per stored city, with a row of dots and the shown
 * city's name above it. On the first inflate, initPages loads the saved cities, moves the default
 * one to the front, and then does one of two things: it uses a policy default city, or it asks for
 * location permission and locates the device. The location callbacks turn a position into a city
 * code, saveCity stores it and syncs push tags, and renderCityPoints rebuilds the pages and dots.
 * When locating fails, locateFailed shows a GPS dialog, opens the city manager, or falls back to a
 * resource default city. Page i always shows cityList entry i, so fragments, cityList and the
 * pager's current item must be kept in step.
 */
package com.obmerel.weather.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.activity.BaseActivity;
import com.obmerel.weather.activity.CityManageActivity;
import com.obmerel.weather.adapter.PageAdapter;
import com.obmerel.weather.bean.TDTBean;
import com.obmerel.weather.net.bean.RspLocation;
import com.obmerel.weather.view.CommonDialog;
import com.obmerel.weathers.bean.WeatherCondition;
import com.obmerel.weathers.bean.WeatherResponseData;
import com.obmerel.widget.UserHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.citydb.CityDb;
import app.citydb.CityInfo;
import app.citydb.CityWeatherDao;

import util.AdEventTracker;
import util.AdLogger;
import util.TimeUtil;
import util.AdShowRecorder;
import util.LocationHelper;
import util.DensityUtil;

import u797u5bfu6ceu6d7.u723u685u78bu77bu7d8u6eau6e0u64d_2;

import u7d2_u671u34fu6bbu5a7.u67cu5d5u73bu718_2;
import u7d2_u671u34fu6bbu5a7.u799u32au5a9u742u65cu638_2;

import u7e8u7ebu659.u636u758u7f5u320u5dau784u620_2;

import adpolicy.AdPolicyManager;
import weather.WeatherApi;
import weatherutil.WeatherUtil;
import wallpaper.WallpaperNotifier;

/**
 * @describe 天气预报主页-入口界面
 */

public class MainWeatherFragment extends Fragment implements LocationHelper.LocationCallback, WeatherPageFragment.WeatherListener {

    /**
     * Spun by onClickRefresh while the current page refreshes; onRequestFinished clears the
     * animation.
     */
    @BindView(R.id.iv_refresh)
    public ImageView ivRefresh;
    /**
     * Holds one dot per city in cityList order; renderCityPoints rebuilds it and showCityPoint
     * moves the selected state.
     */
    @BindView(R.id.ll_city_points)
    public LinearLayout llCityPoints;
    /**
     * Its background is replaced in onWeatherLoaded from the current page's weather image and
     * whether it is day or night.
     */
    @BindView(R.id.ll_root_view)
    public LinearLayout mLlRootView;
    @BindView(R.id.tv_city_name)
    public TextView mCityNameTv;
    @BindView(R.id.vp_weather)
    public ViewPager vpWeather;

    /**
     * Backing list for pageAdapter. The entry at index 0 is created once in initPages and survives
     * every reload; the others are rebuilt by each renderCityPoints call.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Order is significant: moveDefaultCityToTop and saveCity both put a city at index 0, which
     * becomes the first page.
     */
    public ArrayList<CityInfo> cityList;
    /**
     * Kept across view recreation, so a later onCreateView reuses the same tree and does not build
     * the pages a second time.
     */
    public View rootView;
    public PageAdapter pageAdapter;
    /**
     * Created in initPages only when the location path is taken, or lazily on return from location
     * settings.
     */
    public LocationHelper locationHelper;
    /**
     * False between onPause and onResume; showGpsTips checks it so that no dialog is shown over a
     * paused fragment.
     */
    public boolean resumed = true;
    /**
     * The single permission requested through BaseActivity.requestPermission before locating.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Assigned in initPages; saveCity, syncCityTags and the city-list reload all read cities
     * through it.
     */
    public CityWeatherDao cityWeatherDao;
    /**
     * Set when showGpsTips runs while paused; onResume then shows the GPS dialog. It is cleared by
     * showGpsDialog itself and by an OK result from the city manager.
     */
    public boolean pendingGpsDialog = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumed = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean firstInflate = false;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_weather, container, false);
            firstInflate = true;
        }
        // Binding runs on every call, because the bound fields must point at the same reused
        // rootView.
        ButterKnife.bind(this, rootView);
        // A View can have only one parent, and a reused root may still be attached to the previous
        // container, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Pages and the location flow are set up only for a freshly inflated tree; a reused tree
        // already has them.
        if (firstInflate) {
            initPages();
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (pendingGpsDialog) {
            showGpsDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the city manager, opened from the add-city button or from showGpsTips;
        // request 887 is the system location settings screen, opened from the GPS dialog.
        switch (requestCode) {
            case 1:
                // The shown city's code is read before the list is reloaded, because the reload
                // can reorder or drop cities and the same index would then point elsewhere. With
                // no city stored yet, none is shown.
                String cityCode = cityList.size() > 0 ? cityList.get(vpWeather.getCurrentItem()).getCityCode() : "";
                cityList = cityWeatherDao.queryAll();
                moveDefaultCityToTop();
                // The page 0 fragment is kept. renderCityPoints then loads the new first city into
                // it and appends fresh pages for the rest.
                Fragment firstPage = fragments.get(0);
                fragments.clear();
                fragments.add(firstPage);
                renderCityPoints();
                // A returned code that differs from the one shown opens that city. Otherwise, or if
                // it is not in the list, the previously shown city is reopened, and page 0 if that
                // city was removed.
                if (resultCode == Activity.RESULT_OK) {
                    // A returned city means the user picked one, so a GPS dialog still waiting for
                    // onResume is dropped.
                    pendingGpsDialog = false;
                    String addCityCode = data.getStringExtra("weather_code");
                    // Example: cityCode "A" is shown and "B" is returned; the loop finds B at
                    // index 2, then selects and loads page 2. If "A" is returned, the second loop
                    // runs instead.
                    if (!TextUtils.isEmpty(addCityCode) && !addCityCode.contentEquals(cityCode)) {
                        for (int i = 0; i < cityList.size(); i++) {
                            if (addCityCode.equals(cityList.get(i).getCityCode())) {
                                vpWeather.setCurrentItem(i, true);
                                showCityPoint(i);
                                ((WeatherPageFragment) pageAdapter.instantiateItem(vpWeather, i)).setCity(
                                        cityList.get(i).getCityCode(), cityList.get(i).getCityName());
                                ((WeatherPageFragment) pageAdapter.instantiateItem(vpWeather, i)).refreshIfStale();
                                return;
                            }
                        }
                    }
                }
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityCode.equals(cityList.get(i).getCityCode())) {
                        vpWeather.setCurrentItem(i, true);
                        showCityPoint(i);
                        ((WeatherPageFragment) pageAdapter.instantiateItem(vpWeather, i)).setCity(
                                cityList.get(i).getCityCode(), cityList.get(i).getCityName());
                        ((WeatherPageFragment) pageAdapter.instantiateItem(vpWeather, i)).refreshIfStale();
                        return;
                    }
                }
                // The previously shown code is no longer stored, so the pager goes back to the
                // first city.
                vpWeather.setCurrentItem(0);
                break;
            case 887:
                // A policy default city skipped locating, so the helper may not exist yet.
                if (locationHelper == null) {
                    locationHelper = new LocationHelper(getContext(), this);
                }
                locationHelper.startLocate();
                break;
        }
    }

    @OnClick({R.id.fl_add_city})
    public void onClickAddCity() {
        AdEventTracker.trackEvent(getContext(), "1004");
        Intent intent = new Intent(getContext(), CityManageActivity.class);
        // With no city stored yet, as while locating, the fallback code is passed, as showGpsTips does.
        intent.putExtra("weather_code", cityList.size() > 0 ? cityList.get(vpWeather.getCurrentItem()).getCityCode() : getString(R.string.default_city_code));
        startActivityForResult(intent, 1);
    }

    @OnClick({R.id.fl_refresh})
    public void onClickRefresh() {
        // The GPS check comes before the permission check, so a device with GPS off never reaches
        // the permission prompt from here.
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // A refresh runs only when the GPS provider is on and fine location is granted; otherwise
        // the GPS dialog is shown. The spinning icon is stopped in onRequestFinished.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                showGpsDialog();
            } else {
                AdEventTracker.trackEvent(getContext(), "1009");
                Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_refresh);
                loadAnimation.setInterpolator(new LinearInterpolator());
                // The spin runs until the page calls onRequestFinished, which makes this method
                // and that callback a pair.
                ivRefresh.startAnimation(loadAnimation);
                ((WeatherPageFragment) pageAdapter.instantiateItem(vpWeather, vpWeather.getCurrentItem())).refreshWeather();
            }
        } else {
            showGpsDialog();
        }
    }

    /**
     * 初始化天气预报页面
     */
    public final void initPages() {
        // Runs once per inflated view. Cities come from the DAO, and the default city from the
        // "share_wea" preferences is put first.
        cityWeatherDao = CityWeatherDao.getInstance(getContext());
        cityList = cityWeatherDao.queryAll();
        if (cityList != null && cityList.size() > 0) {
            moveDefaultCityToTop();
        } else {
            // A null or empty query becomes an empty list, so later size() checks and index
            // lookups work on an empty list.
            cityList = new ArrayList<>();
        }
        // One page exists from the start so the pager has content while locating; the other pages
        // are added by renderCityPoints.
        WeatherPageFragment fragment = new WeatherPageFragment();
        fragment.setListener(this);
        fragments.add(fragment);
        pageAdapter = new PageAdapter(getFragmentManager(), fragments);
        vpWeather.setAdapter(pageAdapter);
        vpWeather.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the dot and name, reuses the page's cached data to set the background
                // through onWeatherLoaded, then assigns the city and lets the page refresh only if
                // its data is stale.
                showCityPoint(position);
                onWeatherLoaded(cityList.get(position).getCityCode(), ((WeatherPageFragment) pageAdapter.instantiateItem(vpWeather, position)).getWeatherData());
                ((WeatherPageFragment) pageAdapter.instantiateItem(vpWeather, position)).setCity(
                        cityList.get(position).getCityCode(), cityList.get(position).getCityName());
                ((WeatherPageFragment) pageAdapter.instantiateItem(vpWeather, position)).refreshIfStale();

            }
        });

        // A policy default city that resolves to a name in CityDb skips locating entirely, and
        // locationHelper then stays null until request 887 creates it.
        String localCityCode = AdPolicyManager.getInstance().getDefaultCityCode();
        String localCityName = "";
        if (!TextUtils.isEmpty(localCityCode)) {
            CityDb cityDb = CityDb.getInstance(WetherApp.getApp().getApplicationContext());
            CityDb.CityRecord cityRecord = cityDb.queryCityById(localCityCode);
            if (cityRecord != null) {
                localCityName = cityRecord.cityName;//天气城市名
            }
        }
        // An empty or unknown policy code leaves the name empty, which takes the location path:
        // the title shows the locating text while permission is requested.
        if (TextUtils.isEmpty(localCityName)) {
            locationHelper = new LocationHelper(getContext(), this);
            mCityNameTv.setText(getString(R.string.locating));
            requestLocationPermission();
        } else {
            saveCity(localCityCode, localCityName);
            // On the location path renderCityPoints follows saveCity directly. Here it is posted
            // to the pager and runs 500 ms later, after onCreateView has returned the root view.
            vpWeather.postDelayed(new Runnable() {
                @Override
                public void run() {
                    renderCityPoints();
                }
            }, 500);
        }
    }

    /**
     * 更新天气数据之后
     */
    @Override
    public void onWeatherLoaded(String cityCode, WeatherResponseData weatherData) {
        // Only data for the page currently shown changes the app-wide weather and the background;
        // reports from other pages are only logged.
        if (cityCode.equals(cityList.get(vpWeather.getCurrentItem()).getCityCode()) && weatherData != null) {
            WetherApp.getApp().weatherData = weatherData;
            WeatherCondition condition = weatherData.getCondition();
            // With no condition the method returns early, so the log line below is skipped too.
            if (condition == null) return;
            boolean isDay = true;
            String sunset = condition.getSunset();
            String sunrise = condition.getSunrise();
            // Night is when sunset is at or before now, or sunrise is at or after now, compared as
            // strings. Example: sunrise "06:10", sunset "18:30", now "20:00" makes the first test
            // true, so isDay is false; with now "12:00" neither test holds and it stays day.
            if (sunset.compareTo(TimeUtil.formatNow(TimeUtil.TIME_FORMAT)) <= 0 || sunrise.compareTo(TimeUtil.formatNow(TimeUtil.TIME_FORMAT)) >= 0) {
                isDay = false;
            }
            mLlRootView.setBackground(getResources().getDrawable(
                    WeatherUtil.getWeatherBgRes(condition.getWeaImg(),
                            isDay)));
        }
        AdLogger.info("---setCurWeatherData", "cityCode--" + cityCode + "---equals:" + cityList.get(vpWeather.getCurrentItem()).getCityCode());
    }

    /**
     * 刷新状态成功
     */
    @Override
    public void onRequestFinished() {
        // Ends the spin that onClickRefresh started.
        ivRefresh.clearAnimation();
    }

    /**
     * Shows the name of the city on page position and selects its dot. A page that is selected
     * again, as on a return from the city list, fires no onPageSelected, so callers use this.
     */
    private void showCityPoint(int position) {
        // Assumes position is a valid cityList index, the same index used for the dot.
        showCityName(cityList.get(position).getCityName());
        int pointsCount = llCityPoints.getChildCount();
        for (int i = 0; i < pointsCount; i++) {
            llCityPoints.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * 重新显示城市列表
     */
    public final void renderCityPoints() {
        llCityPoints.removeAllViews();
        // Only the first page is kept; every call appends a page for each city after the first,
        // and one dot per city. The first dot is selected and its city name is shown.
        fragments.subList(1, fragments.size()).clear();
        for (int i = 0; i < cityList.size(); i++) {
            CityInfo cityInfo = cityList.get(i);
            // Only the first city is fetched at once, through loadWeather on the adapter's
            // instance for position 0. Pages added below only get setCity and load when selected,
            // via refreshIfStale in onPageSelected.
            if (i == 0) {
                ((WeatherPageFragment) fragments.get(0)).setCity(cityInfo.getCityCode(), cityInfo.getCityName());
                ((WeatherPageFragment) pageAdapter.instantiateItem(vpWeather, 0)).loadWeather(cityInfo.getCityCode(), cityInfo.getCityName());
            } else {
                WeatherPageFragment page = new WeatherPageFragment();
                page.setListener(this);
                page.setCity(cityInfo.getCityCode(), cityInfo.getCityName());
                fragments.add(page);
            }
            ImageView pointImage = new ImageView(getContext());
            // Every dot is a square sized from a dimension resource, with 1 dp of margin on each
            // side; selection is shown through the drawable's selected state.
            int pointSize = (int) getResources().getDimension(R.dimen.abc_action_bar_overflow_padding_end_material);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointSize, pointSize);
            params.rightMargin = DensityUtil.dp2px(getContext(), 1);
            params.leftMargin = DensityUtil.dp2px(getContext(), 1);
            pointImage.setLayoutParams(params);
            pointImage.setScaleType(ImageView.ScaleType.CENTER);
            pointImage.setImageResource(R.drawable.dot_indicator);
            llCityPoints.addView(pointImage);
            if (i == 0) {
                showCityName(cityInfo.getCityName());
                pointImage.setSelected(true);
            }
        }
        // Tells the pager that the page count changed, so pages added or removed above appear.
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * 保存城市信息
     */
    public final void saveCity(String cityCode, String curCityName) {
        // The first city ever saved becomes the default name and code in "share_wea"; later calls
        // never overwrite it, and moveDefaultCityToTop reads it back.
        SharedPreferences sp = getContext().getSharedPreferences("share_wea", Context.MODE_PRIVATE);
        String defaultCityName = sp.getString("def_city_name", "");
        if (TextUtils.isEmpty(defaultCityName)) {
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("def_city_name", curCityName);
            edit.putString("def_wea_code", cityCode);
            edit.apply();
        }
        CityInfo cityInfo = null;
        // 城市名中的单引号需转义，避免破坏查询条件
        if (cityWeatherDao.exists("cityName ='" + String.valueOf(curCityName).replace("'", "''") + "'")) {
            // A city already stored is moved to index 0 of the in-memory list only; the stored
            // order is not changed. If no list entry has that name, cityInfo stays null and the
            // list is left as it is.
            for (int i = 0; i < cityList.size(); i++) {
                CityInfo info = cityList.get(i);
                if (info.getCityName().equals(curCityName)) {
                    cityList.remove(i);
                    cityInfo = info;
                    cityList.add(0, cityInfo);
                    break;
                }
            }
        } else {
            cityInfo = new CityInfo();
            // A fixed id marks the saved city record. A stored record with that id is deleted, and
            // list entries whose id starts with it are removed, before the new record is inserted
            // at index 0.
            cityInfo.setCityInfoId("28dc02b8-4781-4095-84d0-7f301656cbe2");
            cityInfo.setCityName(curCityName);
            cityInfo.setCityCode(cityCode);
            cityInfo.setDisplayName(curCityName);
            if (cityWeatherDao.exists("cityInfoID ='" + "28dc02b8-4781-4095-84d0-7f301656cbe2" + "'")) {
                cityWeatherDao.delete(cityInfo);
                Iterator<CityInfo> iterator = cityList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getCityInfoId().startsWith(cityInfo.getCityInfoId())) {
                        iterator.remove();
                    }
                }
            }
            cityWeatherDao.insert(cityInfo);
            cityList.add(0, cityInfo);
        }
        // On the first run every existing push tag is fetched and rebuilt by handleTags. After
        // that only the located-city tag changes: with last_location "A" and cityCode "B", tag A
        // is deleted and tag B is added; when the two match, no tag call is made.
        boolean isSyncUmeng = AdShowRecorder.getBoolean(getContext(), "is_sync_umeng_tags", false);
        if (!isSyncUmeng) {
            PushAgent.getInstance(getContext()).getTagManager().getTags((isSuccess, result) -> handleTags(isSuccess, result));
        } else {
            String lastLocation = AdShowRecorder.getString(getContext(), "last_location", "");
            if (TextUtils.isEmpty(lastLocation)) {
                PushAgent.getInstance(getContext()).getTagManager().addTags((isSuccess, result) -> onGpsTagAdded(isSuccess, result), "city_gps_loc_" + cityCode);
                AdLogger.log("addTags:" + "city_gps_loc_" + cityCode);
            } else if (!lastLocation.equals(cityCode)) {
                PushAgent.getInstance(getContext()).getTagManager().deleteTags((isSuccess, result) -> onTagDeleted(isSuccess, result), "city_gps_loc_" + lastLocation);
                PushAgent.getInstance(getContext()).getTagManager().addTags((isSuccess, result) -> onGpsTagReplaced(isSuccess, result), "city_gps_loc_" + cityCode);
                AdLogger.log("delTags:" + "city_gps_loc_" + lastLocation);
                AdLogger.log("addTags:" + "city_gps_loc_" + cityCode);
            }
        }
        // Saved after the tag branch, so the next call compares against this city.
        AdShowRecorder.putString(getContext(), "last_location", cityCode);
        UserHelper userHelper = new UserHelper(getActivity().getApplicationContext());
        // The helper is reset and then given the new city name and code.
        userHelper.reset();
        userHelper.update(curCityName, cityCode);
        // The wallpaper broadcast runs from the stream that u799u32au5a9u742u65cu638_2.create
        // builds around updateWallpaper, with a one-second delay in the chain.
        u799u32au5a9u742u65cu638_2.create(emitter -> updateWallpaper(emitter))
                .subscribeOn(u636u758u7f5u320u5dau784u620_2.ݒڒ͖֫֒ػ̤ܿߠ())
                .observeOn(u636u758u7f5u320u5dau784u620_2.ݒڒ͖֫֒ػ̤ܿߠ())
                .delay(1, TimeUnit.SECONDS)
                .subscribe();
    }

    public static void onGpsTagAdded(boolean isSuccess, ITagManager.Result result) {

    }

    public static void onGpsTagReplaced(boolean isSuccess, ITagManager.Result result) {

    }

    public static void onTagAdded(boolean isSuccess, ITagManager.Result result) {

    }

    public static void onTagDeleted(boolean isSuccess, ITagManager.Result result) {
    }

    private void updateWallpaper(u67cu5d5u73bu718_2 emitter) throws Exception {
        // Sends the wallpaper broadcast with the application context and the fixed arguments false
        // and 0.
        WallpaperNotifier.sendWallpaperBroadcast(getActivity().getApplicationContext(), false, 0);
    }

    private void handleTags(boolean isSuccess, List result) {
        // Old tags are deleted first, and re-adding happens in the delete callback, so the new set
        // is built only after the delete reports back. With no old tags, the tags are added at
        // once.
        if (result != null && result.size() > 0) {
            PushAgent.getInstance(getContext()).getTagManager().deleteTags((deleteSuccess, deleteResult) -> onDeleteTagsResult(deleteSuccess, deleteResult), (String[]) result.toArray(new String[result.size()]));
        } else {
            syncCityTags();
        }
        // The flag is saved no matter what isSuccess is, so this full rebuild is attempted only
        // once.
        AdShowRecorder.saveBoolean(getContext(), "is_sync_umeng_tags", true);//完成推送tag同步
    }

    private void onDeleteTagsResult(boolean isSuccess, ITagManager.Result result) {
        syncCityTags();
    }

    /**
     * 同步Umeng的tags
     */
    public final void syncCityTags() {
        // Tags are rebuilt from the stored cities, one per city. Example: stored codes X and Y
        // with the located code Y give city_list_X and city_gps_loc_Y. No stored cities means no
        // call is made.
        List<CityInfo> cityInfoList = cityWeatherDao.queryAll();
        if (cityInfoList != null && cityInfoList.size() > 0) {
            String[] tags = new String[cityInfoList.size()];
            for (int i = 0; i < cityInfoList.size(); i++) {
                boolean isLocatedCity = WetherApp.getApp().cityCode.equals(cityInfoList.get(i).getCityCode());
                tags[i] = (isLocatedCity ? "city_gps_loc_" : "city_list_") + cityInfoList.get(i).getCityCode();
                AdLogger.log("addTags:" + tags[i]);
            }
            PushAgent.getInstance(getContext()).getTagManager().addTags((isSuccess, result) -> onTagAdded(isSuccess, result), tags);
        }
    }

    /**
     * 当前品牌是否在特殊品牌列表中
     */
    public boolean isSpecialBrand() {
        String brand = AdPolicyManager.getInstance().getBrand();
        List<String> specialBrandList = Arrays.asList("vivo", "oppo", "mi", "huawei", "baidu");
        // Exact, case-sensitive match of the policy brand against the five names listed.
        return specialBrandList.contains(brand);
    }

    /**
     * 定位结束，根据位置信息加载天气信息
     */
    @Override
    public void onGpsLocation(Location location) {
        // Location results that arrive after the activity started finishing are ignored.
        if (getActivity().isFinishing()) return;
        if (location != null) {
            AdLogger.debug("MainWeatherFragment", "经度：" + location.getLongitude());
            AdLogger.debug("MainWeatherFragment", "纬度：" + location.getLatitude());
            // The lookup key joins the app key, the longitude and the latitude with commas. Every
            // failure — no location, no code, a code without a known name, or a request error —
            // ends in locateFailed.
            WeatherApi.getCityByLocation(AdPolicyManager.getInstance().getAppKey() + "," + location.getLongitude() + "," + location.getLatitude(), new u723u685u78bu77bu7d8u6eau6e0u64d_2<RspLocation>() {
                @Override
                public void accept(RspLocation rspAddr) throws Exception {
                    String cityCode = rspAddr.getData().getCityCode();
                    if (TextUtils.isEmpty(cityCode)) {
                        locateFailed();
                        return;
                    }
                    String name = WeatherUtil.getCityNameByCode(cityCode);
                    if (TextUtils.isEmpty(name)) {
                        locateFailed();
                        return;
                    }
                    // The app-wide city is set before saveCity and renderCityPoints, because
                    // showCityName compares against cityName to add the location icon, and
                    // syncCityTags compares against cityCode.
                    WetherApp.getApp().cityCode = cityCode;
                    WetherApp.getApp().cityName = name;
                    saveCity(cityCode, name);
                    renderCityPoints();
                }
            }, new u723u685u78bu77bu7d8u6eau6e0u64d_2<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    locateFailed();
                }
            });
        } else {
            locateFailed();
        }
    }

    /**
     * 定位结束，根据位置信息加载天气信息
     */
    @Override
    public void onAddressLocation(Location location) {
        // The same as onGpsLocation, except that the address service returns a county and
        // province, and the county becomes the city name.
        if (getActivity().isFinishing()) return;
        if (location != null) {
            WeatherApi.getAddressByLocation(location, new u723u685u78bu77bu7d8u6eau6e0u64d_2<TDTBean>() {
                @Override
                public void accept(TDTBean rspAddr) throws Exception {
                    TDTBean.ResultBean result = rspAddr.getResult();
                    if (result == null) {
                        locateFailed();
                        return;
                    }
                    TDTBean.ResultBean.AddressComponentBean addressComponent = result.getAddressComponent();
                    if (addressComponent == null) {
                        locateFailed();
                        return;
                    }
                    String district = addressComponent.getCounty();
                    String cityCode = WeatherUtil.getCityCodeByArea(getContext(), district, addressComponent.getProvince());
                    // The county and the code looked up from it must both be non-empty; a missing
                    // result, address part or code falls back to locateFailed.
                    if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(district)) {
                        WetherApp.getApp().cityCode = cityCode;
                        WetherApp.getApp().cityName = district;
                        saveCity(cityCode, district);
                        renderCityPoints();
                    } else {
                        locateFailed();
                    }
                }
            }, new u723u685u78bu77bu7d8u6eau6e0u64d_2<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    locateFailed();
                }
            });
        } else {
            locateFailed();
        }
    }

    public final void moveDefaultCityToTop() {
        // Moves the first city whose name equals the stored default name to index 0; without a
        // match the order stays as it is.
        SharedPreferences sp = getContext().getSharedPreferences("share_wea", Context.MODE_PRIVATE);
        String defaultCityName = sp.getString("def_city_name", "");
        for (int i = 0; i < cityList.size(); i++) {
            CityInfo info = cityList.get(i);
            if (info.getCityName().equals(defaultCityName)) {
                cityList.remove(i);
                cityList.add(0, info);
                break;
            }
        }
    }

    public final void loadCityByName(String cityName, String province, String districtId, boolean isGpsCity) {
        // An unresolved name falls back to the default city code resource. Only a GPS city updates
        // the app-wide city. Callers must call renderCityPoints afterwards to show the result.
        String cityCode = WeatherUtil.getCityCodeByName(getContext(), cityName, province, districtId);
        if (TextUtils.isEmpty(cityCode))
            cityCode = getString(R.string.default_city_code);
        if (isGpsCity) {
            WetherApp.getApp().cityCode = cityCode;
            WetherApp.getApp().cityName = cityName;
        }
        saveCity(cityCode, cityName);
    }

    public void showGpsTips() {
        // While paused, the dialog is only marked as pending, and onResume shows it.
        if (!resumed) {
            pendingGpsDialog = true;
            return;
        }
        int count = AdShowRecorder.getInt(getActivity(), "show_gpstips_count", 0);
        // The counter makes the first call show the GPS dialog and store 1. Later calls open the
        // city manager instead, if the app allows GPS tips; otherwise the dialog shows again and
        // the counter keeps rising.
        if (WetherApp.getApp().shouldShowGpsTips() && count > 0) {
            boolean isSynced = AdShowRecorder.getBoolean(getContext(), "is_sync_umeng_tags", false);
            // Push tags are synced here if that has not been done yet, because this path opens the
            // city manager before any saveCity has run.
            if (!isSynced) {
                syncCityTags();
                AdShowRecorder.saveBoolean(getContext(), "is_sync_umeng_tags", true);
            }
            Intent intent = new Intent(getContext(), CityManageActivity.class);
            String defaultCityCode = getString(R.string.default_city_code);//天气城市码
            intent.putExtra("weather_code", cityList.size() > 0 ? cityList.get(0).getCityCode() : defaultCityCode);
            startActivityForResult(intent, 1);
        } else {
            AdShowRecorder.saveInt(getActivity(), "show_gpstips_count", ++count);
            showGpsDialog();
        }
    }

    public void locateFailed() {
        // Brands in the list skip all prompts and load the resource default city straight away.
        if (!isSpecialBrand()) {
            showGpsTips();
        } else {
            loadCityByName(getString(R.string.default_city_name), getString(R.string.default_city_name), getString(R.string.default_district_id), false);
            renderCityPoints();
        }
    }

    public void showCityName(String curCityName) {
        if (curCityName != null) {
            mCityNameTv.setText(curCityName);
            // The location icon marks only the name of the city set by locating.
            // setCompoundDrawables uses the drawable's own bounds, so they are set from its
            // minimum size first.
            if (curCityName.equals(WetherApp.getApp().cityName)) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_location);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                }
                mCityNameTv.setCompoundDrawables(drawable, null, null, null);
            } else {
                mCityNameTv.setCompoundDrawables(null, null, null, null);
            }
        } else {
            // A null name shows the unknown-city text and leaves any earlier icon in place.
            mCityNameTv.setText(getString(R.string.unknown_city));
        }
    }

    /**
     * 申请定位权限并开始定位
     */
    public void requestLocationPermission() {
        // When checking is enabled, the prompt is shown at most getMaxPermissionCount times; each
        // prompt raises permission_count. After that, and when checking is disabled, locating
        // starts without asking.
        if (WetherApp.getApp().isPermissionCheckEnabled()) {
            int permissionCount = AdShowRecorder.getInt(getContext(), "permission_count", 0);
            if (permissionCount < WetherApp.getApp().getMaxPermissionCount()) {
                AdShowRecorder.saveInt(getContext(), "permission_count", permissionCount + 1);
                ((BaseActivity) getActivity()).requestPermission(111, new BaseActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        locationHelper.startLocate();
                    }

                    @Override
                    public void onDenied() {
                        showGpsDialog();
                    }

                    @Override
                    public boolean shouldShowRationale() {
                        return false;
                    }
                }, LOCATION_PERMISSIONS);
            } else {
                locationHelper.startLocate();
            }
        } else {
            locationHelper.startLocate();
        }
    }

    public final void showGpsDialog() {
        // Clearing the flag first stops onResume from showing a second copy.
        pendingGpsDialog = false;
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setTitle("提示");
        dialog.setMessage("无法确定您的位置，部分功能无法使用，您可以通过以下操作提高定位精确度：在设置中打开GPS和无线网络");
        dialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel guarantees at least one city: with none stored, the resource default city
                // is saved. The pages are rebuilt either way.
                if (cityList.size() == 0) {
                    loadCityByName(getString(R.string.default_city_name), getString(R.string.default_city_name), getString(R.string.default_district_id), false);
                }
                renderCityPoints();
            }
        });
        dialog.setConfirmButton("去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings are opened with request 887, and onActivityResult starts locating again
                // on return, whatever the user did there.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 887);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
