package wallpaper;

import android.content.Context;
import android.content.Intent;

import com.obmerel.weather.WetherApp;

/**
 * Tells the live wallpaper that the city or its weather changed (broadcast
 * WetherApp.updateStatusAction).
 */
public final class WallpaperNotifier {

    private WallpaperNotifier() {
    }

    public static void sendWallpaperBroadcast(Context context, boolean show, int type) {
        context.sendBroadcast(new Intent(WetherApp.updateStatusAction)
                .setPackage(context.getPackageName())
                .putExtra("show", show)
                .putExtra("type", type));
    }
}
