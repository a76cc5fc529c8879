package impl;

import java.util.concurrent.Future;

import aidl.RequestHandle;

/**
 * The RequestHandle of a submitted request, cancelling it through its Future.
 */
public class FutureCall implements RequestHandle {
    private final Future<?> future;

    public FutureCall(Future<?> future) {
        this.future = future;
    }

    @Override
    public boolean cancel() {
        return future.cancel(true);
    }
}
