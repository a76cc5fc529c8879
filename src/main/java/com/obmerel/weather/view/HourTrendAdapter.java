package com.obmerel.weather.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
     * darkTheme stays false with this constructor.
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
        // entries must be non-null.
        return entries.size();
    }

    @NonNull
    @Override
    public HourViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(2131492948, viewGroup, false);
        HourViewHolder holder = new HourViewHolder(itemView);

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Each item is one sixth of the screen width, so six hours span the screen. The params are
        // present because the view was inflated with a parent.
        layoutParams.width = ViewUtils.getScreenWidth(context)/6;

        // The text color is set once per holder at creation and bind never resets it, so changing
        // darkTheme later affects only newly created holders.
        if(darkTheme){
            int color = context.getResources().getColor(2131099811);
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
        public int position = -1;

        public HourViewHolder(@NonNull View itemView) {
            super(itemView);
            hourText = itemView.findViewById(2131296756);
            tempText = itemView.findViewById(2131296755);
            weatherText = itemView.findViewById(2131296757);
            windText = itemView.findViewById(2131296758);
            windSpeedText = itemView.findViewById(2131296759);
            weatherIcon = itemView.findViewById(2131296909);
        }


        public void bind(int position){
            this.position = position;

            // An out-of-range position leaves whatever the reused holder showed before.
            if(position >= 0 && position < entries.size()){
                WeatherHoursEntry entry = entries.get(position);

                hourText.setText(getHoursText(position));
                // The icon variant depends on whether the entry's hour counts as day or night.
                weatherIcon.setImageResource(WeatherUtil.getWeatherIconRes(entry.getWeaImg(), TimeUtil.getDayOrNight(entry.getHours())));
                tempText.setText( entry.getTem() + "°");
                weatherText.setText(entry.getWea());
                windText.setText(entry.getWin());
                windSpeedText.setText(entry.getWinSpeed());
            }
        }
    }

    public final String getHoursText(int i){
        return entries.get(i).getHours();
    }
}
