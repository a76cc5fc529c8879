// Stand-in for an Rx-like emitter under its hidden name; holds RxJava 2's emitter.
package u7d2_u671u34fu6bbu5a7;

import io.reactivex.ObservableEmitter;

public final class u67cu5d5u73bu718_2 {
    private final ObservableEmitter<Object> emitter;

    public u67cu5d5u73bu718_2(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }
}
