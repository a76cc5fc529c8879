/*
 * Renders the live wallpaper with real graphics into one shared 270 x 480 bitmap. A proxy
 * SurfaceHolder gives the engine a canvas on that bitmap, store writes the weather and sun times,
 * startEngine creates the service and engine and hands over the holder, and frame draws frames and
 * copies the pixels. Scenes are compared by their middle pixel. One test changes the stored
 * weather under a running engine, and another checks where a Light's matrix places it after it is
 * given an anchor.
 */
package wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import android.graphics.Matrix;
import android.graphics.Point;

import com.google.gson.Gson;
import com.obmerel.weathers.bean.WeatherResponseData;
import com.obmerel.weatheranim.finenight.Light;
import com.obmerel.widget.DayLiveWallPapaerService;
import com.obmerel.widget.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import anim.Anchor;
import app.citydb.CityWeatherDao;
import app.weather.layers.WeatherWallpaper;
import weather.WeatherRepo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/**
 * Starts the live wallpaper service, draws its frames into a Bitmap for each weather scene and
 * writes one PNG per scene into target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every frame, PNG and comparison in this class reads this one bitmap, so each draw overwrites
     * the last.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(270, 480, Bitmap.Config.ARGB_8888);

    /** A surface holder whose canvas draws on the test's bitmap. */
    private final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "lockCanvas":
                        return new Canvas(bitmap);
                    case "getSurfaceFrame":
                        return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    default:
                        // All other calls get null, which suits void and object results; a method
                        // with a primitive return type would throw NullPointerException from the
                        // proxy.
                        return null;
                }
            });

    /** Stores the weather as the weather screen does after a load of the current city. */
    private void store(String weather, String sunrise, String sunset) {
        // 北京 with code 101010100 is made the current city before its weather is saved.
        new UserHelper(context).update("北京", "101010100");
        // The JSON is built by concatenation, so the weather and sun-time strings must contain no
        // quotes.
        WeatherResponseData data = new Gson().fromJson("{\"condition\":{\"wea\":\"" + weather
                + "\",\"sunrise\":\"" + sunrise + "\",\"sunset\":\"" + sunset + "\"}}", WeatherResponseData.class);
        WeatherRepo.saveWeather(context, CityWeatherDao.getInstance(context), data, "北京");
        // Reading the text back through UserHelper confirms the save took effect before any engine
        // starts.
        assertEquals(weather, UserHelper.getWeatherText(context));
    }

    private DayLiveWallPapaerService.DayLiveEngine startEngine() {
        DayLiveWallPapaerService service = Robolectric.setupService(DayLiveWallPapaerService.class);
        DayLiveWallPapaerService.DayLiveEngine engine = (DayLiveWallPapaerService.DayLiveEngine) service.onCreateEngine();
        engine.view.setSurfaceHolder(holder);
        // surfaceCreated is called by hand with the proxy holder, since no real surface exists.
        engine.view.surfaceCreated(holder);
        return engine;
    }

    private int[] frame(DayLiveWallPapaerService.DayLiveEngine engine, int count) {
        for (int i = 0; i < count; i++) {
            engine.view.draw();
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // A new array is made on each call, so two calls give independent snapshots of the bitmap.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private void png(String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream("target/wallpaper-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Draws 40 frames of the stored weather, checks that it moves (snow is still), and saves it. */
    private int[] scene(String name, String weather, String sunrise, String sunset) throws Exception {
        store(weather, sunrise, sunset);
        DayLiveWallPapaerService.DayLiveEngine engine = startEngine();
        int[] first = frame(engine, 20);
        int[] later = frame(engine, 20);
        // For snow the two snapshots must be identical; for every other scene they must differ
        // after 20 more frames.
        assertEquals(!"snow".equals(name), !Arrays.equals(first, later));
        // 0 is fully transparent black, so the top-left pixel must have been painted.
        assertNotEquals(0, later[0]);
        png(name);
        return later;
    }

    @Test
    public void eachWeatherDrawsItsOwnScene() throws Exception {
        // Day and night differ only in sunrise, empty against 24:00, with sunset 24:00 in both.
        int[] day = scene("day", "晴", "", "24:00");
        int[] night = scene("night", "晴", "24:00", "24:00");
        int[] rain = scene("rain", "小雨", "", "24:00");
        int[] haze = scene("haze", "霾", "", "24:00");
        int[] cloudy = scene("cloudy", "多云", "", "24:00");
        int[] snow = scene("snow", "大雪", "", "24:00");
        int[][] all = {day, night, rain, haze, cloudy, snow};
        for (int i = 0; i < all.length; i++) {
            for (int j = i + 1; j < all.length; j++) {
                // The middle index, 270 × 480 / 2 = 64800, is row 240, column 0, and each of the
                // 15 pairs of scenes must differ there.
                assertNotEquals(all[i][all[i].length / 2], all[j][all[j].length / 2]);
            }
        }
        // WeatherWallpaper, a scene that nothing in the app creates, draws a frame as well.
        new WeatherWallpaper(holder, context).draw();
        png("weatherwallpaper");
        // Pixel (0, 240) is the same middle point, so WeatherWallpaper's frame must differ from
        // the snow scene there.
        assertNotEquals(snow[snow.length / 2], bitmap.getPixel(0, bitmap.getHeight() / 2));
    }

    @Test
    public void aLightGivenANewAnchorIsPlacedThereAfresh() {
        Light light = new Light(context);
        Canvas canvas = new Canvas(bitmap);
        // The first draw places the light with no anchor; the second must move it to the anchor's
        // point (200, 300) rather than keep its first position.
        light.draw(canvas, 270, 480); // placed without an anchor
        light.setAnchor(new Anchor() {
            public Point getPoint(int index) {
                return new Point(200, 300);
            }

            public float getScaleX() {
                return 1;
            }

            public float getScaleY() {
                return 1;
            }
        });
        light.draw(canvas, 270, 480);
        float[] values = new float[9];
        light.matrix.getValues(values);
        assertEquals(light.x, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(light.y, values[Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    public void aChangeOfTheStoredWeatherChangesTheScene() {
        store("晴", "", "24:00");
        // The same engine keeps running while the stored weather changes, so the new scene must
        // appear without a restart.
        DayLiveWallPapaerService.DayLiveEngine engine = startEngine();
        int[] fine = frame(engine, 5);
        store("小雨", "", "24:00");
        // The renderer reads the stored weather again every 1002 frames.
        int[] rain = frame(engine, 1002);
        assertFalse(Arrays.equals(fine, rain));
        // After the reread, the renderer's weatherType is 5, the value that follows from the rain
        // just stored.
        assertEquals(5, engine.view.render.weatherType);
    }
}
