/*
 * Binds one hourly entry to each column of a horizontal list. onCreateViewHolder sets each item to
 * a sixth of the screen width. onBindViewHolder parses the entry's AQI string once and uses that
 * number for both the bar's background resource from AqiColorHelper and the bar's height. The
 * entries field holds the list passed in, not a copy, so each bind reads whatever that list holds
 * at that moment.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerel.weather.R;
import com.obmerel.weathers.bean.WeatherHoursEntry;

import java.util.List;

import airquality.AqiColorHelper;
import util.ViewUtils;

/**
 * The next 24 hours of air quality: per hour a bar as high as the AQI (300 fills it) in the
 * colour of its level, the value and the hour; six hours fill the screen.
 */
public class AqiTrendAdapter extends RecyclerView.Adapter<AqiTrendAdapter.AqiViewHolder> {
    public Context context;
    public List<WeatherHoursEntry> entries;

    public AqiTrendAdapter(Context context, List<WeatherHoursEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @NonNull
    @Override
    public AqiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_aqi_trend, parent, false);
        // The width is set on the inflated params before the holder exists; on a 1080-pixel-wide
        // screen each column is 180 pixels wide.
        itemView.getLayoutParams().width = ViewUtils.getScreenWidth(context) / 6;
        return new AqiViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AqiViewHolder holder, int position) {
        WeatherHoursEntry entry = entries.get(position);
        int aqi;
        // A non-numeric AQI string becomes 0, and so does a null one, because Integer.parseInt
        // also throws NumberFormatException for null.
        try {
            aqi = Integer.parseInt(entry.getAqinum());
        } catch (NumberFormatException e) {
            aqi = 0;
        }
        // The five numbers go to AqiColorHelper as the level limits, and its result is used as a
        // background resource.
        holder.bar.setBackgroundResource(AqiColorHelper.color(aqi, 50, 100, 150, 200, 300));
        ViewGroup.LayoutParams params = holder.bar.getLayoutParams();
        // The AQI is capped at 300 and scaled to the aqi_bar_max dimension, multiplying before
        // dividing to keep integer precision. With AQI 150 and a 120-pixel maximum the bar is
        // 150*120/300 = 60 pixels. AQI 0, or a negative value, still gives 1 pixel.
        params.height = Math.max(1, Math.min(aqi, 300) * context.getResources().getDimensionPixelSize(R.dimen.aqi_bar_max) / 300);
        // The params are set again so the reused view is laid out with its new height.
        holder.bar.setLayoutParams(params);
        // The raw string is shown, not the parsed number, so an unparsable value appears as it
        // came.
        holder.value.setText(entry.getAqinum());
        holder.hour.setText(entry.getHours());
    }

    public static class AqiViewHolder extends RecyclerView.ViewHolder {
        public TextView value;
        public View bar;
        public TextView hour;

        public AqiViewHolder(@NonNull View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.tv_aqi_value);
            bar = itemView.findViewById(R.id.v_aqi_bar);
            hour = itemView.findViewById(R.id.tv_aqi_hour);
        }
    }
}
