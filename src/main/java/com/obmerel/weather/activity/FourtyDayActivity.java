/*
 * Shows a forty-day forecast screen built from the forecast list held in the application's shared
 * weather data. onCreate scans the list once for the temperature extremes, the rain-day count and
 * the first rainy day, fills the summary texts, and hands the list to the temperature chart and
 * the rain trend view. initCalendar then limits the calendar to the list's first and last dates
 * and builds monthText, which updateMonthArrows matches against the month label to hide the arrow
 * at either end. Calendar selections and rain bar clicks call updateSelectedDay and
 * updateRainMarker, which look up forecasts and markerData by date or by position.
 */
package com.obmerel.weather.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerel.weather.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerel.weather.WetherApp;
import com.obmerel.weather.view.FortyTempView;
import com.obmerel.weather.view.RainTrendView;
import com.obmerel.weathers.bean.WeatherForecastEntry;
import com.haibin.calendarview.CalendarView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import calendar.CalendarDay;

import util.DateUtil;
import util.DensityUtil;

/**
 * 未来四十天
 */

public class FourtyDayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_temp_text)
    public TextView tvTempText;
    @BindView(R.id.tv_temp_trend)
    public TextView tvTempTrend;
    @BindView(R.id.tv_rain_day_list)
    public TextView tvRainDayList;
    @BindView(R.id.tv_rain_text)
    public TextView tvRainText;
    @BindView(R.id.tv_rain_trend)
    public TextView tvRainTrend;
    @BindView(R.id.tv_rain_marker)
    public TextView tvRainMarker;

    @BindView(R.id.lc_temp)
    public FortyTempView lcTemp;  //温度趋势
    @BindView(R.id.rtd_rain)
    public RainTrendView rtdRain;  //降雨量
    @BindView(R.id.cv_fourty_day)
    public CalendarView cvFourtyDay;
    @BindView(R.id.tv_month_text)
    public TextView tvMonthText;
    @BindView(R.id.iv_month_last)
    public ImageView ivMonthLast;  //上月
    @BindView(R.id.iv_month_next)
    public ImageView ivMonthNext;  //下月
    @BindView(R.id.tv_select_day)
    public TextView tvSelectDay;
    @BindView(R.id.tv_select_day_temp)
    public TextView tvSelectDayTemp;
    @BindView(R.id.tv_select_day_air)
    public TextView tvSelectDayAir;

    public List<WeatherForecastEntry> forecasts;

    public List<String> markerData = new ArrayList<>();
    public String[] monthText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourty_day);
        // Runs after setContentView so the ids exist, and before initView or anything else touches
        // a view field; every bound field is null until this call.
        ButterKnife.bind(this);
        initView();

        // Read only here; with a null list or fewer than 38 entries none of the summary, chart or
        // calendar setup below runs, so monthText stays null.
        forecasts = WetherApp.getInstance().weatherData.getForecast();
        if(forecasts != null && forecasts.size() >= 38){
            // These start values are replaced by the first tem1 within -100..100. Only tem1 is
            // scanned, so both extremes come from that one field. A non-numeric tem1 throws
            // NumberFormatException out of onCreate.
            int maxtemp = -100, mintemp = 100;
            int rainCount = 0, rainPosition = -1;
            for(int i =0; i < forecasts.size(); i++){
                WeatherForecastEntry forecast = forecasts.get(i);
                int temp1 = Integer.parseInt(forecast.getTem1());
                if(temp1 < mintemp){
                    mintemp = temp1;
                }
                if(temp1 > maxtemp){
                    maxtemp = temp1;
                }

                // One label per entry, in list order, so markerData index i describes forecasts
                // index i; updateRainMarker reads it by that same position.
                markerData.add(DateUtil.formatWeekday(forecast.getDate())+" "+forecast.getWeaDay());
                // A day counts as rainy when its day weather text contains 雨; rainPosition keeps
                // the first such index so the marker starts there.
                if(forecast.getWeaDay().contains("雨")){
                    if(rainPosition == -1)rainPosition = i;
                    rainCount ++;
                }
            }

            // Midpoint of the extremes, using integer division that truncates toward zero: 31 and
            // 18 give 24, and -1 and -4 give -2.
            int avgTemp = (maxtemp + mintemp)/2;
            tvTempText.setText(avgTemp+"°");
            tvTempTrend.setText("预计未来40天平均温度为"+avgTemp+"℃");

            // Axis labels come from entries 0, 13, 26 and the last one, which splits a 40-day list
            // into three roughly equal spans; the size check above keeps index 26 valid.
            lcTemp.setData(maxtemp,mintemp
                    ,DateUtil.formatShortDate(forecasts.get(0).getDate())
                    ,DateUtil.formatShortDate(forecasts.get(13).getDate())
                    ,DateUtil.formatShortDate(forecasts.get(26).getDate())
                    ,DateUtil.formatShortDate(forecasts.get(forecasts.size()-1).getDate())
            ,forecasts);

            rtdRain.setData(forecasts);

            // With no rain the marker is hidden and no click listener is attached, so
            // updateRainMarker is never called.
            if(rainCount == 0){
                tvRainText.setText("没有降雨");
                tvRainTrend.setText("预计未来40天没有降雨");
                tvRainMarker.setVisibility(View.GONE);

            }else{
                tvRainText.setText(rainCount+"天降雨");
                tvRainTrend.setText("预计未来40天将出现"+rainCount+"天降雨");
                updateRainMarker(rainPosition);
                rtdRain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        updateRainMarker(position);
                    }
                });
            }

            // setCompoundDrawables draws with the drawable's own bounds, which is why an explicit
            // 12dp square is set next.
            Drawable right = getResources().getDrawable(R.drawable.ic_next);
            right.setBounds(0,0, DensityUtil.dp2px(this,12.0f),DensityUtil.dp2px(this,12.0f));//必须设置图片大小，否则不显示
            tvRainDayList.setCompoundDrawables(null,null,right,null);

            initCalendar();
        }
    }

    @OnClick(R.id.rl_return)
    public void onClickReturn(View v){
        finish();
    }


    @OnClick(R.id.tv_rain_day_list)
    public void onClickRainList(){
        startActivity(new Intent(this,RainDateActivity.class));
    }

    @OnClick(R.id.iv_month_last)
    public void onClickLastMonth(){
        cvFourtyDay.scrollToPre();
    }

    @OnClick(R.id.iv_month_next)
    public void onClickNextMonth(){
        cvFourtyDay.scrollToNext();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public final void initCalendar(){
        try{
            // Both ends are parsed from the entries' date strings. A ParseException skips the
            // whole setup, leaving no range, no listener and no monthText.
            Calendar mincal = Calendar.getInstance();
            mincal.setTime(DateUtil.parseDate(forecasts.get(0).getDate()));
            Calendar maxcal = Calendar.getInstance();
            maxcal.setTime(DateUtil.parseDate(forecasts.get(forecasts.size()-1).getDate()));
            // Calendar.MONTH is zero-based, so one is added to pass months in the 1..12 range to
            // setRange.
            cvFourtyDay.setRange(mincal.get(Calendar.YEAR)
                    ,mincal.get(Calendar.MONTH)+1
                    ,mincal.get(Calendar.DAY_OF_MONTH)
                    ,maxcal.get(Calendar.YEAR)
                    ,maxcal.get(Calendar.MONTH)+1
                    ,maxcal.get(Calendar.DAY_OF_MONTH));

            cvFourtyDay.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(CalendarDay calendar) {

                }

                @Override
                public void onCalendarSelect(CalendarDay calendar, boolean isClick) {
                    // updateMonthArrows compares the label set here against monthText, so the
                    // label must be updated before that call.
                    tvMonthText.setText(getMonthName(calendar.getMonth()));
                    updateMonthArrows();
                    updateSelectedDay(calendar.getTimeInMillis());
                }
            });

            // maxMonth keeps counting past 12 when the range crosses a year. December to January
            // gives minMonth 12 and maxMonth 13, so monthText gets two slots.
            int minMonth = mincal.get(Calendar.MONTH)+1;
            int maxMonth = maxcal.get(Calendar.MONTH)+1
                    + 12 * (maxcal.get(Calendar.YEAR) - mincal.get(Calendar.YEAR));
            // Months are counted across a year end and named by their month. Examples: Jun 10 to
            // Jul 19 gives {六月, 七月}; Dec 10 to Jan 18 gives {十二月, 一月}.
            if(maxMonth >= minMonth){
                monthText = new String[maxMonth - minMonth + 1];
                for(int i = minMonth, j= 0; i<= maxMonth; i++,j++){
                    // Folds counts above 12 back into 1..12: 13 becomes (12 % 12) + 1 = 1.
                    monthText[j] = getMonthName((i - 1) % 12 + 1);
                }
                tvMonthText.setText(monthText[0]);
                // The first month is shown initially, so there is no earlier month to go back to.
                ivMonthLast.setVisibility(View.INVISIBLE);

                // If today's date is not among the entries, updateSelectedDay finds no match and
                // the day views are left unchanged.
                updateSelectedDay(System.currentTimeMillis());
                cvFourtyDay.scrollToCurrent();
            }
        }catch (ParseException e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the marker text from markerData, so pos must be a valid forecast index, and then moves
     * the marker over that day.
     */
    public final void updateRainMarker(int pos){
        tvRainMarker.setText(markerData.get(pos));
        // Placement by position: the first seven days are pinned left with a fixed margin, days
        // with pos greater than size minus 8 are pinned right, and the rest are placed by
        // markerOffset. With 40 entries, 0–6 go left, 33–39 go right and 7–32 are offset. The
        // layout params are changed in place, which requires the marker's parent to be a
        // LinearLayout.
        if(pos < 7){
            ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).leftMargin = (int) getResources().getDimension(R.dimen.abc_edit_text_inset_top_material);
            ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).gravity = Gravity.LEFT;

        }else if(pos > forecasts.size()-8){
            ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).rightMargin = (int) getResources().getDimension(R.dimen.abc_edit_text_inset_top_material);
            ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).gravity = Gravity.RIGHT;

        }else{
            ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).leftMargin = markerOffset(pos);
            ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).gravity = Gravity.LEFT;
        }
    }

    // left margin that centres the marker over the day at pos (9dp per day)
    public final int markerOffset(int pos){
        // getWidth is 0 before the first layout, as on the call from onCreate, so the offset is
        // then just pos steps. Once laid out, a 120px marker at pos 10 with a 27px step gives 270
        // - 60 = 210.
        return pos* DensityUtil.dp2px(this,9.0f) - tvRainMarker.getWidth()/2;
    }

    /**
     * Formats the moment twice: once as a display string and once as a yyyy-MM-dd key that must
     * equal an entry's date exactly. Only the first match is shown, and no match changes nothing.
     */
    public final void updateSelectedDay(long millis){
        String day = DateUtil.formatDate(new Date(millis),"yyyy年MM月dd日");
        String dayDate = DateUtil.formatDate(new Date(millis),"yyyy-MM-dd");

        for(WeatherForecastEntry forecast: forecasts){
            if(!dayDate.equals(forecast.getDate())){
                continue;
            }
            tvSelectDay.setText(day+" "+forecast.getWeaDay());
            tvSelectDayTemp.setText(forecast.getTem1()+"°/"+forecast.getTem2()+"°");
            // An empty air value hides the badge; otherwise the value must parse as an integer or
            // parseInt throws.
            if(TextUtils.isEmpty(forecast.getAir())){
                tvSelectDayAir.setVisibility(View.GONE);
            }else {
                tvSelectDayAir.setVisibility(View.VISIBLE);
                tvSelectDayAir.setText(forecast.getAirLevel() + " " + forecast.getAir());
                int value = forecast.getAir() == null ? 0 : Integer.parseInt(forecast.getAir());
                // The background is chosen by band: values up to 50, 51–100, 101–150, 151–200,
                // 201–300 and above 300 map to air_bg1 through air_bg6, so "120" gives air_bg3.
                if (value <= 50) {
                    tvSelectDayAir.setBackground(getResources().getDrawable(R.drawable.air_bg1));

                } else if (value <= 100) {
                    tvSelectDayAir.setBackground(getResources().getDrawable(R.drawable.air_bg2));

                } else if (value <= 150) {
                    tvSelectDayAir.setBackground(getResources().getDrawable(R.drawable.air_bg3));

                } else if (value <= 200) {
                    tvSelectDayAir.setBackground(getResources().getDrawable(R.drawable.air_bg4));

                } else if (value <= 300) {
                    tvSelectDayAir.setBackground(getResources().getDrawable(R.drawable.air_bg5));

                } else {
                    tvSelectDayAir.setBackground(getResources().getDrawable(R.drawable.air_bg6));
                }
            }
            break;
        }
    }

    /**
     * Any month outside 1..12 yields an empty string.
     */
    public final String getMonthName(int month){
        String text = "";
        switch (month){
            case 1: text="一月";break;
            case 2: text="二月";break;
            case 3: text="三月";break;
            case 4: text="四月";break;
            case 5: text="五月";break;
            case 6: text="六月";break;
            case 7: text="七月";break;
            case 8: text="八月";break;
            case 9: text="九月";break;
            case 10: text="十月";break;
            case 11: text="十一月";break;
            case 12: text="十二月";break;
        }
        return text;
    }

    /**
     * Finds the current label in monthText: the first month hides the previous arrow, the last
     * month hides the next arrow, and any other month shows both. An unmatched label or a null
     * monthText leaves the arrows unchanged.
     */
    public final void updateMonthArrows(){
        String selectMonth = tvMonthText.getText().toString();
        if(monthText == null){
            return;
        }
        for(int i = 0; i < monthText.length; i++){
            if(!selectMonth.equals(monthText[i])){
                continue;
            }
            if(i == 0){
                ivMonthLast.setVisibility(View.INVISIBLE);
                ivMonthNext.setVisibility(View.VISIBLE);
                return;
            }else if(i == monthText.length - 1){
                ivMonthLast.setVisibility(View.VISIBLE);
                ivMonthNext.setVisibility(View.INVISIBLE);
                return;
            }else {
                ivMonthLast.setVisibility(View.VISIBLE);
                ivMonthNext.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
