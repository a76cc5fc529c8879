/*
 * Blocks callers until the request ends. finish stores the Response and releases a one-shot latch,
 * and each getter waits on that latch through await before reading. getRequestId needs no wait
 * because the id comes from the RequestConfig. cancel goes to the RequestHandle set by setHandle
 * and returns false while none is set.
 */
package impl;

import android.os.RemoteException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import aidl.Call;
import aidl.RequestHandle;
import aidl.Response;
import aidl.ResponseBody;
import entity.RequestConfig;

/**
 * The Call that asyncSend(Request) returns; CallResult fills it in when the request ends, and every
 * getter waits until then.
 */
public class CallImpl implements Call {
    private final RequestConfig config;
    private final CountDownLatch finished = new CountDownLatch(1);
    /**
     * The field is volatile so that the response written by the finishing thread is visible to the
     * threads waiting on the latch.
     */
    private volatile Response response;
    private volatile RequestHandle handle;

    public CallImpl(RequestConfig config) {
        this.config = config;
    }

    public void setHandle(RequestHandle handle) {
        this.handle = handle;
    }

    void finish(Response response) {
        this.response = response;
        finished.countDown();
    }

    /** Waits for the answer; a failed request throws with its message. */
    private Response await() throws RemoteException {
        try {
            finished.await();
        } catch (InterruptedException e) {
            // The interrupt flag is restored before the interruption becomes a RemoteException, so
            // callers further up the stack can still see it.
            Thread.currentThread().interrupt();
            throw new RemoteException("interrupted while waiting for " + config.url);
        }
        // A negative status code marks a failed request, and then all three getters throw with the
        // response's description instead of returning.
        if (response.getStatusCode() < 0) {
            throw new RemoteException(response.getDesc());
        }
        return response;
    }

    @Override
    public int getCode() throws RemoteException {
        return await().getStatusCode();
    }

    @Override
    public Map<String, List<String>> getHeaders() throws RemoteException {
        return await().getHeaders();
    }

    @Override
    public ResponseBody getBody() throws RemoteException {
        byte[] body = await().getBody();
        // A null body gives null rather than an empty ResponseBody.
        return body == null ? null : new ResponseBody(body);
    }

    @Override
    public String getRequestId() {
        return config.requestId;
    }

    @Override
    public boolean cancel() throws RemoteException {
        RequestHandle h = handle;
        return h != null && h.cancel();
    }
}
