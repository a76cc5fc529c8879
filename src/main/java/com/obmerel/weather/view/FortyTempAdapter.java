/*
 * Binds a list of forecast entries to item views, each holding a FortyTempDayView that receives
 * the shared minTemp and maxTemp and the entry's tem1 parsed as an int. Single selection is kept
 * in selectedPosition and selectedView: bind marks the view at selectedPosition, and a tap
 * notifies the listener, unmarks the previous view, marks the tapped one and records its position.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerel.weather.R;
import com.obmerel.weathers.bean.WeatherForecastEntry;

import java.util.List;

public class FortyTempAdapter extends RecyclerView.Adapter<FortyTempAdapter.DayViewHolder> {
    public Context context;
    public List<WeatherForecastEntry> entries;

    /**
     * The first item starts selected; minTemp and maxTemp are only passed on to the item views.
     */
    public int selectedPosition = 0;   // 当前选中项
    public int minTemp;
    public int maxTemp;

    public View selectedView;
    public OnDaySelectedListener listener;
    public interface OnDaySelectedListener {
        void onDaySelected(int position);
    }

    /**
     * The constructor takes maxTemp before minTemp.
     */
    public FortyTempAdapter(Context context, List<WeatherForecastEntry> data, int maxTemp, int minTemp, OnDaySelectedListener listener) {
        this.context = context;
        this.entries = data;
        this.maxTemp=maxTemp;
        this.minTemp=minTemp;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return entries.size();
    }

    public WeatherForecastEntry getEntry(int index) {
        return this.entries.get(index);
    }
    public class DayViewHolder extends RecyclerView.ViewHolder {
        public FortyTempDayView dayView;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.forty_temp_day_view);
        }

        public void bind(int position) {
            // 设置选中状态
            if (position == selectedPosition) {
                dayView.setSelected(true);
                selectedView = dayView;
            } else {
                dayView.setSelected(false);
            }
            // Integer.parseInt throws NumberFormatException when tem1 is not plain integer text,
            // such as an empty string or a decimal.
            dayView.setValues(minTemp, maxTemp, Integer.parseInt(entries.get(position).getTem1()));
        }
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.forty_temp_day_item, parent, false);
        DayViewHolder holder = new DayViewHolder(view);
        // The listener is attached once per holder and reads the position at tap time, so it stays
        // correct after the holder is rebound to another item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION (-1) while an adapter update is pending
                // layout; such a tap is dropped.
                int index=holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                if (listener != null) {

                    // The listener is called before selectedPosition changes, so during the
                    // callback the field still holds the previous selection.
                    listener.onDaySelected(index);
                }
                // Unmarking the previous view keeps at most one item shown as selected.
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }

                holder.dayView.setSelected(true);
                selectedView = holder.dayView;
                selectedPosition=index;

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        holder.bind(position);
    }


}
