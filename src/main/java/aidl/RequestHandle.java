// aidl.RequestHandle: the handle of a submitted request, to cancel it.
package aidl;

import android.os.RemoteException;

public interface RequestHandle {
    /** Cancels the request; false when it had already finished. */
    boolean cancel() throws RemoteException;
}
