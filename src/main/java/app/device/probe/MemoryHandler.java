/*
 * Answers a probe key with the device's total and free memory, read through the context held by
 * ContextHolder; the handle, name and argument are ignored.
 */
package app.device.probe;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Probe handler: answers the device memory as long[]{totalMem, availMem} in bytes.
 */
public final class MemoryHandler extends Dispatcher.Callback {
    @Override
    public Object invoke(long handle, String name, Object argument) {
        ActivityManager am = (ActivityManager) ContextHolder.getInstance().getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place rather than returning one.
        am.getMemoryInfo(info);
        return new long[]{info.totalMem, info.availMem};
    }
}
