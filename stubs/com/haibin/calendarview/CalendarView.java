// Stands in for com.haibin.calendarview.CalendarView of the com.haibin:calendarview library.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Calendar;

import calendar.CalendarDay;
import u686u31cu757u64fu7fau5a5u68e.u636u758u7f5u320u5dau784u620_2;

/**
 * A month calendar: a week bar on top and one month grid below it, paged one month at a time
 * with scrollToPre / scrollToNext. The bar and grid classes come from the XML attributes
 * app:week_bar_view and app:month_view (full class names with a (Context) constructor).
 */
public class CalendarView extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    /** Receives day selections. */
    public interface OnCalendarSelectListener {
        /** A day outside the range set with setRange was tapped. */
        void onCalendarOutOfRange(CalendarDay calendar);

        /** A day was selected, by a tap (isClick true) or by code (isClick false). */
        void onCalendarSelect(CalendarDay calendar, boolean isClick);
    }

    private final WeekBar weekBar;
    private final MonthView monthView;
    private final int weekStart = Calendar.SUNDAY;

    private CalendarDay minDay = new CalendarDay(1971, 1, 1);
    private CalendarDay maxDay = new CalendarDay(2100, 12, 31);
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekBar = create(context, attrValue(context, attrs, "week_bar_view"), WeekBar.class);
        monthView = create(context, attrValue(context, attrs, "month_view"), MonthView.class);
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView.setOwner(this);
        monthView.setWeekStart(weekStart);
        weekBar.ڷڢܳޥ(weekStart);
        showInitialMonth();
    }

    private static String attrValue(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value != null && value.startsWith("@")) {
            int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
            value = res != 0 ? context.getString(res) : null;
        }
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static <T> T create(Context context, String className, Class<T> base) {
        if (className == null) {
            className = base.getName();
        }
        try {
            Class<?> cls = Class.forName(className, true, context.getClassLoader());
            return base.cast(cls.getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot create " + base.getSimpleName()
                    + " from class " + className, e);
        }
    }

    // ---- public API used by the app ----

    /** Limits selection to [min, max] (months 1-based) and shows the first month of the range. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth,
            int maxDay) {
        CalendarDay min = new CalendarDay(minYear, minMonth, minDay);
        CalendarDay max = new CalendarDay(maxYear, maxMonth, maxDay);
        if (min.compareTo(max) > 0) {
            throw new IllegalArgumentException("Range start " + min + " is after end " + max);
        }
        this.minDay = min;
        this.maxDay = max;
        u636u758u7f5u320u5dau784u620_2 selected = monthView.getSelectedDay();
        if (selected != null && !isInRange(selected)) {
            monthView.setSelectedDay(null);
        }
        monthView.setMonth(minYear, minMonth);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the previous month if it is inside the range and selects a day in it. */
    public void scrollToPre() {
        moveMonths(-1);
    }

    /** Shows the next month if it is inside the range and selects a day in it. */
    public void scrollToNext() {
        moveMonths(1);
    }

    /** Shows today's month and, if today is inside the range, selects today. */
    public void scrollToCurrent() {
        u636u758u7f5u320u5dau784u620_2 today = today();
        if (!isMonthInRange(today.getYear(), today.getMonth())) {
            return;
        }
        monthView.setMonth(today.getYear(), today.getMonth());
        if (isInRange(today)) {
            select(today, false);
        }
    }

    // ---- internals ----

    boolean isInRange(CalendarDay day) {
        return day.compareTo(minDay) >= 0 && day.compareTo(maxDay) <= 0;
    }

    private boolean isMonthInRange(int year, int month) {
        int m = year * 12 + month;
        return m >= minDay.getYear() * 12 + minDay.getMonth()
                && m <= maxDay.getYear() * 12 + maxDay.getMonth();
    }

    private void showInitialMonth() {
        u636u758u7f5u320u5dau784u620_2 today = today();
        if (isMonthInRange(today.getYear(), today.getMonth())) {
            monthView.setMonth(today.getYear(), today.getMonth());
        } else {
            monthView.setMonth(minDay.getYear(), minDay.getMonth());
        }
    }

    private void moveMonths(int delta) {
        int m = monthView.getYear() * 12 + (monthView.getMonth() - 1) + delta;
        int year = m / 12;
        int month = m % 12 + 1;
        if (!isMonthInRange(year, month)) {
            return;
        }
        monthView.setMonth(year, month);
        // Select today if it is in this month and range, else the first day of the month in range.
        u636u758u7f5u320u5dau784u620_2 day = today();
        if (day.getYear() != year || day.getMonth() != month || !isInRange(day)) {
            day = new u636u758u7f5u320u5dau784u620_2(year, month, 1);
            if (!isInRange(day)) {
                day = new u636u758u7f5u320u5dau784u620_2(year, month, minDay.getDay());
            }
        }
        select(day, false);
    }

    /** Called by the month view for a tap on a day of the shown month. */
    void onDayTapped(u636u758u7f5u320u5dau784u620_2 day) {
        if (!isInRange(day)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(day);
            }
            return;
        }
        select(day, true);
    }

    private void select(u636u758u7f5u320u5dau784u620_2 day, boolean isClick) {
        monthView.setSelectedDay(day);
        weekBar.ܝؗة̱̅ں݆̅ؼ(day, weekStart, isClick);
        if (listener != null) {
            listener.onCalendarSelect(day, isClick);
        }
    }

    private static u636u758u7f5u320u5dau784u620_2 today() {
        Calendar c = Calendar.getInstance();
        return new u636u758u7f5u320u5dau784u620_2(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}
