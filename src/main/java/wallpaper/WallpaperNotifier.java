/*
 * Sends the wallpaper update broadcast and builds every notification through one private post
 * method. The weather notification uses the fixed "weather" channel and the id WEATHER_ID plus
 * type, so each type has one notification that a later call replaces or cancels. Plain
 * notifications take the caller's channel and id and are not ongoing.
 */
package wallpaper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.widget.UserHelper;

/**
 * Tells the live wallpaper that the city or its weather changed (broadcast
 * WetherApp.updateStatusAction), and shows the app's notifications: the weather of the current
 * city, and plain ones on a given channel.
 */
public final class WallpaperNotifier {
    public static final String WEATHER_CHANNEL = "weather";
    public static final int WEATHER_ID = 1000;

    private WallpaperNotifier() {
    }

    public static void sendWallpaperBroadcast(Context context, boolean show, int type) {
        // setPackage limits the broadcast to receivers in this app, which read the extras "show"
        // and "type".
        context.sendBroadcast(new Intent(WetherApp.updateStatusAction)
                .setPackage(context.getPackageName())
                .putExtra("show", show)
                .putExtra("type", type));
    }

    /**
     * Shows (or with show false removes) the ongoing notification of type with the current city's
     * weather.
     */
    public static void showNotification(Context context, boolean show, int type) {
        if (show) {
            // String.valueOf turns a null weather text into the text "null" instead of throwing.
            String weather = String.valueOf(UserHelper.getWeatherText(context));
            // Example: type 2 posts under id 1002, the same id that showNotification(context,
            // false, 2) cancels.
            post(context, WEATHER_CHANNEL, WEATHER_ID + type, context.getString(R.string.app_name), weather, true);
        } else {
            cancelNotification(context, WEATHER_ID + type);
        }
    }

    public static void showNotification(Context context, String channelId, int id, String title, String content) {
        post(context, channelId, id, title, content, false);
    }

    public static void cancelNotification(Context context, int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    private static void post(Context context, String channelId, int id, String title, String content, boolean ongoing) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 a notification needs a channel. Creating a channel id that already
            // exists does not add a second channel, so this step runs on every post, and the id
            // doubles as the channel's visible name.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, channelId);
        } else {
            // Before Android 8.0 there are no channels, and channelId goes unused.
            builder = new Notification.Builder(context);
        }
        // Posting under an id that is already showing replaces that notification.
        manager.notify(id, builder.setSmallIcon(R.drawable.icon).setContentTitle(title).setContentText(content)
                .setOngoing(ongoing).build());
    }
}
