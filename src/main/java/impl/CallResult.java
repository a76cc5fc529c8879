package impl;

import android.os.Handler;
import android.os.RemoteException;

import aidl.Callback;
import aidl.Response;
import anet.channel.util.ALog;

/**
 * The Callback behind a CallImpl: stores the Response in the call, then passes it on to an optional
 * next Callback, on the given Handler's thread when there is one.
 */
public class CallResult implements Callback {
    private final CallImpl call;
    private final Callback next;
    private final Handler handler;

    public CallResult(CallImpl call, Callback next, Handler handler) {
        this.call = call;
        this.next = next;
        this.handler = handler;
    }

    @Override
    public void onFinished(Response response) throws RemoteException {
        call.finish(response);
        if (next == null) {
            return;
        }
        if (handler == null) {
            next.onFinished(response);
            return;
        }
        handler.post(() -> {
            try {
                next.onFinished(response);
            } catch (RemoteException e) {
                ALog.e("anet.CallResult", "callback failed", response.getRequestId(), e);
            }
        });
    }
}
