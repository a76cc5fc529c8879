// aidl.Callback: told once when a request ends, with its Response (negative status on failure).
package aidl;

import android.os.RemoteException;

public interface Callback {
    void onFinished(Response response) throws RemoteException;
}
