/*
 * Builds an OkHttp request step by step and runs it as an Observable: a form builder marks a POST,
 * and its absence a GET. add() routes each parameter into the form or the query string, and
 * asClass freezes the request, executes it on an IO thread when subscribed, and maps a 2xx JSON
 * body into the given class.
 */
package rxhttp.wrapper.param;

import com.obmerel.weather.WetherApp;

import java.io.IOException;

import config.UrlConfig;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.JsonUtils;

/**
 * An HTTP request whose JSON answer is parsed into a bean on an IO thread and delivered on the
 * main thread: a form POST to the weather API, which also carries the app's version, or a GET
 * with query parameters.
 */
public class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final HttpUrl.Builder url;
    private final FormBody.Builder form;

    /**
     * HttpUrl.get throws IllegalArgumentException for a malformed URL, so a bad base URL fails
     * here.
     */
    private RxHttp(String url, FormBody.Builder form) {
        this.url = HttpUrl.get(url).newBuilder();
        this.form = form;
    }

    public static RxHttp PostWeatherApiForm(String path) {
        return new RxHttp(UrlConfig.getWeatherApiUrl() + path, new FormBody.Builder()).add("version", versionName());
    }

    public static RxHttp get(String url) {
        return new RxHttp(url, null);
    }

    public RxHttp add(String key, Object value) {
        if (form != null) {
            form.add(key, String.valueOf(value));
        } else {
            url.addQueryParameter(key, String.valueOf(value));
        }
        return this;
    }

    public <T> Observable<T> asClass(Class<T> cls) {
        // The request is built now, so parameters added after asClass do not reach it; each
        // subscription runs a new call.
        Request.Builder request = new Request.Builder().url(url.build());
        if (form != null) {
            request.post(form.build());
        }
        Request built = request.build();
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(built).execute()) {
                if (!response.isSuccessful()) {
                    // Any non-2xx status reaches the subscriber's onError instead of a parsed
                    // bean.
                    throw new IOException("HTTP " + response.code() + " for " + built.url());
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
            // Without package info, the version parameter is sent empty.
            return "";
        }
    }
}
