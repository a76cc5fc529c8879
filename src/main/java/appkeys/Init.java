package appkeys;

import android.app.Application;
import android.util.Log;

/**
 * App-wide setup that runs after the key check and the ad config, before the SDKs start.
 */
public final class Init {

    private Init() {
    }

    public static void init(Application application) {
        Log.i("Init", application.getPackageName() + " key ready: " + Keys.key.length + " bytes");
    }
}
