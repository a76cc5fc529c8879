/*
 * Adapter that shows one column per hourly forecast entry, with hour, weather icon, temperature,
 * description, wind and wind speed. onCreateViewHolder inflates each item, sizes it to a sixth of
 * the screen width and, when darkTheme is set, recolors its five text views. onBindViewHolder
 * passes the position to the holder, which reads the entry straight from the shared list.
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
import com.obmerel.weathers.bean.WeatherHoursEntry;

import java.util.List;

import weatherutil.WeatherUtil;

import util.ViewUtils;
import util.TimeUtil;

public class HourTrendAdapter extends RecyclerView.Adapter<HourTrendAdapter.HourViewHolder>{
    public Context context;
    public List<WeatherHoursEntry> entries;
    public boolean darkTheme;

    /**
     * Leaves darkTheme false, so items keep the text colors from their layout.
     */
    public HourTrendAdapter(Context context, List<WeatherHoursEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    public HourTrendAdapter(Context context, List<WeatherHoursEntry> entries, boolean darkTheme){
        this.context = context;
        this.entries = entries;
        this.darkTheme = darkTheme;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @NonNull
    @Override
    public HourViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_hour_trend, viewGroup, false);
        HourViewHolder holder = new HourViewHolder(itemView);

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Six items span the screen: a 1080 px screen gives 180 px each, and integer division
        // drops any remainder.
        layoutParams.width = ViewUtils.getScreenWidth(context)/6;

        // Color is applied only when a holder is created, and recycled holders keep it across
        // binds.
        if(darkTheme){
            int color = context.getResources().getColor(R.color.hour_text_dark);
            holder.hourText.setTextColor(color);
            holder.tempText.setTextColor(color);
            holder.weatherText.setTextColor(color);
            holder.windText.setTextColor(color);
            holder.windSpeedText.setTextColor(color);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HourViewHolder hourViewHolder, int i) {
        hourViewHolder.bind(i);
    }

    public class HourViewHolder extends RecyclerView.ViewHolder{
        public TextView hourText;
        public TextView tempText;
        public TextView weatherText;
        public TextView windText;
        public TextView windSpeedText;
        public ImageView weatherIcon;
        /**
         * Stays -1 until the first bind.
         */
        public int position = -1;

        public HourViewHolder(@NonNull View itemView) {
            super(itemView);
            hourText = itemView.findViewById(R.id.tv_hour);
            tempText = itemView.findViewById(R.id.tv_hour_temp);
            weatherText = itemView.findViewById(R.id.tv_hour_weather);
            windText = itemView.findViewById(R.id.tv_hour_wind);
            windSpeedText = itemView.findViewById(R.id.tv_hour_wind_speed);
            weatherIcon = itemView.findViewById(R.id.iv_hour_icon);
        }


        public void bind(int position){
            this.position = position;

            // Out-of-range positions leave the views as they were, so a recycled holder keeps its
            // old content.
            if(position >= 0 && position < entries.size()){
                WeatherHoursEntry entry = entries.get(position);

                hourText.setText(getHoursText(position));
                // The icon depends on both the entry's weather image code and whether TimeUtil
                // judges its hour to be day or night.
                weatherIcon.setImageResource(WeatherUtil.getWeatherIconRes(entry.getWeaImg(), TimeUtil.getDayOrNight(entry.getHours())));
                tempText.setText( entry.getTem() + "°");
                weatherText.setText(entry.getWea());
                windText.setText(entry.getWin());
                windSpeedText.setText(entry.getWinSpeed());
            }
        }
    }

    /**
     * Returns the entry's hours string as it is shown, and throws for an index outside the list.
     */
    public final String getHoursText(int i){
        return entries.get(i).getHours();
    }
}
