package aidl;

import android.os.RemoteException;

/**
 * Told once when a request ends, with its Response (negative status on failure).
 */
public interface Callback {
    void onFinished(Response response) throws RemoteException;
}
