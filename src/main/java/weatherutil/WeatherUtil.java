package weatherutil;

import android.content.Context;
import android.text.TextUtils;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;

import app.citydb.CityDb;

/**
 * Weather icons, backgrounds and texts by the API's weather code (weaImg: qing, yun, yin, yu,
 * lei, xue, wu, mai), life-index icons and event ids by title, and city code and name lookups
 * in the city table.
 */
public final class WeatherUtil {
    private static final String[] INDEX_TITLES = {"穿衣", "紫外线", "洗车", "运动", "感冒", "晾晒"};
    private static final int[] INDEX_ICONS = {R.drawable.ic_index_dress, R.drawable.ic_index_uv,
            R.drawable.ic_index_carwash, R.drawable.ic_index_sport, R.drawable.ic_index_cold, R.drawable.ic_index_airing};

    private WeatherUtil() {
    }

    public static int getWeatherIconRes(String weaImg, boolean isDay) {
        switch (String.valueOf(weaImg)) {
            case "qing":
                return isDay ? R.drawable.weather_qing : R.drawable.weather_qing_night;
            case "yun":
                return isDay ? R.drawable.weather_yun : R.drawable.weather_yun_night;
            case "yin":
                return R.drawable.weather_yin;
            case "yu":
                return R.drawable.weather_yu;
            case "lei":
                return R.drawable.weather_lei;
            case "xue":
                return R.drawable.weather_xue;
            case "wu":
                return R.drawable.weather_wu;
            case "mai":
                return R.drawable.weather_mai;
            default:
                return R.drawable.weather_unknown;
        }
    }

    public static int getWeatherBgRes(String weaImg, boolean isDay) {
        if (!isDay) {
            return R.drawable.bg_night;
        }
        switch (String.valueOf(weaImg)) {
            case "qing":
                return R.drawable.bg_sunny;
            case "yu":
            case "lei":
                return R.drawable.bg_rain;
            case "xue":
                return R.drawable.bg_snow;
            case "wu":
            case "mai":
                return R.drawable.bg_fog;
            default:
                return R.drawable.bg_cloudy;
        }
    }

    /**
     * "晴" when day and night agree, else "晴转多云".
     */
    public static String getWeatherText(Context context, String weaDay, String weaNight) {
        if (TextUtils.isEmpty(weaNight) || weaNight.equals(weaDay)) {
            return weaDay;
        }
        return context.getString(R.string.weather_to, weaDay, weaNight);
    }

    public static int getWindIconRes(String win) {
        return R.drawable.ic_wind;
    }

    public static int getLivingIconRes(String title) {
        int index = indexOf(title);
        return index < 0 ? R.drawable.ic_index_other : INDEX_ICONS[index];
    }

    /**
     * Events 2057 to 2062 count taps on the six life indexes.
     */
    public static String getLivingEventId(String title) {
        int index = indexOf(title);
        return index < 0 ? "" : String.valueOf(2057 + index);
    }

    public static String getCityNameByCode(String code) {
        CityDb.CityRecord record = CityDb.getInstance(WetherApp.getInstance()).queryCityById(code);
        return record == null ? null : record.cityName;
    }

    public static String getCityCodeByArea(Context context, String county, String province) {
        return CityDb.getInstance(context).findCode(county, null, province);
    }

    /**
     * The code of a city or county by name in its province; districtId is the administrative
     * code the caller has, which the city table does not hold.
     */
    public static String getCityCodeByName(Context context, String name, String province, String districtId) {
        return CityDb.getInstance(context).findCode(name, null, province);
    }

    public static String findCityCode(Context context, String county, String city, String province) {
        return CityDb.getInstance(context).findCode(county, city, province);
    }

    private static int indexOf(String title) {
        for (int i = 0; i < INDEX_TITLES.length; i++) {
            if (INDEX_TITLES[i].equals(title)) {
                return i;
            }
        }
        return -1;
    }
}
