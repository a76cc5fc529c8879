package entity;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import aidl.Request;

/**
 * A copy of one Request as it is submitted, with its priority, whether a Call waits on it (isSync)
 * and the id given to it.
 */
public class RequestConfig {
    private static final AtomicInteger SEQ = new AtomicInteger();

    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final byte[] body;
    public final int priority;
    public final boolean isSync;
    public final String requestId;

    public RequestConfig(Request request, int priority, boolean isSync) {
        if (TextUtils.isEmpty(request.url)) {
            throw new IllegalArgumentException("request has no url");
        }
        this.url = request.url;
        this.method = TextUtils.isEmpty(request.method) ? "GET" : request.method;
        this.headers = request.headers == null ? new LinkedHashMap<>() : new LinkedHashMap<>(request.headers);
        this.body = request.body;
        this.priority = priority;
        this.isSync = isSync;
        this.requestId = "req" + SEQ.incrementAndGet();
    }
}
