/*
 * Draws several custom views into bitmaps and checks that each paints its data; it also checks the
 * insets layout and the tab host's fragment switching. Views are drawn with real graphics through
 * GraphicsMode NATIVE on a dark grey background, so any other pixel colour counts as drawn. Each
 * drawing is also saved as a PNG under target/. JUnit creates the class once per test method, so
 * every test gets its own freshly built FragmentActivity.
 */
package com.obmerel.weather.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.obmerel.weather.view.aqi.RoundProgress;
import com.obmerel.weather.view.minuterain.RainChartView;
import com.obmerel.weathers.bean.WeatherTwoHoursEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnusedViewsTest {
    private final Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** Lays the view out at 400 x 200, draws it on dark grey into target/views-NAME.png, and returns the pixels. */
    private static Bitmap draw(View view, String name) throws Exception {
        // EXACTLY specs force a 400 x 200 size whatever the view asks for, so the pixel
        // coordinates used in the checks are fixed.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        view.draw(canvas);
        // FileOutputStream throws FileNotFoundException if target/ does not exist, which fails the
        // test.
        try (FileOutputStream out = new FileOutputStream("target/views-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    private static boolean drawn(Bitmap bitmap) {
        // Every second column and row is sampled, 200 x 100 = 20000 pixels. The first pixel that
        // is not exactly DKGRAY returns true, so drawing confined to odd rows or columns would go
        // unseen.
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                if (bitmap.getPixel(x, y) != Color.DKGRAY) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachViewDrawsItsData() throws Exception {
        SunRiseSetView sun = new SunRiseSetView(activity);
        sun.setSunTimes("06:30", "18:10", 0);
        assertTrue(drawn(draw(sun, "sunriseset")));
        assertEquals(100f, sun.computeY(0.49), 1f); // just before noon the sun is at the arc's top, half the height

        RoundProgress round = new RoundProgress(activity);
        round.setMax(100);
        round.setProgress(60);
        round.setProgressColor(Color.GREEN);
        Bitmap bar = draw(round, "roundprogress");
        // The point left of centre and the point near the right edge must come out in different
        // colours once 60 of 100 is drawn.
        assertNotEquals(bar.getPixel(100, 100), bar.getPixel(360, 100));

        RainChartView chart = new RainChartView(activity);
        // Gson reads three entries whose value fields are the strings 0, 1.5 and 0.5.
        List<WeatherTwoHoursEntry> hours = Arrays.asList(new Gson().fromJson("[{\"value\":\"0\"},{\"value\":\"1.5\"},{\"value\":\"0.5\"}]", WeatherTwoHoursEntry[].class));
        chart.setTwoHours(hours);
        assertTrue(drawn(draw(chart, "rainchart")));

        LineChartViewDouble line = new LineChartViewDouble(activity);
        // The paints, radii, dash unit and colours are assigned straight to the view's fields
        // before any drawing.
        line.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.textPaint.setTextSize(20);
        line.dotRadius = 4;
        line.highlightRadius = 6;
        line.dashUnit = 3;
        line.dayColor = Color.YELLOW;
        line.nightColor = Color.CYAN;
        // The -1000 at index 2 stands for a missing day, so no line may join it.
        line.setTempDay(new int[]{20, 22, -1000, 24, 21, 19});
        line.setTempNight(new int[]{10, 12, 14, 13, 11, 9});
        Bitmap lines = draw(line, "linechart");
        assertTrue(drawn(lines));
        for (int x = 0; x < 200; x++) { // the top row, left of the day after the missing one
            assertEquals("no segment runs to the missing day", Color.DKGRAY, lines.getPixel(x, 0));
        }
    }

    @Test
    public void windowInsetsReachEveryChild() {
        WindowInsetsFrameLayout layout = new WindowInsetsFrameLayout(activity);
        int[] seen = new int[1];
        for (int i = 0; i < 2; i++) {
            View child = new View(activity);
            child.setOnApplyWindowInsetsListener((v, insets) -> {
                seen[0]++;
                // Each listener consumes the insets, so a count of 2 shows the layout still hands
                // them to the second child after the first one consumed them.
                return insets.consumeSystemWindowInsets();
            });
            layout.addView(child);
        }
        layout.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(2, seen[0]);
    }

    /**
     * A fragment added by class needs a public static class with a no-argument constructor, which
     * this empty subclass provides.
     */
    public static class Page extends Fragment {
    }

    @Test
    public void tabSwitchHidesTheOldFragmentInsteadOfRemovingIt() {
        FragmentActivity host = (FragmentActivity) activity;
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        FragmentTabHost tabs = new FragmentTabHost(host);
        ((FrameLayout) host.findViewById(android.R.id.content)).addView(tabs);
        ((FrameLayout) host.findViewById(android.R.id.content)).addView(container);
        tabs.setup(host.getSupportFragmentManager(), container.getId());
        tabs.addTab(tabs.newTabSpec("weather").setIndicator("天气"), Page.class, null);
        tabs.addTab(tabs.newTabSpec("tools").setIndicator("工具"), Page.class, null);
        // Adding the first tab makes it current, so the weather fragment is already added and can
        // be found by its tag.
        Fragment weather = host.getSupportFragmentManager().findFragmentByTag("weather");

        tabs.setCurrentTabByTag("tools");
        // Switching away hides the fragment but keeps it added.
        assertTrue(weather.isHidden());
        assertTrue(weather.isAdded());
        // While suppressTabChange is set, a tab switch leaves the fragments as they are, so
        // weather stays hidden.
        tabs.suppressTabChange = true;
        tabs.setCurrentTabByTag("weather");
        assertTrue(weather.isHidden());
        tabs.suppressTabChange = false;
        // With the flag cleared, going to tools and back shows weather again.
        tabs.setCurrentTabByTag("tools");
        tabs.setCurrentTabByTag("weather");
        assertFalse(weather.isHidden());
    }
}
