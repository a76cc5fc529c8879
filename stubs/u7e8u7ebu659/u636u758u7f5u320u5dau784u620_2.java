// Stand-in for an Rx-like scheduler holder under its hidden name; hands out RxJava 2's io scheduler.
package u7e8u7ebu659;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class u636u758u7f5u320u5dau784u620_2 {
    private u636u758u7f5u320u5dau784u620_2() {
    }

    public static Scheduler ݒڒ͖֫֒ػ̤ܿߠ() {
        return Schedulers.io();
    }
}
