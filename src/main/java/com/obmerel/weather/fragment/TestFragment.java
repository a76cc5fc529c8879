/*
 * Runs a test screen whose buttons try out wallpaper, notification, weather fetch, push tag and
 * activity launch features, and it prints results into the single text view tv. onCreateView
 * inflates the layout once into rootView, binds the annotated fields and handlers, then hides the
 * header icons through initViews. Every handler depends on that binding having run first. Weather
 * results come back through two callbacks passed to WeatherApi.fetchWeather, and push tags through
 * a tag-manager callback, and both write to tv. A long press on tv clears it before asking for the
 * tags.
 */
package com.obmerel.weather.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.obmerel.weather.R;
import com.obmerel.weather.activity.AqiActivity;
import com.obmerel.weather.activity.ServiceConfigActivity;
import com.obmerel.weather.net.bean.RspWeather;
import com.obmerel.weather.view.PrecipitationBar;
import com.obmerel.weather.view.minuterain.MinuteRainView;
import com.obmerel.weathers.bean.WeatherLiveIndexEntry;
import com.obmerel.weathers.bean.WeatherResponseData;
import com.umeng.message.PushAgent;

import java.util.List;

import app.citydb.CityDb;

import wallpaper.WallpaperHelper;
import wallpaper.WallpaperNotifier;

import util.StringUtil;

import weather.WeatherApi;

public class TestFragment extends Fragment {

    /**
     * Each annotated field is filled by TestFragment_ViewBinding from the id in its annotation, so
     * every id here must exist in the inflated layout.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_event)
    ImageView ivEvent;
    @BindView(R.id.iv_today)
    ImageView ivToday;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.pb_minutely)
    PrecipitationBar pbMinutely;
    @BindView(R.id.tv_rain_phrase)
    TextView tvRainPhrase;
    @BindView(R.id.tv_minutely_start)
    TextView tvMinutelyStart;
    @BindView(R.id.tv_minutely_end)
    TextView tvMinutelyEnd;
    @BindView(R.id.minuteRainView)
    MinuteRainView minuteRainView;
    /**
     * Holds the inflated layout across onCreateView calls so the same view tree is reused rather
     * than inflated again.
     */
    public View rootView;

    public TestFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            // With a null parent the layout is inflated unattached and returned, and the fragment
            // manager attaches it.
            rootView = inflater.inflate(R.layout.test_fragment, null);
        }
        // Runs on every onCreateView, including when rootView was reused, so fields and listeners
        // point at the current tree; initViews and the setText below need it done first.
        ButterKnife.bind(this, rootView);
        initViews();

        tv.setText("MAC=" + StringUtil.getMacAddress(getContext()));

        return rootView;
    }

    private void showWeather(RspWeather weather) throws Exception {

        WeatherResponseData data = weather.getData();
        // Takes only the first line of the first live index entry; an empty list at either level
        // throws, and the exception leaves through this callback's throws clause.
        WeatherLiveIndexEntry.LineBean lineBean = data.getLiveIndex().get(0).getLine().get(0);
        tv.append(lineBean.getTips());
        tv.append("\n onComplete");
    }

    private void showError(Throwable error) throws Exception {
        // A Throwable with no message appends the text "null" here.
        tv.append("\n error " + error.getMessage());
        tv.append("\n onComplete");
    }

    @OnClick(R.id.btn_wallpaper_set)
    public void setPaper(View v) {
        // The picker is started with request code 101.
        WallpaperHelper.startWallpaperPicker(getActivity().getApplicationContext(), getActivity(), 101);
    }

    @OnClick(R.id.btn_wallpaper_clear)
    public void clearPaper(View v) {
        WallpaperHelper.clearWallpaper(getActivity().getApplicationContext());
    }

    @OnClick(R.id.btn_weather_api)
    public void getWeather(View v) {

        // Looks up a fixed city id in the local city database and passes its cityCode to the API;
        // showWeather or showError then appends to tv.
        WeatherApi.fetchWeather(CityDb.getInstance(getContext())
                        .queryCityById("101310303").cityCode,
                weather -> this.showWeather(weather), error -> this.showError(error));
    }

    @OnClick(R.id.btn_service_config)
    public void onServiceConfig(View v) {

        startActivity(new Intent(getActivity(), ServiceConfigActivity.class));
    }

    @OnClick(R.id.btn_detail)
    public void testDetail(View v) {

        startActivity(new Intent(getContext(), AqiActivity.class));
    }

    ///////////////////////////////////////////////////////////////////////////
    // UM tag test
    ///////////////////////////////////////////////////////////////////////////

    private void showTags(boolean success, List tags) {
        tv.setText(tags.toString());
    }

    @OnLongClick(R.id.tv)
    public boolean clear(View v) {
        tv.setText("");
        // Tags arrive later through the callback, and showTags replaces the text with the list's
        // toString, so the cleared view is overwritten when it runs.
        PushAgent.getInstance(getContext()).getTagManager().getTags((success, result) ->
                showTags(success, result));

        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @OnClick(R.id.btn_notify_in_wallpaper)
    public void notifyUpdate(View v) {
        // Notification id 11 is the same id notifyClear cancels, so the two buttons show and
        // remove one notification.
        WallpaperNotifier.showNotification(getActivity().getApplicationContext(),
                "XQ_NOTI_NORMAL",
                11, "天气通知标题", "天气通知内容");
    }

    @OnClick(R.id.btn_notify_clear)
    public void notifyClear(View v) {
        WallpaperNotifier.cancelNotification(getActivity().getApplicationContext(), 11);
    }

    @OnClick(R.id.btn_notify_loc_start_service)
    public void notifyService(View v) {
        WallpaperNotifier.showNotification(getActivity().getApplicationContext(), true,
                0);
    }

    ///////////////////////////////////////////////////////////////////////////
    // init
    ///////////////////////////////////////////////////////////////////////////

    public final void initViews() {
        // Uses the tab_3 string as the header title and hides all five header icons.
        tvTitle.setText(getString(R.string.tab_3));

        ivNews.setVisibility(View.GONE);
        ivMessage.setVisibility(View.GONE);
        ivEvent.setVisibility(View.GONE);
        ivToday.setVisibility(View.GONE);
        ivSetting.setVisibility(View.GONE);


    }

}
