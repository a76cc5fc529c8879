/*
 * Lets the user choose a city to add, then hands its weather code and name back to the caller
 * through setResult and finishes. A choice can come from four places. The first is a search box
 * that matches against parallel index arrays from CityDb. The second is a RecyclerView of hot
 * cities and provinces, where a province opens SelectCityActivity and its result comes back
 * through onActivityResult. The third is a GridView that steps from province to city to county.
 * The fourth is a located place, found through LocationHelper callbacks and WeatherApi lookups.
 * The int listMode records which level is shown and decides what a grid click or the more/return
 * button does. Each completed choice passes through finishWithCity or finishWithLocation, which
 * use CityWeatherDao so a weather code already stored is not returned again.
 */
package com.obmerel.weather.activity;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import adpolicy.AdPolicyManager;
import weather.WeatherApi;
import weatherutil.WeatherUtil;
import callback.ResultCallback;
import app.citydb.CityDb;
import app.citydb.CityWeatherDao;
import adapter.CityGridAdapter;
import util.LocationHelper;
import util.NetworkUtils;
import util.ToastUtils;

import com.obmerel.weather.R;
import com.obmerel.weather.bean.TDTBean;
import com.obmerel.weather.net.bean.RspLocation;
import com.obmerel.weather.view.CustomProgressDialog;
import com.obmerel.weathers.adapater.AddCityReAdapter;
import com.obmerel.weathers.bean.CityData;
import com.obmerel.weathers.bean.CityEntity;
import com.obmerel.weathers.bean.County;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddCityActivity extends AppCompatActivity implements LocationHelper.LocationCallback {
    @BindView(R.id.et_search_edit)
    EditText etSearchEdit;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.lv_search_results)
    ListView lvSearchResults;
    @BindView(R.id.ll_city_contents)
    LinearLayout llCityContents;
    @BindView(R.id.gv_add_city)
    GridView gvAddCity;
    @BindView(R.id.tv_more_city_and_return)
    TextView tvMoreCityAndReturn;
    @BindView(R.id.ll_more_city_and_return)
    LinearLayout llMoreCityAndReturn;
    @BindView(R.id.tv_no_matched_city)
    TextView tvNoMatchedCity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_city_manager)
    LinearLayout llCityManager;

    /**
     * Province from the last reverse-geocoded address; it stays null until onAddressLocation
     * receives one, and finishWithCity compares it with searchedProvince.
     */
    private String locatedProvince;

    /**
     * Backing list of searchAdapter; the text watcher clears and refills this same object, so the
     * adapter only needs notifyDataSetChanged.
     */
    private List<SpannableString> searchResults;
    private ArrayAdapter<SpannableString> searchAdapter;
    /**
     * Parallel arrays from CityDb's search index: entry i of searchItems, pinyinFull and
     * pinyinInitials describe the same place, so the watcher reads all three with one index and
     * they must be at least as long as searchItems.
     */
    private String[] searchItems, pinyinFull, pinyinInitials, pinyinNames;
    /**
     * Read only by isNewCity to tell whether a weather code is already saved.
     */
    private CityWeatherDao cityWeatherDao;

    // 定位控件
    private TextView tvLocated;
    private TextView tvRelocate;
    private LocationHelper locationHelper;
    private Dialog progressDialog;
    /**
     * Starts false; locate shows the progress dialog, and the location callbacks dismiss it, only
     * while this is true.
     */
    private boolean isLocating = false;

    // 已选项
    private int listMode;
    /**
     * Province and city picked in grid modes 1 and 2; showCities and showCounties read them to
     * query CityDb.
     */
    private String selectedProvince, selectedCity;
    /**
     * Filled by the location callbacks; the GPS path stores the same name in both, and
     * onLocatedClick does nothing while locatedCity is empty.
     */
    private String locatedCounty, locatedCity;
    /**
     * Third part of a clicked search result; only search clicks set it, so it keeps its old value
     * or null on every other route.
     */
    private String searchedProvince;
    /**
     * Coordinates as strings, set only in onGpsLocation and passed on by finishWithLocation.
     */
    private String latitude, longitude;

    // 区域选择
    private CityGridAdapter gridAdapter;
    /**
     * Backing list of gridAdapter, changed in place by the show methods before each
     * notifyDataSetChanged.
     */
    private List<String> listItems;
    /**
     * In grid mode 3 this list lines up with listItems index for index, so a grid position selects
     * the county whose name was shown.
     */
    private List<County> counties;

    /**
     * The adapter and cityEntities share one list object after onCreate's setNewData, so later
     * edits only need notifyDataSetChanged.
     */
    private AddCityReAdapter recyclerAdapter;
    private List<CityEntity> cityEntities;

    /**
     * Matched in onActivityResult to recognise results from SelectCityActivity.
     */
    private final int requestCodeSelectCity = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_city);
        // 绑定
        ButterKnife.bind(this);

        // Must exist before showHotCities and showDomesticCities fill it at the end of onCreate.
        cityEntities = new ArrayList<>();
        // 初始化状态栏
        initStatusBar();
        // 初始化控件
        setupAdapters();
        // 定位
        locate();
        // The watcher reads these arrays only when text changes, so loading them after the
        // listeners are attached still works.
        CityDb.SearchIndex searchIndex = CityDb.getInstance(getApplicationContext()).getSearchIndex();
        pinyinNames = searchIndex.pinyinNames;
        searchItems = searchIndex.searchItems;
        pinyinFull = searchIndex.pinyinFull;
        pinyinInitials = searchIndex.pinyinInitials;
        cityWeatherDao = CityWeatherDao.getInstance(this);

        // showHotCities clears the list and adds the hot-city section, then showDomesticCities
        // appends the province section without clearing it, so the first screen holds both and
        // listMode ends at 1.
        showHotCities();

        showDomesticCities();
        recyclerAdapter.setNewData(cityEntities);
    }

    /**
     * Draws the layout under a white status bar with dark icons, then pads the top container by
     * the bar's height so the title row is not covered.
     */
    private void initStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        llCityManager.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    /**
     * The label and its container both run the same handler.
     */
    @OnClick({R.id.tv_more_city_and_return, R.id.ll_more_city_and_return})
    public void onClickMoreCityAndReturnBtn() {
        onMoreOrReturnClick();
    }

    /**
     * Acts on the current listMode: mode 0 appends the province section and switches the label to
     * return, mode 1 rebuilds the hot-city section and switches the label to more, and modes 2 and
     * 3 step the grid back one level. The recycler is refreshed in every case.
     */
    private void onMoreOrReturnClick() {
        switch (listMode) {
            case 0:
                showDomesticCities();
                tvMoreCityAndReturn.setText(getString(R.string.add_city_btn_return_domestic));
                break;
            case 1:
                showHotCities();
                tvMoreCityAndReturn.setText(getString(R.string.add_city_btn_more_domestic_city));
                break;
            case 2:
                showDomesticCities();
                break;
            case 3:
                showCities();
                break;
            default:
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the search box, the drill-down grid and the recycler list, along with its header
     * holding the located-place text and the relocate button.
     */
    private void setupAdapters() {
        // 搜索框输入监听
        etSearchEdit.addTextChangedListener(new SearchTextWatcher());
        // GridView点击事件（省市县列表）
        listItems = new ArrayList<>();
        gridAdapter = new CityGridAdapter(this, listItems);
        counties = new ArrayList<>();
        gvAddCity.setAdapter(gridAdapter);
        gvAddCity.setOnItemClickListener(new GridItemClickListener());
        // Created with no data; onCreate supplies cityEntities later through setNewData.
        recyclerAdapter = new AddCityReAdapter(null);
        View view = View.inflate(this, R.layout.layout_select_city_header, null);
        //定位的城市
        tvLocated = view.findViewById(R.id.tv_located);
        //重新定位
        tvRelocate = view.findViewById(R.id.tv_relocate);
        recyclerAdapter.addHeaderView(view);
        // Four entries per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(recyclerAdapter);
        tvLocated.setOnClickListener(this::onLocatedClick);
        tvRelocate.setOnClickListener(this::onRelocateClick);
        // Level 0 entries are hot cities and need the network before selectHotCity runs. Level 1
        // entries are provinces: they open SelectCityActivity with the province name, and its
        // answer returns under requestCodeSelectCity. Any other level is ignored.
        recyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                List<CityEntity> data = recyclerAdapter.getData();
                CityEntity cityEntity = data.get(i);
                CityData cityData = cityEntity.t;
                if (cityData.getLevel() == 0) {
                    if (!NetworkUtils.isNetworkAvailable(AddCityActivity.this)) {
                        ToastUtils.showToast(AddCityActivity.this,
                                getString(R.string.toast_network_unavailable));
                        return;
                    }
                    selectHotCity(cityData.getName());
                } else if (cityData.getLevel() == 1) {
                    Intent intent = new Intent(AddCityActivity.this, SelectCityActivity.class);
                    intent.putExtra("province", cityData.getName());
                    startActivityForResult(intent, requestCodeSelectCity);
                }
            }
        });

        // ListView搜索结果点击事件
        searchResults = new ArrayList<>();
        searchAdapter = new ArrayAdapter<>(this, R.layout.searchresultitem, searchResults);
        lvSearchResults.setAdapter(searchAdapter);
        lvSearchResults.setOnItemClickListener(new SearchResultClickListener());
    }

    /**
     * Ignored until a location callback has filled locatedCity. The code is looked up from county,
     * city and province, and if the lookup yields an empty code the click silently does nothing.
     */
    private void onLocatedClick(View view) {
        if (TextUtils.isEmpty(locatedCity)) {
            return;
        }
        String cityCode = WeatherUtil.findCityCode(this, locatedCounty, locatedCity, locatedProvince);
        if (!TextUtils.isEmpty(cityCode)) {
            finishWithLocation(cityCode, locatedCity, latitude, longitude);
        }
    }

    /**
     * Starts a fresh location request; the network check inside locate still applies.
     */
    private void onRelocateClick(View view) {
        locate();
    }

    /**
     * 位置搜索结果点击事件
     */
    class SearchResultClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            if (!NetworkUtils.isNetworkAvailable(AddCityActivity.this)) {
                ToastUtils.showToast(AddCityActivity.this,
                        getString(R.string.toast_network_unavailable));
                return;
            }
            // The item text is split on "-" into county, city and province, so it needs at least
            // three parts or the index access throws. For example, "A - B - C" gives county A,
            // city B and searchedProvince C after trimming.
            SpannableString selected = searchAdapter.getItem(position);
            String countyName = selected.toString().split("-")[0].trim();
            String cityName = selected.toString().split("-")[1].trim();
            searchedProvince = selected.toString().split("-")[2].trim();
            String cityCode = WeatherUtil.findCityCode(AddCityActivity.this, countyName, cityName, searchedProvince);
            // searchedProvince has just been set, so finishWithCity's same-city check compares
            // against this result's province.
            finishWithCity(cityCode, countyName, false);
        }
    }

    /**
     * 网格列表点击事件
     */
    class GridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // Mode 0 finishes with a hot city. Mode 1 stores the province and moves to mode 2.
            // Mode 2 stores the city and moves to mode 3. Mode 3 finishes with the county's own
            // weather code.
            switch (listMode) {
                case 0:// 热门城市
                    if (!NetworkUtils.isNetworkAvailable(AddCityActivity.this)) {
                        ToastUtils.showToast(AddCityActivity.this,
                                getString(R.string.toast_network_unavailable));
                        return;
                    }
                    String cityName = gridAdapter.getItem(position);
                    selectHotCity(cityName);
                    break;
                case 1:// 国内省份
                    selectedProvince = listItems.get(position);
                    showCities();
                    break;
                case 2:// 城市
                    selectedCity = listItems.get(position);
                    showCounties();
                    break;
                case 3:// 县
                    if (!NetworkUtils.isNetworkAvailable(AddCityActivity.this)) {
                        ToastUtils.showToast(AddCityActivity.this,
                                getString(R.string.toast_network_unavailable));
                        return;
                    }
                    // counties and listItems share indexes, so the clicked position picks the
                    // county whose name was displayed.
                    County county = counties.get(position);
                    finishWithCity(county.getWeatherCode(), county.getCountyName(),
                            false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Setting empty text fires the watcher's empty branch, which hides the results and shows the
     * city lists again.
     */
    @OnClick(R.id.iv_clear)
    public void onClickClearBtn() {
        etSearchEdit.setText("");
    }

    /**
     * Cancelled results are ignored. A SelectCityActivity result passes its weather_code and
     * city_name through the same checks as the other routes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == requestCodeSelectCity) {// 来自自定义的SelectCityActivity的结果
            String cityCode = data.getStringExtra("weather_code");
            String cityName = data.getStringExtra("city_name");
            finishWithCity(cityCode, cityName, false);
        }
    }

    /**
     * Closes without calling setResult, so unless a result was set earlier the caller receives
     * RESULT_CANCELED.
     */
    @OnClick(R.id.iv_return)
    public void onClickActionReturn() {
        finish();
    }

    /**
     * 显示热门城市
     */
    private void showHotCities() {
        // Clearing first drops any province section already in the list. Each name in
        // R.array.hot_cities becomes a level 0 entry after a title entry built with the flag true.
        cityEntities.clear();
        listMode = 0;
        String[] hotCities = getResources().getStringArray(R.array.hot_cities);
        cityEntities.add(new CityEntity(true, "热门城市"));
        for (String hotCity : hotCities) {
            CityData cityData = new CityData(hotCity, 0);
            cityEntities.add(new CityEntity(cityData));
        }
    }

    /**
     * 显示国内
     */
    private void showDomesticCities() {
        // Clears only the grid list and appends provinces as level 1 entries after their own title
        // entry. Called twice without showHotCities in between, it adds a second province section.
        listItems.clear();
        List<String> provinces = CityDb.getInstance(getApplicationContext()).getProvinces();
        cityEntities.add(new CityEntity(true, "国内城市"));
        for (String province : provinces) {
            CityData cityData = new CityData(province, 1);
            cityEntities.add(new CityEntity(cityData));
        }
        listMode = 1;

    }

    /**
     * 显示国内城市
     */
    private void showCities() {
        // Reads selectedProvince, which must be set by a mode 1 grid click, and refills the grid
        // with that province's cities.
        listItems.clear();
        List<String> cities = CityDb.getInstance(getApplicationContext())
                .getCitiesByProvince(selectedProvince);
        for (String city : cities) {
            listItems.add(city);
        }
        gridAdapter.notifyDataSetChanged();
        listMode = 2;
    }

    /**
     * 显示国内县
     */
    private void showCounties() {
        listItems.clear();
        // Replaces counties with the CityDb result and copies each name into listItems in the same
        // order, which the mode 3 click relies on.
        counties = CityDb.getInstance(getApplicationContext()).getCountiesByCity(selectedCity);
        for (County county : counties) {
            listItems.add(county.getCountyName());
        }
        gridAdapter.notifyDataSetChanged();
        listMode = 3;
    }

    /**
     * 选择热门城市
     */
    private void selectHotCity(String city) {
        // Turns a displayed name into a fixed weather code by exact string match. "定位" starts a
        // new location instead of finishing. Any name without a case here does nothing when
        // clicked, so each entry in R.array.hot_cities needs a matching case.
        switch (city) {
            case "北京":
                finishWithCity("101010100", city,
                        false);
                break;
            case "上海":
                finishWithCity("101020100", city,
                        false);
                break;
            case "天津":
                finishWithCity("101030100", city,
                        false);
                break;
            case "重庆":
                finishWithCity("101040100", city,
                        false);
                break;
            case "香港":
                finishWithCity("101320101", city,
                        false);
                break;
            case "澳门":
                finishWithCity("101330101", city,
                        false);
                break;
            case "太原":
                finishWithCity("101100101", city,
                        false);
                break;
            case "西安":
                finishWithCity("101110101", city,
                        false);
                break;
            case "青岛":
                finishWithCity("101120201", city,
                        false);
                break;
            case "济南":
                finishWithCity("101120101", city,
                        false);
                break;
            case "石家庄":
                finishWithCity("101090101", city,
                        false);
                break;
            case "哈尔滨":
                finishWithCity("101050101", city,
                        false);
                break;
            case "长春":
                finishWithCity("101060101", city,
                        false);
                break;
            case "郑州":
                finishWithCity("101180101", city,
                        false);
                break;
            case "武汉":
                finishWithCity("101200101", city,
                        false);
                break;
            case "长沙":
                finishWithCity("101250101", city,
                        false);
                break;
            case "广州":
                finishWithCity("101280101", city,
                        false);
                break;
            case "杭州":
                finishWithCity("101210101", city,
                        false);
                break;
            case "南昌":
                finishWithCity("101240101", city,
                        false);
                break;
            case "福州":
                finishWithCity("101230101", city,
                        false);
                break;
            case "合肥":
                finishWithCity("101220101", city,
                        false);
                break;
            case "昆明":
                finishWithCity("101290101", city,
                        false);
                break;
            case "西宁":
                finishWithCity("101150101", city,
                        false);
                break;
            case "拉萨":
                finishWithCity("101140101", city,
                        false);
                break;
            case "厦门":
                finishWithCity("101230201", city,
                        false);
                break;
            case "无锡":
                finishWithCity("101190201", city,
                        false);
                break;
            case "海口":
                finishWithCity("101310101", city,
                        false);
                break;
            case "三亚":
                finishWithCity("101310201", city,
                        false);
                break;
            case "南宁":
                finishWithCity("101300101", city,
                        false);
                break;
            case "深圳":
                finishWithCity("101280601", city,
                        false);
                break;
            case "台北":
                finishWithCity("101340101", city,
                        false);
                break;
            case "定位":
                locate();
                break;
            default:
                break;
        }
    }

    /**
     * 定位
     */
    private void locate() {
        // Without a network connection only a toast appears. The helper is created once and
        // reused, and results arrive later in onGpsLocation or onAddressLocation.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.toast_network_unavailable));
            return;
        }
        if (locationHelper == null) {
            locationHelper = new LocationHelper(this, this);
        }
        if (isLocating) {
            showProgress(getString(R.string.progress_msg_is_loading));
        }
        locationHelper.startLocate();
    }


    @Override
    public void onGpsLocation(Location location) {
        // Returns early if the activity is finishing, so the views of a closing screen are not
        // updated.
        if (isFinishing()) {
            return;
        }
        if (isLocating) {
            dismissProgress();
        }
        if (location == null) {
            ToastUtils.showToast(this, getString(R.string.fail_clickdisplay) + "请检查是否打开GPS和应用权限");
            return;
        }
        // Stored as strings through concatenation because finishWithLocation puts them into the
        // result as string extras.
        latitude = location.getLatitude() + "";
        longitude = location.getLongitude() + "";
        Log.i("MainWeatherFragment", "经度：" + location.getLongitude());
        Log.i("MainWeatherFragment", "纬度：" + location.getLatitude());
        // Request string is the app key, longitude and latitude joined by commas, with longitude
        // before latitude.
        String loc = AdPolicyManager.getInstance().getAppKey() + "," + location.getLongitude() + "," + location.getLatitude();
        // 日志中不输出密钥
        Log.i("MainWeatherFragment", "loc：" + location.getLongitude() + "," + location.getLatitude());
        WeatherApi.getCityByLocation(loc, new ResultCallback<RspLocation>() {
            @Override
            public void accept(RspLocation rspLocation) throws Exception {
                // An empty city code, or a code that WeatherUtil cannot name, shows the failure
                // text. Otherwise the name is stored as both city and county, so onLocatedClick
                // looks it up with the same name twice.
                String cityCode = rspLocation.getData().getCityCode();
                if (TextUtils.isEmpty(cityCode)) {
                    tvLocated.setText("定位失败");
                    ToastUtils.showToast(AddCityActivity.this,
                            getString(R.string.toast_locate_failed));
                } else {
                    String cityName = WeatherUtil.getCityNameByCode(cityCode);
                    if (TextUtils.isEmpty(cityName)) {
                        tvLocated.setText("定位失败");
                        ToastUtils.showToast(AddCityActivity.this,
                                getString(R.string.toast_locate_failed));
                    } else {
                        tvLocated.setText(cityName);
                        locatedCity = locatedCounty = cityName;
                    }
                }
            }
        }, new ResultCallback<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                tvLocated.setText("定位失败");
                ToastUtils.showToast(AddCityActivity.this,
                        getString(R.string.toast_locate_failed));
            }
        });
    }

    /**
     * 根据定位到的位置获取所在县和省份
     *
     * @param location Location
     */
    @Override
    public void onAddressLocation(Location location) {
        if (isFinishing()) {
            return;
        }
        if (isLocating) {
            dismissProgress();
        }
        if (location == null) {
            ToastUtils.showToast(this, getString(R.string.fail_clickdisplay) + "请检查是否打开GPS和应用权限");
            return;
        }
        // Reverse-geocodes the location. A missing result, missing address component or empty
        // county each shows the failure text and toast.
        WeatherApi.getAddressByLocation(location, new ResultCallback<TDTBean>() {
            @Override
            public void accept(TDTBean tdtBean) throws Exception {
                TDTBean.ResultBean result = tdtBean.getResult();
                if (result != null) {
                    TDTBean.ResultBean.AddressComponentBean addressComponent = result.getAddressComponent();
                    if (addressComponent != null) {
                        String county = addressComponent.getCounty();
                        // The province is kept even when the county is empty, so it can pair with
                        // a county and city from an earlier callback.
                        locatedProvince = addressComponent.getProvince();
                        if (!TextUtils.isEmpty(county)) {
                            tvLocated.setText(county);
                            locatedCounty = county;
                            // County and city change only together and only when a county came
                            // back; this path never sets latitude or longitude.
                            locatedCity = addressComponent.getCity();
                        } else {
                            tvLocated.setText("定位失败");
                            ToastUtils.showToast(AddCityActivity.this,
                                    getString(R.string.toast_locate_failed));
                        }
                    } else {
                        tvLocated.setText("定位失败");
                        ToastUtils.showToast(AddCityActivity.this,
                                getString(R.string.toast_locate_failed));
                    }
                } else {
                    tvLocated.setText("定位失败");
                    ToastUtils.showToast(AddCityActivity.this,
                            getString(R.string.toast_locate_failed));
                }
            }
        }, new ResultCallback<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                tvLocated.setText("定位失败");
                ToastUtils.showToast(AddCityActivity.this,
                        getString(R.string.toast_locate_failed));
            }
        });
    }

    /**
     * 返回用户选择的城市的天气码和城市名称
     */
    private void finishWithCity(String cityCode, String cityName, boolean isLocated) {
        // When the search text starts with the chosen name's CityDb key, a located province
        // exists, and that province starts with the key of searchedProvince, only a warning is
        // shown. Otherwise a code not yet saved is put on the launching intent with add_location 0
        // and returned with RESULT_OK. A code that is already saved only produces a toast.
        if (etSearchEdit.getText().toString().startsWith(CityDb.cityNameKey(cityName))
                && locatedProvince != null
                && locatedProvince.startsWith(CityDb.provinceNameKey(searchedProvince))) {
            ToastUtils.showWarning(this, "请勿添加相同的城市");
        } else if (isNewCity(cityCode)) {
            Intent intent = getIntent();
            intent.putExtra("weather_code", cityCode);
            intent.putExtra("city_name", cityName);
            intent.putExtra("add_location", 0);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(this, getString(R.string.prompt_city_added, cityName));
        }
    }

    /**
     * 返回定位城市的天气码、城市名称和经纬度
     */
    private void finishWithLocation(String cityCode, String cityName, String latitude, String longitude) {
        // Same duplicate test as finishWithCity, without the search-text check, and it marks the
        // result with add_location 1 and the coordinates.
        if (isNewCity(cityCode)) {
            Intent intent = getIntent();
            intent.putExtra("weather_code", cityCode);
            intent.putExtra("city_name", cityName);
            intent.putExtra("add_location", 1);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(this, getString(R.string.prompt_city_added, cityName));
        }
    }

    /**
     * 判断城市是否尚未添加
     *
     * @param cityCode 城市天气码
     */
    private boolean isNewCity(String cityCode) {
        // True when the DAO does not yet hold this weather code.
        return !cityWeatherDao.containsCity(cityCode);
    }

    /**
     * 城市名称实时监听
     */
    class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String keywords = s.toString();
            // Non-empty text hides the city lists, shows the clear button and rebuilds the results
            // from scratch on every keystroke.
            if (!TextUtils.isEmpty(keywords)) {
                searchResults.clear(); // 清空
                llCityContents.setVisibility(View.GONE);
                ivClear.setVisibility(View.VISIBLE);

                int i = 0;
                int length = searchItems.length;
                while (i < length) {
                    // Chinese text is compared as typed, while the two pinyin columns are compared
                    // with the keywords in lower case.
                    if (searchItems[i].contains(keywords)
                            || pinyinFull[i].contains(keywords.toLowerCase())
                            || pinyinInitials[i].contains(keywords
                            .toLowerCase())) {
                        SpannableString sp = new SpannableString(searchItems[i]);

                        // Highlights the first dash-separated part that contains the keywords,
                        // using the same index into all three arrays.
                        int spanStart = 0;
                        int spanEnd = 0;
                        ForegroundColorSpan highlightColor = new ForegroundColorSpan(
                                getResources().getColor(R.color.blue));
                        // 高亮前缀
                        if (searchItems[i].split("-")[0].contains(keywords)
                                || pinyinFull[i].split("-")[0].contains(keywords)
                                || pinyinInitials[i].split("-")[0]
                                .contains(keywords)) {
                            spanStart = 0;
                            // The end stops one character before the first dash. For "A - B - C",
                            // indexOf("-") is 2, so the span is 0..1 and covers "A".
                            spanEnd = searchItems[i].indexOf("-") - 1;
                        } else if (searchItems[i].split("-")[1].contains(keywords)
                                || pinyinFull[i].split("-")[1].contains(keywords)
                                || pinyinInitials[i].split("-")[1]
                                .contains(keywords)) {
                            // 高亮中缀
                            spanStart = searchItems[i].indexOf("-") + 2;
                            // For "A - B - C", the start is 2 + 2 = 4, and the end is 2 + 1 + the
                            // length of " B " (3), which is 6. The span covers "B ".
                            spanEnd = searchItems[i].indexOf("-") + 1
                                    + searchItems[i].split("-")[1].length();
                        } else {
                            // 高亮后缀
                            spanStart = searchItems[i].lastIndexOf("-") + 2;
                            // For "A - B - C", lastIndexOf("-") is 6, so the span runs from 8 to 9
                            // and covers "C".
                            spanEnd = searchItems[i].length();
                        }

                        sp.setSpan(highlightColor, spanStart, spanEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        searchResults.add(sp);
                    }
                    i++;
                }

                // On a match, the list is refreshed, scrolled to the top and shown. With no match,
                // the no-match text replaces the list.
                if (searchResults.size() != 0) {
                    searchAdapter.notifyDataSetChanged();
                    lvSearchResults.setSelection(0);
                    lvSearchResults.setVisibility(View.VISIBLE);
                    tvNoMatchedCity.setVisibility(View.GONE);
                } else {
                    lvSearchResults.setVisibility(View.GONE);
                    tvNoMatchedCity.setVisibility(View.VISIBLE);
                }
            } else {
                // Empty text restores the city lists and hides the clear button, the results and
                // the no-match text.
                llCityContents.setVisibility(View.VISIBLE);
                ivClear.setVisibility(View.GONE);
                lvSearchResults.setVisibility(View.GONE);
                tvNoMatchedCity.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 获取系统状态栏高度
     *
     * @return 状态栏高度（像素）
     */
    private int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name. If it is not found, the
        // result stays 0 and no padding is added.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void showProgress(String msg) {
        // Created on first use and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
        }
        progressDialog.show();
    }

    private void dismissProgress() {
        // Does nothing if the dialog was never created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
