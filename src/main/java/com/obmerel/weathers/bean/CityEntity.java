package com.obmerel.weathers.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the add-city lists: a section header, or a place.
 */
public class CityEntity extends SectionEntity<CityData> {

    public CityEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CityEntity(CityData data) {
        super(data);
    }
}
