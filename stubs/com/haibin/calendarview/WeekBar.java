// Stands in for com.haibin.calendarview.WeekBar of the com.haibin:calendarview library.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import u686u31cu757u64fu7fau5a5u68e.u636u758u7f5u320u5dau784u620_2;

/**
 * The row of 7 weekday labels above the month grid. Subclasses inflate their own 7 TextViews in
 * their constructor; the plain bar creates them itself the first time the week start is set.
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Called by CalendarView with the week start (1 = Sunday first, 2 = Monday first,
     * 7 = Saturday first) so the bar can label its columns.
     */
    protected void ڷڢܳޥ(int weekStart) {
        if (getChildCount() == 0) {
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    getResources().getDisplayMetrics());
            for (int i = 0; i < 7; i++) {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, pad, 0, pad);
                tv.setTextColor(Color.DKGRAY);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < getChildCount() && i < 7; i++) {
            if (getChildAt(i) instanceof TextView) {
                // Calendar day-of-week numbers run 1 (Sunday) .. 7 (Saturday).
                int dow = (weekStart - 1 + i) % 7 + 1;
                ((TextView) getChildAt(i)).setText(names[dow]);
            }
        }
    }

    /** Called when a day is selected (isClick false when selected by code). Marks its column. */
    protected void ܝؗة̱̅ں݆̅ؼ(u636u758u7f5u320u5dau784u620_2 calendar, int weekStart,
            boolean isClick) {
        int index = ضݘߵ̠ךބؠ(calendar, weekStart);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * Column (0-6) of the given day for the given week start, e.g. a Sunday is column 0 when
     * weekStart is 1 and column 6 when weekStart is 2.
     */
    protected int ضݘߵ̠ךބؠ(u636u758u7f5u320u5dau784u620_2 calendar, int weekStart) {
        return columnOf(calendar.getWeekDay(), weekStart);
    }

    /** Column (0-6) of a Calendar day-of-week (1 = Sunday) for the given week start. */
    static int columnOf(int dayOfWeek, int weekStart) {
        int start = weekStart < Calendar.SUNDAY || weekStart > Calendar.SATURDAY
                ? Calendar.SUNDAY : weekStart;
        return (dayOfWeek - start + 7) % 7;
    }
}
