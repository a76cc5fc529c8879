package config;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;

/**
 * The servers the app talks to; their base URLs are the settings weather_api_url and
 * geocoder_url.
 */
public final class UrlConfig {

    private UrlConfig() {
    }

    public static String getWeatherApiUrl() {
        return WetherApp.getInstance().getString(R.string.weather_api_url);
    }

    public static String getGeocoderUrl() {
        return WetherApp.getInstance().getString(R.string.geocoder_url);
    }

    public static String getPrivacyUrl() {
        return getWeatherApiUrl() + "/privacy.html";
    }

    public static String getUserAgreementUrl() {
        return getWeatherApiUrl() + "/agreement.html";
    }
}
