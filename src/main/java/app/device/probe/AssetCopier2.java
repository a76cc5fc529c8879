package app.device.probe;

import android.content.Context;
import android.content.res.AssetManager;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetCopier2 {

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
            new File(targetDir).mkdirs();
            for (String asset : assets) {
                if (!copyAssets(context,
                        assetPath + (String) pgla.a(16777217, 0, 0, "", new byte[0]) + asset,
                        targetDir + (String) pgla.a(16777217, 0, 0, "", new byte[0]) + asset)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            pgla.a(16777217, 0, 0, "", new byte[0]);
            return false;
        }
    }

    public static boolean copyAssetsTo(Context context, String assetPath, String targetDir) {
        return copyAssets(context, assetPath, targetDir);
    }

    public static void register() {
        Dispatcher.register(0x10001, new ConfigHandler());

        ClockHandler clockProvider = new ClockHandler();
        Dispatcher.register(0x10002, clockProvider);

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

        PlatformHook platformProvider = PlatformDetector.isAndroid() ? new AndroidPlatform() : new DefaultPlatform();
        PlatformHook.setPlatform(platformProvider);
        Dispatcher.register(0x20001, platformProvider);
        Dispatcher.register(0x20002, platformProvider);

        pgla.a(16777217, 0, 0, "", new byte[0]);
    }
}
