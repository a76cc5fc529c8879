/*
 * Caches the app's version name and code from the package manager in static volatile fields. It
 * also looks up an activity by reflection: it loads a class, calls a static no-argument method,
 * and reads a map field from the result. It then returns the activity field of the first record
 * whose boolean flag field is false, or null on an empty map or any failure.
 */
package app.device.probe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.util.Map;

public final class AppInfoUtils {
    public static volatile String versionName = "";
    public static volatile int versionCode = -1;

    public static String getVersionName(Context context) {
        try {
            // This is a reference comparison against the initial literal, so only the initial
            // value triggers the lookup. A failed lookup leaves the value unchanged, so the lookup
            // is tried again on the next call.
            if (versionName == "") {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
        }
        catch (Throwable throwable) {
        }
        return versionName;
    }

    @SuppressLint(value = {"PrivateApi"})
    public static Activity findTopActivity() {
        try {
            Class<?> targetClass = Class.forName((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[0]));
            Object instance = targetClass.getMethod((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[0])).invoke(null);
            Field field = targetClass.getDeclaredField((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[0]));
            field.setAccessible(true);
            Map records = (ArrayMap) field.get(instance);
            if (records.size() <= 0) {
                return null;
            }
            // The records are visited in map order, and the first record with a false flag wins.
            for (Object record : records.values()) {
                Class<?> recordClass = record.getClass();
                Field flagField = recordClass.getDeclaredField((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[0]));
                flagField.setAccessible(true);
                if (!flagField.getBoolean(record)) {
                    Field activityField = recordClass.getDeclaredField((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[0]));
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
            }
        }
        catch (Exception exception) {
            // The exception is handed to this call and the method falls through to return null.
            com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[0]);
        }
        return null;
    }

    public static int getVersionCode(Context context) {
        // Any value of 0 or below, including a failed lookup, causes the lookup to run again on
        // the next call.
        if (versionCode <= 0) {
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            }
            catch (Throwable throwable) {
            }
        }
        return versionCode;
    }
}
