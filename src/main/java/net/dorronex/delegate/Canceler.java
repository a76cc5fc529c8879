package net.dorronex.delegate;

/**
 * Stops a request's open connection (a CancellableRequest holds one while the request is on the
 * wire).
 */
public interface Canceler {
    void cancel();
}
