// Stand-in for an Rx-like Observable factory under its hidden name; hands on to RxJava 2.
package u7d2_u671u34fu6bbu5a7;

import io.reactivex.Observable;

public final class u799u32au5a9u742u65cu638_2 {
    private u799u32au5a9u742u65cu638_2() {
    }

    public static Observable<Object> create(OnSubscribe source) {
        return Observable.create(emitter -> source.subscribe(new u67cu5d5u73bu718_2(emitter)));
    }

    public interface OnSubscribe {
        void subscribe(u67cu5d5u73bu718_2 emitter) throws Exception;
    }
}
