package binding;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a click coming within 300 ms of the last click it handled, so a
 * double tap opens one screen, not two.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final long INTERVAL_MS = 300;

    private long lastClick = -INTERVAL_MS;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick >= INTERVAL_MS) {
            lastClick = now;
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
