/*
 * Resolves one location per startLocate call and passes it to the callback by provider. Cached
 * fixes are tried first; only when both are missing does startLocate register one shared listener
 * with each enabled provider and post a timeout on the main-thread handler. Whichever comes first,
 * a fix or the timeout, removes the listener, and a fix also cancels the pending timeout.
 */
package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Finds the device once: the last known GPS fix, else the last network fix, else the next fix
 * of either within 10 seconds. A GPS fix goes to onGpsLocation, a network (address-level) fix to
 * onAddressLocation; no fix gives onGpsLocation(null).
 */
public class LocationHelper {
    public static final long TIMEOUT_MS = 10_000;

    private final LocationManager manager;
    private final LocationCallback callback;
    /**
     * Bound to the main looper, the same looper the updates are requested on, so the timeout and
     * onLocationChanged run one after the other and never at the same time.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface LocationCallback {
        void onGpsLocation(Location location);

        void onAddressLocation(Location location);
    }

    public LocationHelper(Context context, LocationCallback callback) {
        // Taking the application context means the helper keeps no reference to a passed-in
        // activity.
        this.manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    public void startLocate() {
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // A cached GPS fix wins over a cached network fix. Either one returns at once, with no
            // updates requested and no timeout posted.
            if (gps != null || network != null) {
                deliver(gps != null ? gps : network);
                return;
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // The first fix from either provider unregisters the shared listener from both
                    // providers and cancels the timeout, so the timeout's onGpsLocation(null) does
                    // not follow a delivered fix.
                    manager.removeUpdates(this);
                    handler.removeCallbacksAndMessages(null);
                    deliver(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // A disabled provider is skipped. With neither provider enabled, nothing is requested
            // and the caller gets only the timeout's null after TIMEOUT_MS.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
                }
            }
            handler.postDelayed(() -> {
                manager.removeUpdates(listener);
                callback.onGpsLocation(null);
            }, TIMEOUT_MS);
        } catch (SecurityException e) {
            // Without location permission the caller gets null right away instead of after the
            // timeout.
            callback.onGpsLocation(null);
        }
    }

    private void deliver(Location location) {
        // Only a fix whose provider is the network provider counts as address-level; any other
        // provider name, GPS included, goes to onGpsLocation.
        if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider())) {
            callback.onAddressLocation(location);
        } else {
            callback.onGpsLocation(location);
        }
    }
}
