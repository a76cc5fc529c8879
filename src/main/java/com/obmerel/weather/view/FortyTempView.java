/*
 * Compound view for the 40-day forecast: it stacks a main layout and a marker layout as children,
 * binds their child views with ButterKnife, and lists the days in a RecyclerView. setData fills
 * the header texts, stores the average temperature, and hands the entries to a new
 * FortyTempAdapter with this view as its selection listener. It then selects day 0. onDaySelected
 * writes the date and temperature into the marker and sets the marker's margins from the day
 * position and the average.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerel.weather.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerel.weathers.bean.WeatherForecastEntry;

import java.util.List;

import util.TimeUtil;

/**
 * 40日预报
 */
public class FortyTempView extends FrameLayout implements FortyTempAdapter.OnDaySelectedListener{
    @BindView(R.id.tv_temp_max)
    TextView tvTempMax;
    @BindView(R.id.tv_temp_min)
    TextView tvTempMin;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.tv_day4)
    TextView tvDay4;
    @BindView(R.id.rv_temp)
    RecyclerView rvTemp;
    @BindView(R.id.tv_marker)
    TextView tvMarker;

    public View markerView;
    public FortyTempAdapter adapter;
    public int avgTemp;

    public FortyTempView(Context context) {
        this(context, null);
    }

    public FortyTempView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FortyTempView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(LayoutInflater.from(context).inflate(R.layout.forty_temp_view, null));
        // Added without params, each child gets FrameLayout defaults, which onDaySelected casts to
        // FrameLayout.LayoutParams.
        addView(markerView = LayoutInflater.from(context).inflate(R.layout.forty_temp_marker, null));
        // Binding runs after both inflations so that tvMarker, which is held in the marker layout,
        // can be found.
        ButterKnife.bind(this);
        rvTemp.setLayoutManager(new DayTrendLinearLayoutManager(context));
        rvTemp.setHasFixedSize(true);

    }

    @Override
    public void onDaySelected(int position) {
        // Until setData creates the adapter, selections are ignored.
        if(adapter != null){
            WeatherForecastEntry entry = adapter.getEntry(position);
            String date = TimeUtil.formatDate(entry.getDate());
            int temp = Integer.parseInt(entry.getTem1());

            tvMarker.setText(date + " " + temp + "°");

            FrameLayout.LayoutParams lp = (LayoutParams) markerView.getLayoutParams();
            // Past day 25 the marker is shifted left by its own width, so it ends at the day
            // instead of starting there: start S, step D, day 30 and width W give S + 30D - W.
            int offset = position > 25 ? tvMarker.getWidth() : 0;
            lp.leftMargin = (int) (getResources().getDimension(R.dimen.forty_marker_start) + getResources().getDimension(R.dimen.forty_day_step) * position - offset);

            if(temp > avgTemp){
                lp.topMargin = (int)getResources().getDimension(R.dimen.forty_marker_top_high);
            }else{
                lp.topMargin = (int)getResources().getDimension(R.dimen.abc_edit_text_inset_top_material);
            }
        }
    }

    /**
     * 设置数据
     */
    public void setData(int avgMaxTemp, int avgMinTemp, String day1, String day2, String day3,
                        String day4, List<WeatherForecastEntry> entries){
        tvTempMax.setText(avgMaxTemp + "");
        tvTempMin.setText(avgMinTemp + "");
        tvDay1.setText(day1);
        tvDay2.setText(day2);
        tvDay3.setText(day3);
        tvDay4.setText(day4);

        // Integer division truncates: 31 and 20 give 25.
        this.avgTemp = (avgMaxTemp + avgMinTemp) / 2;

        adapter = new FortyTempAdapter(getContext(), entries, avgMaxTemp, avgMinTemp, this);
        rvTemp.setAdapter(adapter);

        onDaySelected(0);
    }
}
