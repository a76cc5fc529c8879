package u797u5bfu6ceu6d7;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for a library consumer type under its hidden name, as the app writes it: RxJava's
 * Consumer.
 */
public interface u723u685u78bu77bu7d8u6eau6e0u64d_2<T> extends Consumer<T> {
}
