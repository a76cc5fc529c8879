package service;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import entity.RequestConfig;

/**
 * The HTTP transport under the network delegate: opens an HttpURLConnection set up for one request
 * (method, headers, timeouts, User-Agent).
 */
public class Stub {
    private static final int TIMEOUT_MS = 15000;
    private final String userAgent;

    public Stub(String userAgent) {
        this.userAgent = userAgent;
    }

    public HttpURLConnection open(RequestConfig config) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(config.url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestMethod(config.method);
        connection.setRequestProperty("User-Agent", userAgent);
        config.headers.forEach(connection::setRequestProperty);
        connection.setDoOutput(config.body != null);
        return connection;
    }
}
