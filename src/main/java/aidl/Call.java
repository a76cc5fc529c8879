package aidl;

import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * A request in flight; its getters wait for the answer and throw RemoteException (with the
 * failure's message) when the request failed or was cancelled.
 */
public interface Call {
    int getCode() throws RemoteException;

    Map<String, List<String>> getHeaders() throws RemoteException;

    /** The body, or null when the answer has none. */
    ResponseBody getBody() throws RemoteException;

    String getRequestId();

    /** Stops the request; false when it had already finished. */
    boolean cancel() throws RemoteException;
}
