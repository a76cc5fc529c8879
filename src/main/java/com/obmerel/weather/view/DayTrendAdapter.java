/*
 * Turns a weather answer's forecast list into columns. setData replaces the list and recomputes
 * the lowest low and the highest high across all days. Each bind then gives DayTrendPolyView the
 * column's own temperatures, its neighbours' temperatures and that shared range, so every column
 * scales its lines the same way. A tap reports the holder's position at tap time rather than at
 * bind time.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerel.weather.R;
import com.obmerel.weathers.bean.WeatherForecastEntry;
import com.obmerel.weathers.bean.WeatherResponseData;

import java.util.ArrayList;
import java.util.List;

import util.DateUtil;
import util.ViewUtils;
import weatherutil.WeatherUtil;

/**
 * The daily trend: one column per forecast day (today first) with its weekday, date, icon, the
 * high and low lines drawn by DayTrendPolyView, and the weather text; six columns fill the
 * screen. A tap on a column reports its position.
 */
public class DayTrendAdapter extends RecyclerView.Adapter<DayTrendAdapter.DayViewHolder> {
    public Context context;
    public OnItemClickListener listener;
    public List<WeatherForecastEntry> entries = new ArrayList<>();
    /**
     * minTemp is the lowest tem2 and maxTemp the highest tem1 over all entries; with no entries
     * they stay at Integer.MAX_VALUE and Integer.MIN_VALUE.
     */
    public int minTemp;
    public int maxTemp;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DayTrendAdapter(Context context, OnItemClickListener listener, WeatherResponseData data) {
        this.context = context;
        this.listener = listener;
        setData(data);
    }

    public void setData(WeatherResponseData data) {
        // A null answer or a null forecast gives an empty list; otherwise the answer's own list is
        // kept, not copied.
        entries = data == null || data.getForecast() == null ? new ArrayList<>() : data.getForecast();
        minTemp = Integer.MAX_VALUE;
        maxTemp = Integer.MIN_VALUE;
        for (WeatherForecastEntry entry : entries) {
            // Both temperatures go through Integer.parseInt, so a non-integer string throws here
            // and setData stops before notifyDataSetChanged. For two days with highs 30 and 28 and
            // lows 20 and 18, the range is 18 to 30.
            minTemp = Math.min(minTemp, Integer.parseInt(entry.getTem2()));
            maxTemp = Math.max(maxTemp, Integer.parseInt(entry.getTem1()));
        }
        // The whole set is refreshed because a new range changes how every column draws, not only
        // the rows whose data changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_day_trend, parent, false);
        itemView.getLayoutParams().width = ViewUtils.getScreenWidth(context) / 6;
        return new DayViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        WeatherForecastEntry entry = entries.get(position);
        // Positions 0 and 1 get the fixed labels for today and tomorrow; later days show the
        // weekday that DateUtil derives from the entry's date.
        holder.day.setText(position == 0 ? "今天" : position == 1 ? "明天" : DateUtil.formatWeekday(entry.getDate()));
        holder.date.setText(DateUtil.formatShortDate(entry.getDate()));
        holder.icon.setImageResource(WeatherUtil.getWeatherIconRes(entry.getWeaImg(), true));
        holder.weather.setText(entry.getWeaDay());
        // -100 marks a missing neighbour, so the first and last columns draw no line outwards.
        holder.trend.setTemps(position, 0, minTemp, maxTemp,
                high(position - 1), high(position), high(position + 1),
                low(position - 1), low(position), low(position + 1));
        // getAdapterPosition is read when the tap happens, so a column that has moved since it was
        // bound reports where it is now.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    /**
     * For position 0, high(-1) is out of range, and for the last column high(size) is; these are
     * the two cases the comment in onBindViewHolder describes.
     */
    private int high(int position) {
        return position < 0 || position >= entries.size() ? -100 : Integer.parseInt(entries.get(position).getTem1());
    }

    private int low(int position) {
        return position < 0 || position >= entries.size() ? -100 : Integer.parseInt(entries.get(position).getTem2());
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView day;
        public TextView date;
        public ImageView icon;
        public DayTrendPolyView trend;
        public TextView weather;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.tv_day);
            date = itemView.findViewById(R.id.tv_date);
            icon = itemView.findViewById(R.id.iv_day_icon);
            trend = itemView.findViewById(R.id.day_trend_poly);
            weather = itemView.findViewById(R.id.tv_day_weather);
        }
    }
}
