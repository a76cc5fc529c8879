/*
 * Holds one request's cancellation state: the URL taken from its config, a cancelled flag, and the
 * pending Future and Canceler, each of which its cancel method stops and then clears.
 */
package net.dorronex.delegate;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import entity.RequestConfig;
import service.Stub;

public class CancellableRequest {
    public final String url;
    public final RequestConfig task;
    public volatile AtomicBoolean cancelled = new AtomicBoolean();
    public volatile Canceler canceler = null;
    public volatile Future future = null;
    public Stub stub;

    public CancellableRequest(RequestConfig task, Stub stub) {
        this.task = task;
        this.url = task.url;
        this.stub = stub;
    }

    /**
     * The field is read once into a local so a concurrent write cannot null it between check and
     * use, and clearing it makes a second call do nothing.
     */
    public void cancelFuture() {
        Future future = this.future;
        if (future != null) {
            future.cancel(true);
            this.future = null;
        }
    }

    public void cancelCall() {
        // Read once into a local, as cancelFuture does.
        Canceler canceler = this.canceler;
        if (canceler != null) {
            canceler.cancel();
            this.canceler = null;
        }
    }
}
