/*
 * Copies one named asset into a file under the base directory and returns a status code.
 * copyAssets copies a whole asset tree to a target path by recursion, and copyAssetsTo only
 * forwards to it. register binds handler instances to integer keys in Dispatcher, and selects a
 * platform implementation before binding it.
 */
package app.device.probe;

import android.content.Context;
import android.content.res.AssetManager;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetCopier {
    public static final String assetName = (String) pgla.a(0x1000001, 0, 0L, "", new byte[0]);

    /**
     * Returns 0 when a non-empty asset was written and the file exists afterward. Returns 3 when
     * the asset had no bytes. Otherwise it returns failureCode, which is 2 if an old file was
     * deleted first, or 255 if not. Example: an existing file is deleted and the copy then throws,
     * so the method returns 2.
     */
    public static int copyAsset(Context context) {
        int result = 3;
        int failureCode = 255;
        ByteArrayOutputStream byteArrayOutputStream = null;
        InputStream inputStream = null;
        copy: {
            String path;
            try {
                path = com.byazt.dm.DirUtils.getBaseDir(context).getAbsolutePath() + (String) pgla.a(0x1000001, 0, 0L, "", new byte[0]) + assetName;
                File file = new File(path);
                if (file.exists()) {
                    failureCode = 2;
                    file.delete();
                }
                inputStream = context.getResources().getAssets().open(assetName);
            }
            catch (Throwable throwable) {
                // A failure before the asset is open skips the copy and goes to the cleanup block,
                // which returns failureCode.
                break copy;
            }
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                // The whole asset is buffered in memory before any byte is written to the file.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer, 0, 4096)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                }
                if (byteArrayOutputStream.size() > 0) {
                    // An empty asset still creates an empty file, but the result stays 3.
                    result = new File(path).exists() ? 0 : failureCode;
                }
            }
            catch (Throwable throwable) {
                break copy;
            }
            try {
                inputStream.close();
            }
            catch (Throwable throwable) {
            }
            try {
                byteArrayOutputStream.close();
            }
            catch (Throwable throwable) {
            }
            return result;
        }
        // The finally block closes whichever streams were opened, even if the call before it
        // throws.
        try {
            pgla.a(0x1000001, 0, 0L, "", new byte[0]);
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (Throwable throwable) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                }
                catch (Throwable throwable) {
                }
            }
        }
        return failureCode;
    }

    /**
     * Returns true only when every file under assetPath was copied. The recursion stops at the
     * first failing child and returns false.
     */
    public static boolean copyAssets(Context context, String assetPath, String targetDir) {
        try {
            AssetManager am = context.getAssets();
            String[] assets = am.list(assetPath);
            if (assets.length <= 0) {
                // An empty listing is a file, copied to targetDir; an empty folder fails to open
                // and counts as a failure in the catch below.
                try (InputStream in = am.open(assetPath); OutputStream out = new FileOutputStream(targetDir)) {
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                return true;
            }
            // The return value of mkdirs is not checked, so a directory that cannot be created
            // only fails later, when a child file is opened.
            new File(targetDir).mkdirs();
            for (String asset : assets) {
                if (!copyAssets(context,
                        assetPath + (String) pgla.a(0x1000001, 0, 0, "", new byte[0]) + asset,
                        targetDir + (String) pgla.a(0x1000001, 0, 0, "", new byte[0]) + asset)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            pgla.a(0x1000001, 0, 0, "", new byte[0]);
            return false;
        }
    }

    public static boolean copyAssetsTo(Context context, String assetPath, String targetDir) {
        return copyAssets(context, assetPath, targetDir);
    }

    /**
     * Each key from 0x10001 to 0x10007 gets its own handler instance.
     */
    public static void register() {
        Dispatcher.register(0x10001, new ConfigHandler());

        Dispatcher.register(0x10002, new ClockHandler());

        Dispatcher.register(0x10003, new LocaleHandler());

        Dispatcher.register(0x10004, new TimezoneHandler());

        Dispatcher.register(0x10005, new BuildHandler());

        Dispatcher.register(0x10006, new ScreenHandler());

        Dispatcher.register(0x10007, new MemoryHandler());

        // One handler serves all three keys.
        SensorHandler sensorProvider = new SensorHandler();
        Dispatcher.register(0x30001, sensorProvider);
        Dispatcher.register(0x30002, sensorProvider);
        Dispatcher.register(0x30003, sensorProvider);

        // The platform is stored through PlatformHook.setPlatform before the same instance is
        // registered under two keys.
        PlatformHook platformProvider = PlatformDetector.isAndroid() ? new AndroidPlatform() : new DefaultPlatform();
        PlatformHook.setPlatform(platformProvider);
        Dispatcher.register(0x20001, platformProvider);
        Dispatcher.register(0x20002, platformProvider);

        pgla.a(0x1000001, 0, 0, "", new byte[0]);
    }
}
