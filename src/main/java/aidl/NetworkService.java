package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The network service's binder interface (send a request, get a Call, a handle or the whole
 * Response), with Stub, the abstract Binder that a service implements and hands out.
 */
public interface NetworkService extends IInterface {
    /** Starts the request; the Call's getters wait for its answer. */
    Call asyncSend(Request request) throws RemoteException;

    /** Starts the request; callback gets the Response once, with a negative status on failure. */
    RequestHandle asyncSend(Request request, Callback callback) throws RemoteException;

    /** Sends the request and waits for the whole Response. */
    Response syncSend(Request request) throws RemoteException;

    abstract class Stub extends Binder implements NetworkService {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
