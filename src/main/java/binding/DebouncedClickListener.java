package binding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A click listener that drops clicks arriving while another click of any bound view is still
 * being handled in the same frame, so a double tap opens one screen, not two.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            MAIN.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
