/*
 * Renders the days of a month calendar, showing forecast data on the days that have it. The
 * forecast list is read once from the app's weather data when the view is built. Each day's date,
 * formatted by DateUtil, is compared with every entry's date: a match draws the label, a
 * temperature pair and a weather icon, while other days get only a grey label.
 */
package com.obmerel.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weathers.bean.WeatherForecastEntry;
import com.haibin.calendarview.MonthView;

import java.util.List;

import u686u31cu757u64fu7fau5a5u68e.u636u758u7f5u320u5dau784u620_2;

import weatherutil.WeatherUtil;

import util.DateUtil;

/**
 * 类描述：简单的MonthView
 */
public class CustomMonthView extends MonthView {
    public List<WeatherForecastEntry> forecastList;

    public Paint schemePaint;

    public CustomMonthView(Context context) {
        super(context);
        schemePaint = new Paint();
        schemePaint.setColor(0xFF489DFF);
        schemePaint.setAntiAlias(true);
        schemePaint.setTextAlign(Paint.Align.CENTER);

        // Fetched once here, not on each draw; a null or empty list makes every day a plain one.
        forecastList = WetherApp.getInstance().weatherData.getForecast();
    }

    @Override
    public void ټוܻܘ() {
        schemePaint.setTextSize(ܣڅދݻߘٍ۪۠.getTextSize());
    }

    @Override
    public void ߓע̮߭ۧ(Canvas canvas, u636u758u7f5u320u5dau784u620_2 calendar, int x, int y) {

    }

    @Override
    public boolean ܪځٓپߞ(Canvas canvas, u636u758u7f5u320u5dau784u620_2 calendar, int x, int y, boolean hasScheme) {
        // Fills a rectangle from x,y whose right and bottom add the two inherited values to x and
        // y, then returns true.
        canvas.drawRect(new Rect(x,y,x+ٷ̛ܻ݂ر߉,y + ܪځٓپߞ), ޙ̪݂ٜ֩ظ);
        return true;
    }


    @Override
    public void ݒڒ͖֫֒ػ̤ܿߠ() {
        super.ݒڒ͖֫֒ػ̤ܿߠ();
        ـܱٱڨ.setColor(0xFF037BF9);
        ڳہֱ.setColor(0xFF037BF9);
    }

    @Override
    public void ٷ̛ܻ݂ر߉(Canvas canvas, u636u758u7f5u320u5dau784u620_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + ٷ̛ܻ݂ر߉ / 2;
        int top = y - ܪځٓپߞ / 5;
        int scheme = y - ܪځٓپߞ / 6;

        String week = String.valueOf(calendar.ڷڢܳޥ());
        if (calendar.ـܱٱڨ()) {
            week = "今天";
        }
        if (forecastList != null && forecastList.size() > 0) {
            String calendarDate = DateUtil.formatDate(calendar.toString());
            for (WeatherForecastEntry entry : forecastList) {
                // The first matching entry wins and returns, so later duplicates for the same date
                // are never drawn.
                if (calendarDate.equals(entry.getDate())) {
                    // 有天气预报的日期
                    ݣܳڕب֡ݱݒܸ.setColor(getResources().getColor(R.color.month_forecast_text));
                    ޡ֤ߊݎ.setColor(getResources().getColor(R.color.month_temp_text));

                    canvas.drawText(week, cx, ݘدںݻ̙ضߕ + top, ݣܳڕب֡ݱݒܸ);
                    // Shown as tem1°/tem2°, e.g. 25°/18° for an entry holding 25 and 18, a third
                    // of ܪځٓپߞ below y.
                    canvas.drawText(entry.getTem1() + "°/" + entry.getTem2() + "°", cx, ݘدںݻ̙ضߕ + y + ܪځٓپߞ / 3, ޡ֤ߊݎ);
                    int weatherIconId = WeatherUtil.getWeatherIconRes(entry.getWeaImg(),true);
                    Drawable icon = getResources().getDrawable(weatherIconId);
                    // The icon is a square a third of ٷ̛ܻ݂ر߉ on each side, starting a third of it
                    // in from x and 0.45 of ܪځٓپߞ below y.
                    icon.setBounds(x + ٷ̛ܻ݂ر߉ / 3, (int) (y + ܪځٓپߞ * 0.45), x + ٷ̛ܻ݂ر߉ / 3 + ٷ̛ܻ݂ر߉ / 3, (int) (y + ܪځٓپߞ * 0.45 + ٷ̛ܻ݂ر߉ / 3));
                    icon.draw(canvas);
                    return;
                }
            }
        }
        // 普通日期
        ܙڅݐ̱ڄ.setColor(0xFFCECECE);
        canvas.drawText(week, cx, ݘدںݻ̙ضߕ + scheme, ܙڅݐ̱ڄ);
    }
}
