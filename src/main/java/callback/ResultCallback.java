package callback;

import io.reactivex.functions.Consumer;

/**
 * Receives a weather API answer or its error, on the main thread.
 */
public interface ResultCallback<T> extends Consumer<T> {
}
