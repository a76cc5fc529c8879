package rxhttp.wrapper.param;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.JsonUtils;

/**
 * A form POST to the weather API (its base URL is the string weather_api_url). Each form also
 * carries the app's version. The answer is parsed on an IO thread and delivered on the main
 * thread.
 */
public class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String path;
    private final FormBody.Builder form = new FormBody.Builder();

    private RxHttp(String path) {
        this.path = path;
    }

    public static RxHttp PostWeatherApiForm(String path) {
        return new RxHttp(path).add("version", versionName());
    }

    public RxHttp add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> cls) {
        String url = WetherApp.getInstance().getString(R.string.weather_api_url) + path;
        Request request = new Request.Builder().url(url).post(form.build()).build();
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                return JsonUtils.fromJson(response.body().string(), cls);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static String versionName() {
        WetherApp app = WetherApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
