/*
 * The helpers keep no state of their own. settle works on the main looper, pull on the view it is
 * given, and locateAt on the application's shadowed location service. Tests therefore call
 * locateAt before their activity starts.
 */
package testutil;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do to the device: let time pass on the main looper, with time for the weather
 * server's answers, pull a view down, and set its location.
 */
public final class Device {

    private Device() {
    }

    public static void settle(long ms) {
        // Time passes in 100 ms steps, rounded up: settle(150) runs two steps, 200 ms of looper
        // time, and each step sleeps 20 ms of real time so background threads can answer and post
        // back. Zero or less does nothing.
        for (long waited = 0; waited < ms; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A finger drawn 600 px down the view and lifted. */
    public static void pull(View view) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Down at y = 50, then twelve moves 50 px and 16 ms apart reach y = 650, where the finger
        // lifts at 208 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int i = 1; i <= 12; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x, 50 + i * 50, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 208, MotionEvent.ACTION_UP, x, 650, 0));
    }

    public static void locateAt(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The permission is granted and GPS enabled before the last known fix is set, so a read of
        // the last known GPS location returns this fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
