package entity;

import java.util.concurrent.atomic.AtomicBoolean;

import aidl.Callback;
import aidl.Response;
import anet.channel.util.ALog;

/**
 * Hands a request's Response to its Callback once, stamped with the request id; a failing callback
 * is logged and never reaches the request's thread.
 */
public class CallbackWrapper {
    private final Callback callback;
    private final RequestConfig config;
    private final AtomicBoolean delivered = new AtomicBoolean();

    public CallbackWrapper(Callback callback, RequestConfig config) {
        this.callback = callback;
        this.config = config;
    }

    public void deliver(Response response) {
        if (callback == null || !delivered.compareAndSet(false, true)) {
            return;
        }
        response.setRequestId(config.requestId);
        try {
            callback.onFinished(response);
        } catch (Exception e) {
            ALog.e("anet.CallbackWrapper", "callback failed", config.url, e);
        }
    }
}
