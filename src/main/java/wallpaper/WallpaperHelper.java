/*
 * Static entry points for the live wallpaper. One opens the system's live wallpaper preview with
 * DayLiveWallPapaerService preselected, and the other clears the current wallpaper.
 */
package wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obmerel.widget.DayLiveWallPapaerService;

import java.io.IOException;

/**
 * Sets the app's live weather wallpaper through the system chooser, or clears the wallpaper.
 */
public final class WallpaperHelper {

    private WallpaperHelper() {
    }

    public static void startWallpaperPicker(Context context, Activity activity, int requestCode) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(context, DayLiveWallPapaerService.class));
        // The chooser's result comes back to the activity's onActivityResult under requestCode;
        // context only supplies the package for the component name.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void clearWallpaper(Context context) {
        try {
            WallpaperManager.getInstance(context).clear();
        } catch (IOException e) {
            // A failed clear is only logged, and the caller is not told.
            Log.e("WallpaperHelper", "clear failed: " + e);
        }
    }
}
