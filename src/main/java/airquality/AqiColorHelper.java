package airquality;

import android.content.Context;

import com.obmerel.weather.R;

/**
 * Colours each pollutant by its air-quality level (1 to 6) under the national breakpoints:
 * PM2.5, PM10, SO2, NO2 in μg/m³ (24 h), O3 in μg/m³ (1 h), CO in mg/m³.
 */
public class AqiColorHelper {
    private static final int[] LEVEL_COLORS = {R.color.aqi_level1, R.color.aqi_level2, R.color.aqi_level3,
            R.color.aqi_level4, R.color.aqi_level5, R.color.aqi_level6};

    private final float pm25;
    private final float pm10;
    private final float so2;
    private final float no2;
    private final float o3;
    private final float co;

    public AqiColorHelper(int aqi, float pm25, float pm10, float so2, float no2, float o3, float co) {
        this.pm25 = pm25;
        this.pm10 = pm10;
        this.so2 = so2;
        this.no2 = no2;
        this.o3 = o3;
        this.co = co;
    }

    public int getPm25Color(Context context) {
        return color(pm25, 35, 75, 115, 150, 250);
    }

    public int getPm10Color(Context context) {
        return color(pm10, 50, 150, 250, 350, 420);
    }

    public int getSo2Color(Context context) {
        return color(so2, 50, 150, 475, 800, 1600);
    }

    public int getNo2Color(Context context) {
        return color(no2, 40, 80, 180, 280, 565);
    }

    public int getO3Color(Context context) {
        return color(o3, 160, 200, 300, 400, 800);
    }

    public int getCoColor(Context context) {
        return color(co, 2, 4, 14, 24, 36);
    }

    /**
     * The colour of the first level whose upper bound the value does not pass.
     */
    public static int color(float value, float... bounds) {
        int level = 0;
        while (level < bounds.length && value > bounds[level]) {
            level++;
        }
        return LEVEL_COLORS[level];
    }
}
