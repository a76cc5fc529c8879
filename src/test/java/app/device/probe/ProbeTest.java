/*
 * Robolectric tests for the probe package. A hand-built APK file checks that the signing-block
 * reader finds the block ahead of the ZIP end record and splits it into ID-value pairs. A small
 * ZIP checks native-library extraction by ABI, and an asset copy is compared byte for byte.
 * Registered dispatcher callbacks are checked against faked device settings. The default Locale
 * and TimeZone are saved per test instance and restored after each test, since one test changes
 * both.
 */
package app.device.probe;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before any test body runs, so tearDown can undo
     * the JVM-wide changes the callback test makes.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    /**
     * Encodes one ID-value pair in the signing block's layout: an 8-byte little-endian length that
     * counts the 4-byte ID plus the value, then the ID, then the value. A 3-byte value gives a
     * length of 7 and a 15-byte array.
     */
    private static byte[] pair(int id, byte[] value) {
        ByteBuffer b = ByteBuffer.allocate(12 + value.length).order(ByteOrder.LITTLE_ENDIAN);
        return b.putLong(4 + value.length).putInt(id).put(value).array();
    }

    @Test
    public void signingBlockGivesItsIdValuePairs() throws Exception {
        ByteArrayOutputStream pairs = new ByteArrayOutputStream();
        pairs.write(pair(0x7109871A, new byte[]{1, 2, 3}));
        pairs.write(pair(0x71777777, "channel-huawei".getBytes(StandardCharsets.UTF_8)));
        pairs.write(pair(0x12345678, "extra".getBytes(StandardCharsets.UTF_8)));
        // The block size counts everything after the leading size field: the pairs, the trailing
        // 8-byte size copy and the 16-byte magic. The three pairs take 15 + 26 + 17 = 58 bytes, so
        // the size is 82.
        long blockSize = pairs.size() + 8 + 16;
        // The layout is 64 zero bytes of entry data, the leading size field, the block, then a
        // 22-byte end record: 64 + 8 + 82 + 22 = 176 bytes.
        ByteBuffer apk = ByteBuffer.allocate(64 + 8 + (int) blockSize + 22).order(ByteOrder.LITTLE_ENDIAN);
        apk.put(new byte[64]).putLong(blockSize).put(pairs.toByteArray()).putLong(blockSize)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The end record below names this offset, 154, as the start of the central directory. The
        // block ends right before it, and the assertion expects the reader to report the block's
        // start at 64.
        int centralDir = apk.position();
        // End record fields in ZIP order: the signature, four 2-byte disk and entry counts left at
        // zero, a 4-byte directory size of zero, the 4-byte directory offset, and a 2-byte comment
        // length of zero, so no comment follows.
        apk.putInt(0x06054B50).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putShort((short) 0).putInt(0).putInt(centralDir).putShort((short) 0);
        File file = new File(app.getCacheDir(), "signed.apk");
        Files.write(file.toPath(), apk.array());

        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            ApkCommentParser.Pair<ByteBuffer, Long> found = ApkCommentParser.findEocd(raf.getChannel());
            assertEquals(Long.valueOf(64), found.second);
            Map<Integer, ByteBuffer> map = ApkCommentParser.parseIdValuePairs(found.getFirst());
            // Key order must match the order the pairs were written, so the returned map has to
            // keep insertion order.
            assertEquals(Arrays.asList(0x7109871A, 0x71777777, 0x12345678), Arrays.asList(map.keySet().toArray()));
            assertEquals("channel-huawei", StandardCharsets.UTF_8.decode(map.get(0x71777777)).toString());
            assertEquals("extra", StandardCharsets.UTF_8.decode(map.get(0x12345678)).toString());
        }
        // An empty path yields null rather than an empty result.
        assertNull(ApkCommentParser.readComments(""));
        // The file's open mode is a hidden string: with the stand-in readComments stops there.
        assertTrue(ApkCommentParser.readComments(file.getPath()).isEmpty());
    }

    @Test
    public void extractsLibraryFromApk() throws Exception {
        byte[] lib = "\177ELF-probe-library".getBytes(StandardCharsets.US_ASCII);
        File apk = new File(app.getCacheDir(), "base.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String abi : new String[]{"arm64-v8a", "x86"}) {
                zip.putNextEntry(new ZipEntry("lib/" + abi + "/libprobe.so"));
                zip.write(lib);
                zip.closeEntry();
            }
        }
        // Points the application at the test ZIP, so the extractor reads its libraries from that
        // file as the installed package.
        app.getApplicationInfo().sourceDir = apk.getPath();
        File dest = new File(app.getFilesDir(), "libprobe.so");
        // armeabi-v7a has no entry in the ZIP, so only the x86 entry can supply the file.
        new NativeLibExtractor().extract(app, new String[]{"armeabi-v7a", "x86"}, "libprobe.so", dest, new ExtractionLogger());
        assertArrayEquals(lib, Files.readAllBytes(dest.toPath()));
        // The written library must be both readable and executable.
        assertTrue(dest.canRead() && dest.canExecute());

        // The parent folder of this path does not exist, and extraction must then throw
        // IllegalStateException.
        File noFolder = new File(app.getFilesDir(), "missing/libprobe.so");
        assertThrows(IllegalStateException.class, () -> new NativeLibExtractor().extract(app, new String[]{"x86"}, "libprobe.so", noFolder, new ExtractionLogger()));

        // No entry matches mips, so extraction must throw LibraryNotFoundException with a message
        // that names the ABIs the ZIP does hold.
        try {
            new NativeLibExtractor().extract(app, new String[]{"mips"}, "libprobe.so", dest, new ExtractionLogger());
            fail();
        } catch (LibraryNotFoundException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("arm64-v8a") && e.getMessage().contains("x86"));
        }
    }

    @Test
    public void copiesAnAssetFileAndReportsAFolderItCannotCopy() throws Exception {
        File target = new File(app.getFilesDir(), "cfg.dat");
        // A single asset file is copied to the target path and the copy reports true.
        assertTrue(AssetCopier.copyAssets(app, "app_cfg.dat", target.getPath()));
        try (InputStream in = app.getAssets().open("app_cfg.dat")) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(target.toPath()));
        }
        // A file's path in a folder takes the hidden separator, so with the stand-in every file
        // of a folder fails, and the folder's copy must say so.
        assertFalse(AssetCopier.copyAssets(app, "", new File(app.getFilesDir(), "assets").getPath()));
    }

    /**
     * Runs the callback registered under the given key. The other three arguments are fixed at 0,
     * an empty string and null for every call here.
     */
    private static Object call(int key) throws Throwable {
        return Dispatcher.invoke(key, 0L, "", null);
    }

    /**
     * The qualifiers give a 360x640 dp screen at xhdpi, which is a density of 2, so the display
     * string below reads 720x1280 px at 320 dpi.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void registeredCallbacksAnswerDeviceValues() throws Throwable {
        // Every faked value is set before the callbacks are registered and called, and the
        // assertions below each match one of them.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        ShadowBuild.setModel("Probe-X");
        ShadowBuild.setManufacturer("ProbeCo");
        ShadowBuild.setSerial("SER42");
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        mem.totalMem = 4096; mem.availMem = 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(accel).setName("probe-accel");
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accel);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the shadow leaves the type name unset
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);

        ContextHolder.init(app);
        DeviceInfoRegistrar.register();
        AssetCopier.register();

        assertEquals("a1b2c3d4", call(0x10000001));
        assertEquals("", call(0x10000002));
        assertEquals("SER42", call(0x10000004));
        assertEquals(36, call(0x10000006).toString().length()); // one UUID per install
        // A second call must return the same value, not a fresh one.
        assertEquals(call(0x10000006), call(0x10000006));
        assertEquals("Probe-X", call(0x10000007));
        assertEquals("", call(0x10000008)); // the WifiManager service name is empty in the code
        assertEquals("ProbeCo", call(0x10000009));
        assertNull(call(0x1000000B));
        assertEquals("WIFI", call(0x1000000C));

        assertEquals(app.getResources().getConfiguration(), call(0x10001));
        long now = System.currentTimeMillis();
        // The time key must come within 5 s of the clock value read just before it.
        assertTrue(Math.abs((Long) call(0x10002) - now) < 5000);
        // The locale set above comes back as a language-region tag joined by a hyphen.
        assertEquals("zh-CN", call(0x10003));
        assertEquals("Asia/Shanghai", call(0x10004));
        assertEquals("Probe-X", ((Map<?, ?>) call(0x10005)).get("MODEL"));
        assertEquals("720x1280@320", call(0x10006));
        // The memory key returns total bytes, then available bytes, from the faked MemoryInfo.
        assertArrayEquals(new long[]{4096, 1024}, (long[]) call(0x10007));
        // The sensor key returns a list of names, and it must include the sensor added above.
        assertTrue(((List<?>) call(0x30002)).contains("probe-accel"));
        assertEquals("android/35", call(0x20001));
    }
}
