/*
 * Binds a list of saved cities for the city-manage screen, switching each row between a plain view
 * and an edit view. The default city name is read once from preferences at construction and can be
 * replaced by setDefaultCity; editMode is toggled by setEditMode. Both setters, and refresh,
 * rebind every row. convert reads these fields and WetherApp's located-city fields each time a row
 * binds.
 */
package com.obmerel.weathers.adapater;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.citydb.CityInfo;

public class CityManageReAdapter extends BaseQuickAdapter<CityInfo, CityManageReAdapter.ViewHolder> {
    public SharedPreferences prefs;
    public String defaultCityName;
    public boolean editMode;

    public CityManageReAdapter(Context context){
        super(R.layout.city_manage_item);
        this.prefs=context.getSharedPreferences("share_wea", Context.MODE_PRIVATE);
        // Defaults to the empty string when nothing is stored, so the equals checks in convert
        // have a non-null receiver; no row matches it, since rows with empty names are skipped.
        defaultCityName=prefs.getString("def_city_name","");
    }

    public void setDefaultCity(String cityName){
        defaultCityName=cityName;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode){
        this.editMode=editMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, CityInfo cityInfo) {
        String cityName=cityInfo.getName();
        if (TextUtils.isEmpty(cityName)){
            return;
        }
        String weatherInfo=cityInfo.getWeather();
        WetherApp app=WetherApp.getInstance();

        // The default city's button is disabled and labeled as already default; other rows get an
        // enabled set-as-default button.
        if (defaultCityName.equals(cityName)){
            holder.bthRemind.setBackgroundResource(R.drawable.drawable_default_city_btn);
            holder.bthRemind.setText("已为默认城市");
            holder.bthRemind.setEnabled(false);
        }else {
            holder.bthRemind.setBackgroundResource(R.drawable.drawable_btn_default_city);
            holder.bthRemind.setText("设为默认城市");
            holder.bthRemind.setEnabled(true);
        }

        // In edit mode the delete button is hidden for the default city and for the located
        // city's name (app.cityName).
        if(editMode) {
            //编辑模式，定位城市不能删除
            if (defaultCityName.equals(cityName)) {
                holder.bthDelete.setVisibility(View.GONE);
            }else if (app.cityName.equals(cityName)){
                holder.bthDelete.setVisibility(View.GONE);
            }else {
                holder.bthDelete.setVisibility(View.VISIBLE);
            }
            // Edit mode shows the default-city button and hides the current temperature; outside
            // it both buttons are hidden and the current temperature shows.
            holder.bthRemind.setVisibility(View.VISIBLE);
            holder.tvCurrentTemp.setVisibility(View.GONE);
        }else {
            holder.bthDelete.setVisibility(View.GONE);
            holder.bthRemind.setVisibility(View.GONE);
            holder.tvCurrentTemp.setVisibility(View.VISIBLE);
        }

        holder.tvCityName.setText(cityName);
        holder.tvCurrentTemp.setText(String.format(mContext.getString(R.string.format_current_temp), cityInfo.getCurrentTemp()));
        // The high and low are each passed through format_current_temp and joined with a slash,
        // into the view bound to tv_current_temp.
        holder.tvTemp.setText(String.format(mContext.getString(R.string.format_current_temp), cityInfo.getTempHigh())
                +"/"
                +String.format(mContext.getString(R.string.format_current_temp), cityInfo.getTempLow()));
        holder.tvWeather.setText("天气："+weatherInfo);
        // The location marker shows only on the row whose city key equals the app's locationKey.
        if (app.locationKey.equals(cityInfo.getCityKey())){
            holder.ivLocation.setVisibility(View.VISIBLE);
        }else {
            holder.ivLocation.setVisibility(View.GONE);
        }
        // Both buttons are registered for child clicks on every bind, even when hidden, so the
        // adapter's child-click listener tells them apart by view ID.
        holder.addOnClickListener(R.id.btn_default_city)
                .addOnClickListener(R.id.btn_city_del);

    }

    public class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_city_name) TextView tvCityName;
        @BindView(R.id.tv_weather) TextView tvWeather;
        @BindView(R.id.tv_current_temp) TextView tvTemp;
        @BindView(R.id.tv_local_temperature) TextView tvCurrentTemp;
        @BindView(R.id.btn_default_city) Button bthRemind;
        @BindView(R.id.btn_city_del) ImageButton bthDelete;
        @BindView(R.id.iv_location)ImageView ivLocation;

        /**
         * ButterKnife.bind runs after super, so the fields are filled from this item view.
         */
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public void refresh(){
        notifyDataSetChanged();
    }


}
