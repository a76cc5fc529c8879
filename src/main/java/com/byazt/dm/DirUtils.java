package com.byazt.dm;

import android.content.Context;

import java.io.File;

/**
 * The SDK's data directory: a folder inside the app's own files dir.
 */
public final class DirUtils {
    private DirUtils() {
    }

    /** The app's private folder for this SDK's data, created when missing. */
    public static File getBaseDir(Context context) {
        File dir = new File(context.getFilesDir(), "dm");
        dir.mkdirs();
        return dir;
    }
}
