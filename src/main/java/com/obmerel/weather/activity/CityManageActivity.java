/*
 * A screen that lists saved cities with their weather, lets the user switch, delete, set a default
 * or add a city, and returns the chosen city's name and code to its caller. On the first resume it
 * reads page 1 of cities from the DAO and sends all their codes in one weather request. The
 * matched cities are written back and gathered in cityInfos, which is then handed to the adapter.
 * Load-more goes through the handler after a delay, which raises the page and loads again. An add
 * starts in onActivityResult, fetches weather, then applyAddedCity and saveCity store the city,
 * update push tags and finish.
 */
package com.obmerel.weather.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.net.bean.RspCityMgrWea;
import com.obmerel.weather.net.bean.RspWeather;
import com.obmerel.weathers.adapater.CityManageReAdapter;
import com.obmerel.weathers.bean.WeatherResponseData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import util.AdEventTracker;
import util.AdLogger;
import util.AdShowRecorder;
import app.citydb.CityInfo;
import app.citydb.CityWeatherDao;
import adpolicy.AdPolicyManager;
import weather.WeatherApi;
import weather.WeatherRepo;

public class CityManageActivity extends AppCompatActivity {

    // ==================== 常量 ====================
    public static final Long CACHE_TIME = 1800000L; // 30分钟

    // ==================== Views ====================
    @BindView(R.id.ll_city_manager) public LinearLayout llCityManager;
    @BindView(R.id.iv_city_return) public ImageView ivReturn;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.btn_city_edit) public Button bthEdit;
    @BindView(R.id.btn_city_accept) public Button bthAccept;
    @BindView(R.id.city_list_view) public RecyclerView cityList;
    @BindView(R.id.snyLoadView) public View mSnyLoadView;
    @BindView(R.id.tv_provided_by) public TextView tvProvidedBy;

    // ==================== 数据 ====================
    public CityManageReAdapter adapter;
    /**
     * Gathers cities from every loaded page, but only those that matched a weather entry; added
     * cities are also inserted here, and the whole list goes to the adapter.
     */
    public List<CityInfo> cityInfos;
    /**
     * Code of the city being added, set from the add screen's result and reused by applyAddedCity
     * for saving and for the returned result.
     */
    public String weatherCode;

    // ==================== 缓存 ====================
    public CityWeatherDao dao;
    public SharedPreferences prefs;
    public String prefName = "share_cityMan";
    /**
     * The page number starts at 1 and rises before each further load; pageSize 8 is both the DAO
     * page size and the size below which load-more stops.
     */
    public int page = 1, pageSize = 8;
    /**
     * Created fresh for each add request in onActivityResult and filled in later by saveCity.
     */
    public CityInfo pendingCity;
    /**
     * initialLoaded limits the automatic load to the first resume, so coming back from the add
     * screen does not reload the list. addingCity stays true from an add result until saveCity or
     * the add error runs, and blocks entering edit mode meanwhile.
     */
    public boolean initialLoaded = false, addingCity = false;

    /**
     * Handles the delayed message 1 posted by the load-more listener. Because page is raised
     * before loading, the first load-more fetches page 2.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                page++;
                loadCityList(page);
            }
        }
    };

    // ==================== 生命周期 ====================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_manage);
        ButterKnife.bind(this);
        // The DAO and prefs must exist before onResume calls loadCityList.
        dao = CityWeatherDao.getInstance(this);
        prefs = getSharedPreferences(prefName, MODE_PRIVATE);

        initWindow();
        initCityList();
        // The provided-by label is hidden when the policy gives empty text and shown with that
        // text otherwise.
        String text = AdPolicyManager.getInstance().getProvidedBy();
        if (TextUtils.isEmpty(text)) {
            tvProvidedBy.setVisibility(View.GONE);
        } else {
            tvProvidedBy.setVisibility(View.VISIBLE);
            tvProvidedBy.setText(text);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null){
            // Removing any pending message 1 keeps a delayed page load from running after the
            // screen is gone.
            handler.removeMessages(1);
            handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialLoaded) {
            loadCityList(1);
            initialLoaded = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add screen returns nothing to handle.
        if (resultCode != RESULT_OK) return;

        if (requestCode == 1) {
            addingCity = true;
            pendingCity = new CityInfo();
            weatherCode = data.getStringExtra("weather_code");
            // add_location equal to 1 marks a city added by location. Only then are latitude and
            // longitude read; otherwise they are empty strings. The last argument picks the branch
            // in applyAddedCity, for example add_location 1 gives -2 and anything else gives -1.
            boolean isLocation = data.getIntExtra("add_location", 0) == 1;

            String lat = isLocation ? data.getStringExtra("latitude") : "";
            String lon = isLocation ? data.getStringExtra("longitude") : "";
            addCity(weatherCode, data.getStringExtra("city_name"), lat, lon,
                    isLocation ? -2 : -1);
        }
    }

    // ==================== 窗口 ====================
    public final void initWindow() {
        // Fullscreen layout lets content draw under the status bar, so the padding set below moves
        // the list back beneath it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_F7F8FB));

        llCityManager.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    public final int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension. If it is not found, rid is 0 and no
        // top padding is added.
        int rid = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return rid > 0 ? getResources().getDimensionPixelSize(rid) : 0;
    }

    // ==================== 点击事件 ====================
    @OnClick({R.id.btn_city_edit, R.id.btn_city_accept, R.id.btn_add_city})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bth_edit:
                // Edit mode may start only when no add is in progress and the list has at least
                // one item.
                if (!addingCity && adapter.getItemCount() != 0) {
                    AdEventTracker.track(this, "1005");
                    enterEditMode();
                }
                break;
            case R.id.bth_accept:
                exitEditMode();
                break;
            case R.id.city_manage_top_layout:
                AdEventTracker.track(this, "1006");
                // Request code 1 is the one onActivityResult checks before reading the new city.
                startActivityForResult(new Intent(this, AddCityActivity.class), 1);
                break;
        }
    }

    @OnClick(R.id.iv_city_return)
    public void onClickReturn() {
        // Checks whether the city the caller opened this screen with is still in the list. If it
        // is, name and cityCode stay empty strings, and because they are not null a result is
        // still set. If it is not, the saved default is used, and the app's default is used when
        // no default code was saved.
        String code = getIntent().getStringExtra("weather_code");
        boolean matched = false;
        for (CityInfo info : cityInfos) {
            if (info.getCityCode() != null && info.getCityCode().equals(code)) {
                matched = true;
                break;
            }
        }
        String name = "", cityCode = "";
        if (!matched) {
            SharedPreferences sp = getApplicationContext().getSharedPreferences("share_wea", MODE_PRIVATE);
            name = sp.getString("def_city_name", "");
            cityCode = sp.getString("def_wea_code", "");
            if (cityCode.isEmpty()) {
                WetherApp app = WetherApp.getInstance();
                name = app.defaultCityName;
                cityCode = app.defaultCityCode;
            }
        }
        finishWithResult(name, cityCode);
    }

    // ==================== 列表初始化 ====================
    public final void initCityList() {
        cityInfos = new ArrayList<>();
        adapter = new CityManageReAdapter(this);

        cityList.setLayoutManager(new LinearLayoutManager(this));
        cityList.setAdapter(adapter);

        // 分页监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fewer loaded items than a page means there are no more pages; for example 5
                // items is less than 8, so load-more ends. Otherwise the next page loads after 800
                // ms.
                if (adapter.getData().size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessageDelayed(message, 800);
                }
            }
        }, cityList);

        // 点击切换城市
        adapter.setOnItemClickListener((a, v, pos) -> {
            // Taps are ignored while edit mode is on, which is shown by the accept button being
            // visible.
            if (bthAccept.getVisibility() == View.VISIBLE) return;
            AdEventTracker.track(this, "1008");
            CityInfo info = adapter.getData().get(pos);
            // A city's location name is used when it has one, so a location-added city returns
            // that name instead of its city name.
            String name = info.getLocationName() == null
                    ? info.getCityName() : info.getLocationName();
            finishWithResult(name, info.getCityCode());
        });

        // 长按进入编辑模式
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter a, View v, int pos) {
                // A long press enters edit mode through the static helper and consumes the event.
                startEdit(CityManageActivity.this);
                return true;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int pos) {
                int id = v.getId();
                List<CityInfo> data = adapter.getData();
                CityInfo info = data.get(pos);
                String name = info.getCityName();
                String code = info.getCityCode();

                if (id == R.id.btn_city_del) {
                    // 默认城市无法删除: neither the app's fallback city nor the one the user set
                    if (WetherApp.getInstance().defaultCityCode.equals(code)
                            || getSharedPreferences("share_wea", MODE_PRIVATE).getString("def_wea_code", "").equals(code)) return;

                    AdEventTracker.track(CityManageActivity.this, "1007");
                    // The city is removed from the adapter's data list, from the DAO and from its
                    // recorded request-time key, and then the list is redrawn.
                    data.remove(info);
                    dao.delete(info);
                    AdShowRecorder.remove(CityManageActivity.this, "last_request_weather_time_" + code);
                    adapter.refresh();
                } else if (id == R.id.btn_default_city) {
                    // Stores this city as the user's default under share_wea, the same keys
                    // onClickReturn and the delete guard read.
                    SharedPreferences sp = getSharedPreferences("share_wea", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("def_city_name", name);
                    editor.putString("def_wea_code", code);
                    editor.apply();
                    adapter.setDefaultCity(name);
                }
            }
        });
    }

    // ==================== 加载城市列表 ====================
    public void loadCityList(final int page) {
        // An empty page ends load-more and records the time under lastTime without making any
        // request.
        List<CityInfo> cities = dao.queryCities(page, pageSize);

        if (cities.isEmpty()) {
            adapter.loadMoreEnd();
            prefs.edit().putLong("lastTime", System.currentTimeMillis()).apply();
            return;
        }

        // 拼接城市编码
        StringBuilder codes = new StringBuilder();
        // Joins the codes with commas and strips the last one, for example A and B give "A,B," and
        // then "A,B".
        for (CityInfo c : cities) {
            codes.append(c.getCityCode()).append(",");
        }
        String cityCodes = codes.toString();
        if (cityCodes.endsWith(",")) cityCodes = cityCodes.substring(0, cityCodes.length() - 1);

        // 请求天气
        WeatherApi.fetchWeathers(cityCodes,
                data -> onCityListWeather(cities, data),
                err -> onLoadCityListError(err));
    }

    // ==================== 城市列表加载回调 ====================
    private void onCityListWeather(List<CityInfo> cities, RspCityMgrWea data) {
        List<RspCityMgrWea.DataBean.WeaListBean> list = data.getData().getWeaList();
        if (list == null || list.size() < 0) return;

        // Cities with no matching weather entry are not added to cityInfos. The list reaches the
        // adapter after the page's last city, whether or not that one finds a match.
        for (int i = 0; i < cities.size(); i++) {
            CityInfo city = cities.get(i);
            for (int j = 0; j < list.size(); j++) {
                RspCityMgrWea.DataBean.WeaListBean wea = list.get(j);
                // Each city takes the first weather entry with an equal code. It is updated
                // through the repo, saved to the DAO and added to cityInfos.
                if (city.getCityCode().equals(wea.getCityCode())) {
                    WeatherRepo.updateCity(this, city, wea);
                    dao.update(city);
                    cityInfos.add(city);
                    break;
                }
            }
            // Called for every index, but it acts only once the last city of the page has been
            // checked.
            updateListIfLast(i, cities);
        }
    }

    public final void updateListIfLast(int index, List<CityInfo> cities) {
        // True only for the last index; with 8 cities, i = 7 gives 8 >= 8, so the adapter gets the
        // full list and the loading view is hidden.
        if (index + 1 >= cities.size()) {
            adapter.setNewData(cityInfos);
            mSnyLoadView.setVisibility(View.INVISIBLE);
        }
    }

    private void onLoadCityListError(Throwable err) {
        Toast.makeText(this, "获取城市列表失败！", Toast.LENGTH_SHORT).show();
    }

    // ==================== 添加城市 ====================
    public final void addCity(String code, final String name, String lat, String lon, final int insertPos) {
        // Requests weather only by city code; on success the name and insert position are passed
        // on to applyAddedCity.
        WeatherApi.fetchWeather(code,
                data -> onAddCityWeather(name, insertPos, data),
                err -> onAddCityError(err));
    }

    private void onAddCityWeather(String name, int insertPos, RspWeather data) {
        applyAddedCity(data.getData(), name, insertPos);
    }

    private void onAddCityError(Throwable err) {
        Toast.makeText(this, "添加失败", Toast.LENGTH_LONG).show();
        // Clearing this lets the edit button work again, as saveCity does.
        addingCity = false;
    }

    // ==================== 编辑模式 ====================
    public final void enterEditMode() {
        // Load-more is turned off in edit mode so new pages do not arrive while items are being
        // edited, and exitEditMode turns it back on.
        adapter.setEditMode(true);
        bthEdit.setVisibility(View.GONE);
        bthAccept.setVisibility(View.VISIBLE);
        adapter.setEnableLoadMore(false);
    }

    public final void exitEditMode() {
        adapter.setEditMode(false);
        bthAccept.setVisibility(View.GONE);
        bthEdit.setVisibility(View.VISIBLE);
        adapter.setEnableLoadMore(true);
    }

    // ==================== 完成回调 ====================
    public final void finishWithResult(String name, String code) {
        // A null name finishes with no result. Otherwise the Intent that started this screen is
        // reused as the result, so its other extras are returned too.
        if (name != null) {
            Intent result = getIntent();
            result.putExtra("city_name", name);
            result.putExtra("weather_code", code);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    // ==================== 保存城市 ====================
    public final void saveCity(WeatherResponseData weather_data, String name, String locCity, String code) {
        // Relies on pendingCity having been created in onActivityResult for this add.
        pendingCity.setCityName(name);
        pendingCity.setCityCode(code);
        pendingCity.setLocationName(locCity);
        WeatherRepo.saveWeather(this, pendingCity, weather_data);
        // Clearing this lets the edit button work again.
        addingCity = false;

        // Each inserted city gets a new random UUID.
        pendingCity.setUuid(UUID.randomUUID().toString());
        dao.insert(pendingCity);

        // Records when this city's weather was saved, under a key for each city code.
        prefs.edit().putLong("lastTime_" + pendingCity.getCityCode(), System.currentTimeMillis()).apply();

        // A non-empty locCity means the city came from location. Its code is kept under
        // last_location and tagged city_gps_loc_<code>. When the location code changes, the old
        // tag is deleted and the new one added; the same code changes nothing. Other cities are
        // tagged city_list_<code>.
        if (!TextUtils.isEmpty(locCity)) {
            String lastCityLocation = AdShowRecorder.getString(this, "last_location", "");
            if (TextUtils.isEmpty(lastCityLocation)) {
                AdShowRecorder.putString(this,"last_location", code);
                PushAgent.getInstance(this).getTagManager().addTags((b, r) -> onGpsTagAdded(b, r),
                        "city_gps_loc_" + code);
                AdLogger.log("addTags:city_gps_loc_"+code);
            } else {
                if (!lastCityLocation.equals(code)) {
                    AdShowRecorder.putString(this,"last_location", code);
                    PushAgent.getInstance(this).getTagManager().deleteTags((b, r) -> onDeleteGpsTag(b, r),
                            "city_gps_loc_" + lastCityLocation);
                    PushAgent.getInstance(this).getTagManager().addTags((b, r) -> onAddGpsTagResult(b, r),
                            "city_gps_loc_" + code);
                    AdLogger.log("delTags:city_gps_loc_"+lastCityLocation);
                    AdLogger.log("addTags:city_gps_loc_"+code);
                }
            }
        } else {
            PushAgent.getInstance(this).getTagManager().addTags((b, r) -> onAddCityTag(b, r),
                    "city_list_" + code);
            AdLogger.log("addTags:city_list_"+code);
        }

        // applyAddedCity has already put pendingCity in cityInfos, so a size of 1 means the list
        // was empty before. The new city then becomes the default, saved under locCity when that
        // is non-null and under name otherwise.
        if (cityInfos.size() == 1) {
            SharedPreferences sp = getSharedPreferences("share_wea", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            adapter.setDefaultCity(name);
            editor.putString("def_city_name", locCity != null ? locCity : name);
            editor.putString("def_wea_code", code);
            editor.apply();
        }
    }

    /**
     * Result callbacks for the push tag calls; they take no action on the outcome.
     */
    public static void onGpsTagAdded(boolean b, ITagManager.Result r) {
    }

    public static void onAddCityTag(boolean b, ITagManager.Result r) {
    }

    public static void onDeleteGpsTag(boolean b, ITagManager.Result r) {
    }

    public static void onAddGpsTagResult(boolean b, ITagManager.Result r) {
    }

    /**
     * Static helpers that expose the activity's fields. nextPage returns the page before raising
     * it.
     */
    public static void startEdit(CityManageActivity act) { act.enterEditMode(); }

    public static CityManageReAdapter getAdapter(CityManageActivity act) { return act.adapter; }

    public static int getPageSize(CityManageActivity act) { return act.pageSize; }

    public static Handler getHandler(CityManageActivity act) { return act.handler; }

    public static int nextPage(CityManageActivity act) { return act.page++; }

    public static CityWeatherDao getDao(CityManageActivity act) { return act.dao; }

    public static int getPage(CityManageActivity act) { return act.page; }

    /**
     * When the list is not empty, pendingCity goes in before the last item, so [A, B] becomes [A,
     * P, B]. insertPos -1 saves a plain city and -2 saves a location city with cityName as its
     * location name. Any other value is used as an index into cityInfos: that city's weather is
     * saved again and the city is inserted into the DAO.
     */
    public void applyAddedCity(WeatherResponseData weatherData, String cityName, int insertPos) {
        if (cityInfos.isEmpty()) {
            cityInfos.add(pendingCity);
        } else {
            cityInfos.add(cityInfos.size() - 1, pendingCity);
        }

        if(insertPos==-1){
            saveCity(weatherData,cityName,null,weatherCode);
        }else if(insertPos==-2){
            pendingCity.setLocationName(weatherData.getCity().getCity());
            saveCity(weatherData,cityName,cityName,weatherCode);
        }else{
            CityInfo site = cityInfos.get(insertPos);
            WeatherRepo.saveWeather(this, site, weatherData);
            dao.insert(site);
            prefs.edit().putLong("lastTime_"+site.getCityCode(), System.currentTimeMillis()).apply();
        }

        adapter.refresh();
        // The screen closes right after an add and returns the new city's name and code to the
        // caller.
        finishWithResult(cityName, weatherCode);
    }

}
