package weather;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmerel.weather.net.bean.RspCityMgrWea;
import com.obmerel.weathers.bean.WeatherForecastEntry;
import com.obmerel.weathers.bean.WeatherResponseData;
import com.obmerel.widget.UserHelper;

import app.citydb.CityInfo;
import app.citydb.CityWeatherDao;

/**
 * Copies weather answers into the saved cities' summaries: current temperature, today's high
 * and low, and the weather text of now, the day and the night.
 */
public final class WeatherRepo {

    private WeatherRepo() {
    }

    public static void saveWeather(Context context, CityInfo city, WeatherResponseData data) {
        if (data == null) {
            return;
        }
        if (data.getCondition() != null) {
            city.setCurrentTemp(data.getCondition().getTem());
            city.setWeatherType(data.getCondition().getWea());
        }
        if (data.getForecast() != null && !data.getForecast().isEmpty()) {
            WeatherForecastEntry today = data.getForecast().get(0);
            city.setTempHigh(today.getTem1());
            city.setTempLow(today.getTem2());
            city.setWeatherTypeDay(today.getWeaDay());
            city.setWeatherTypeNight(today.getWeaNight());
        }
    }

    /**
     * Updates and stores every saved city of that name. For the wallpaper's current city
     * (UserHelper) it also keeps the weather text now and the sunrise and sunset.
     */
    public static void saveWeather(Context context, CityWeatherDao dao, WeatherResponseData data, String cityName) {
        SharedPreferences user = context.getSharedPreferences(UserHelper.PREFS, Context.MODE_PRIVATE);
        if (data != null && data.getCondition() != null && cityName != null && cityName.equals(user.getString("city_name", null))) {
            user.edit().putString("weather_text", data.getCondition().getWea()).putString("sunrise", data.getCondition().getSunrise())
                    .putString("sunset", data.getCondition().getSunset()).apply();
        }
        for (CityInfo city : dao.queryAll()) {
            if (city.getCityName() != null && city.getCityName().equals(cityName)) {
                saveWeather(context, city, data);
                dao.update(city);
            }
        }
    }

    public static void updateCity(Context context, CityInfo city, RspCityMgrWea.DataBean.WeaListBean weather) {
        city.setCurrentTemp(weather.getTem());
        city.setTempHigh(weather.getTem1());
        city.setTempLow(weather.getTem2());
        city.setWeatherType(weather.getWea());
        city.setWeatherTypeDay(weather.getWeaDay());
        city.setWeatherTypeNight(weather.getWeaNight());
    }
}
