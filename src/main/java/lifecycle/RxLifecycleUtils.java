package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Ties a subscription to a screen: it is disposed when the screen is destroyed, so no answer
 * reaches a screen that is gone.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> ObservableConverter<T, Scoped<T>> autoDispose(LifecycleOwner owner) {
        return upstream -> (onNext, onError) -> {
            Disposable disposable = upstream.subscribe(onNext, onError);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                }
            });
            return disposable;
        };
    }

    public interface Scoped<T> {
        Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError);
    }
}
