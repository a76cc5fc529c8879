/*
 * Feeds a sectioned city list: header rows show a region label and item rows show a city name.
 */
package com.obmerel.weathers.adapater;

import com.obmerel.weather.R;
import com.obmerel.weathers.bean.CityEntity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddCityReAdapter extends BaseSectionQuickAdapter<CityEntity, BaseViewHolder> {

    public AddCityReAdapter(List<CityEntity> data) {
        super(R.layout.add_city_section_item,R.layout.add_city_section_head,data);
    }

    @Override
    public void convertHead(BaseViewHolder holder, CityEntity item) {
        holder.setText(R.id.tv_area, item.header);
    }

    @Override
    public void convert(BaseViewHolder holder, CityEntity item) {
        // Registering the name view as a child click lets the adapter's child-click listener
        // receive taps on that city.
        holder.setText(R.id.tv_city_name, item.t.getName()).addOnClickListener(R.id.tv_city_name);
    }
}
