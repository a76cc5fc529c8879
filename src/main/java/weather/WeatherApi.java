/*
 * Builds each request with RxHttp and passes the answer through one success check, so each call
 * ends in either ok or err. The three weather-API calls share post, which turns a response whose
 * isOk is false into an IOException carrying the server's message. The geocoder call does the same
 * check on its own status field.
 */
package weather;

import android.location.Location;

import com.obmerel.weather.bean.TDTBean;
import com.obmerel.weather.net.bean.BaseResponse;
import com.obmerel.weather.net.bean.RspCityMgrWea;
import com.obmerel.weather.net.bean.RspLocation;
import com.obmerel.weather.net.bean.RspWeather;

import java.io.IOException;

import adpolicy.AdConfig;
import config.UrlConfig;
import io.reactivex.functions.Consumer;
import rxhttp.wrapper.param.RxHttp;

/**
 * The weather API and the reverse geocoder. Each call answers on the main thread, through ok
 * with the answer or through err when the request fails or the server refuses it.
 */
public final class WeatherApi {

    private WeatherApi() {
    }

    public static void fetchWeather(String cityCode, Consumer<? super RspWeather> ok, Consumer<? super Throwable> err) {
        post(RxHttp.PostWeatherApiForm("/tq_api/weather").add("city", cityCode), RspWeather.class, ok, err);
    }

    /**
     * The weather of several cities, codes separated by commas.
     */
    public static void fetchWeathers(String cityCodes, Consumer<? super RspCityMgrWea> ok, Consumer<? super Throwable> err) {
        post(RxHttp.PostWeatherApiForm("/tq_api/weathers").add("cities", cityCodes), RspCityMgrWea.class, ok, err);
    }

    /**
     * The city code of a location, asked as "appKey,longitude,latitude".
     */
    public static void getCityByLocation(String query, Consumer<? super RspLocation> ok, Consumer<? super Throwable> err) {
        post(RxHttp.PostWeatherApiForm("/tq_api/location").add("q", query), RspLocation.class, ok, err);
    }

    public static void getAddressByLocation(Location location, Consumer<? super TDTBean> ok, Consumer<? super Throwable> err) {
        // The geocoder wants JSON-like text with single quotes, longitude first. For example, lon
        // 116.4 and lat 39.9 give {'lon':116.4,'lat':39.9,'ver':1}.
        String postStr = "{'lon':" + location.getLongitude() + ",'lat':" + location.getLatitude() + ",'ver':1}";
        // The geocoder key is read from the ad policy config on each call.
        RxHttp.get(UrlConfig.getGeocoderUrl()).add("postStr", postStr).add("type", "geocode")
                .add("tk", AdConfig.get().getTdtKey())
                .asClass(TDTBean.class)
                .subscribe(rsp -> {
                    // The status is compared as the string "0". Any other value, null included,
                    // goes to err with the geocoder's message.
                    if ("0".equals(rsp.getStatus())) {
                        ok.accept(rsp);
                    } else {
                        err.accept(new IOException("geocoder: " + rsp.getMsg()));
                    }
                }, err::accept);
    }

    /**
     * T is bounded by BaseResponse so that isOk and getMsg exist for every response type passed
     * in.
     */
    private static <T extends BaseResponse<?>> void post(RxHttp form, Class<T> cls, Consumer<? super T> ok, Consumer<? super Throwable> err) {
        form.asClass(cls).subscribe(rsp -> {
            if (rsp.isOk()) {
                ok.accept(rsp);
            } else {
                // A refused request reaches err as an IOException, the same consumer that gets
                // transport failures, so callers handle both in one place.
                err.accept(new IOException("weather API: " + rsp.getMsg()));
            }
        }, err::accept);
    }
}
