/*
 * Carries one saved city's row as plain string fields; the alias accessors read or write the same
 * ten fields, so a value set under one name shows under the other. Some aliases are write-only
 * (setUuid, setDisplayName, setLocationName) and some read-only (getCityKey, getName, getWeather).
 * Nothing is validated: temperatures and codes stay strings as stored.
 */
package app.citydb;

/**
 * A saved city as the city_weather table holds it, with today's weather summary. The code reads
 * some values under two names: cityCode is weatherCode, uuid and cityKey are cityInfoId,
 * locationName is locationCity, name and displayName are cityName, weather is weatherType.
 */
public class CityInfo {
    private String cityInfoId;
    private String locationCity;
    private String cityName;
    private String tempHigh;
    private String tempLow;
    private String weatherType;
    private String weatherTypeDay;
    private String weatherTypeNight;
    private String weatherCode;
    private String currentTemp;

    public String getCityInfoId() {
        return cityInfoId;
    }

    public void setCityInfoId(String cityInfoId) {
        this.cityInfoId = cityInfoId;
    }

    /**
     * There is no getUuid; read the value back with getCityInfoId or getCityKey.
     */
    public void setUuid(String uuid) {
        setCityInfoId(uuid);
    }

    public String getCityKey() {
        return cityInfoId;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getLocationName() {
        return locationCity;
    }

    public void setLocationName(String locationName) {
        setLocationCity(locationName);
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getName() {
        return cityName;
    }

    /**
     * There is no getDisplayName; getName and getCityName both read what this sets.
     */
    public void setDisplayName(String displayName) {
        setCityName(displayName);
    }

    public String getTempHigh() {
        return tempHigh;
    }

    public void setTempHigh(String tempHigh) {
        this.tempHigh = tempHigh;
    }

    public String getTempLow() {
        return tempLow;
    }

    public void setTempLow(String tempLow) {
        this.tempLow = tempLow;
    }

    public String getWeatherType() {
        return weatherType;
    }

    public void setWeatherType(String weatherType) {
        this.weatherType = weatherType;
    }

    /**
     * Reads weatherType only; the day and night types are separate fields and are not combined
     * here.
     */
    public String getWeather() {
        return weatherType;
    }

    public String getWeatherTypeDay() {
        return weatherTypeDay;
    }

    public void setWeatherTypeDay(String weatherTypeDay) {
        this.weatherTypeDay = weatherTypeDay;
    }

    public String getWeatherTypeNight() {
        return weatherTypeNight;
    }

    public void setWeatherTypeNight(String weatherTypeNight) {
        this.weatherTypeNight = weatherTypeNight;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public String getCityCode() {
        return weatherCode;
    }

    /**
     * Delegates to setWeatherCode, so cityCode and weatherCode can never differ.
     */
    public void setCityCode(String cityCode) {
        setWeatherCode(cityCode);
    }

    public String getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(String currentTemp) {
        this.currentTemp = currentTemp;
    }
}
