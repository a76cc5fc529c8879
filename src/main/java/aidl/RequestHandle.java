package aidl;

import android.os.RemoteException;

/**
 * The handle of a submitted request, to cancel it.
 */
public interface RequestHandle {
    /** Cancels the request; false when it had already finished. */
    boolean cancel() throws RemoteException;
}
