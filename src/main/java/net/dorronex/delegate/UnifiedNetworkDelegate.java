/*
 * Implements the network service stub. Each async send wraps the request in a RequestConfig
 * carrying this delegate's priority, submits it through RequestSubmitter and returns a handle. The
 * sync path reuses the first asyncSend, reads the returned call's body to the end, then copies
 * status, headers and request id into a Response. The async methods log failures and rethrow them
 * as RemoteException, while the sync path turns them into error status codes.
 */
package net.dorronex.delegate;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import anet.channel.bytes.ByteArray;
import anet.channel.bytes.a_2;
import anet.channel.util.ALog;
import anet.channel.util.StringUtils;

import java.io.ByteArrayOutputStream;

import aidl.Call;
import aidl.Callback;
import aidl.NetworkService;
import aidl.Request;
import aidl.RequestHandle;
import aidl.Response;
import aidl.ResponseBody;
import entity.CallbackWrapper;
import entity.RequestConfig;
import impl.CallImpl;
import impl.CallResult;
import impl.FutureCall;
import setup.Setup;

public abstract class UnifiedNetworkDelegate extends NetworkService.Stub {
    /**
     * Passed into each RequestConfig built by both asyncSend overloads.
     */
    public int priority = 1;

    public UnifiedNetworkDelegate(Context context) {
        Setup.init(context);
    }

    @Override
    public Call asyncSend(Request request) throws RemoteException {
        try {
            RequestConfig task = new RequestConfig(request, priority, true);
            CallImpl call = new CallImpl(task);
            // The CallResult wraps the call itself, so the call receives its own request's
            // results, and the handle returned by submission is stored on it.
            call.setHandle(submitTask(task, new CallResult(call, null, null)));
            return call;
        } catch (Exception e) {
            ALog.e("anet.UnifiedNetworkDelegate", "asyncSend failed", request.url, e);
            // Only the message crosses the binder, and the cause appears only in the log.
            throw new RemoteException(e.getMessage());
        }
    }

    @Override
    public RequestHandle asyncSend(Request request, Callback callback) throws RemoteException {
        try {
            return submitTask(new RequestConfig(request, priority, false), callback);
        } catch (Exception e) {
            ALog.e("anet.UnifiedNetworkDelegate", "asyncSend failed", request.url, e);
            throw new RemoteException(e.getMessage());
        }
    }

    public final RequestHandle submitTask(RequestConfig task, Callback callback) throws RemoteException {
        return new FutureCall(new RequestSubmitter(task, new CallbackWrapper(callback, task)).submit());
    }

    @Override
    public Response syncSend(Request request) throws RemoteException {
        return doSyncSend(request);
    }

    // Runs the request through asyncSend and collects the whole body into the response
    public final Response doSyncSend(Request request) {
        Response response = new Response();
        try {
            CallImpl call = (CallImpl) asyncSend(request);
            ResponseBody body = call.getBody();
            if (body != null) {
                // The output buffer is presized from the reported body length, or 1024 bytes when
                // that length is zero or negative.
                ByteArrayOutputStream bos = new ByteArrayOutputStream(body.length() > 0 ? body.length() : 1024);
                // A 2048-byte scratch array; the loop reads until -1 and appends only the readLen
                // bytes actually filled.
                ByteArray cacheArray = a_2.a_3.a.a(2048);
                byte[] buffers = cacheArray.getBuffer();
                int readLen;
                while ((readLen = body.read(buffers)) != -1) {
                    bos.write(buffers, 0, readLen);
                }
                response.setBody(bos.toByteArray());
            }

            int statusCode = call.getCode();
            // A negative code marks a failed call, so any body read above is dropped and headers
            // are not copied.
            if (statusCode < 0) {
                response.setBody(null);
            } else {
                response.setHeaders(call.getHeaders());
            }

            response.setStatusCode(statusCode);
            response.setRequestId(call.getRequestId());
        } catch (RemoteException e) {
            response.setStatusCode(RequestTask.FAILED);
            String errorDesc = e.getMessage();
            if (!TextUtils.isEmpty(errorDesc)) {
                // The message is joined to the response's request id with a '|' separator, and an
                // empty message leaves desc unset.
                response.setDesc(StringUtils.concatString(response.getRequestId(), "|", errorDesc));
            }
        } catch (Exception e) {
            // Any other failure, such as a cast or stream error, gets the fixed status -201 with
            // no description.
            response.setStatusCode(-201);
        }
        return response;
    }

}
