// net.dorronex.delegate.Canceler: stops a request's open connection (a CancellableRequest holds one
// while the request is on the wire).
package net.dorronex.delegate;

public interface Canceler {
    void cancel();
}
