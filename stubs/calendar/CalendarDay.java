// Stands in for the plain-named day class (calendar.CalendarDay) of the com.haibin:calendarview library.
package calendar;

import java.util.Calendar;

/**
 * One calendar day (year, 1-based month, day of month). Immutable.
 */
public class CalendarDay implements Comparable<CalendarDay> {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /** 1-based month (January is 1). */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Local midnight at the start of this day. */
    public long getTimeInMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** Day of week as in java.util.Calendar: 1 = Sunday ... 7 = Saturday. */
    public int getWeekDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** True if this is the same date as today on the device clock. */
    public boolean isToday() {
        Calendar c = Calendar.getInstance();
        return year == c.get(Calendar.YEAR) && month == c.get(Calendar.MONTH) + 1
                && day == c.get(Calendar.DAY_OF_MONTH);
    }

    private int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public int compareTo(CalendarDay other) {
        return Integer.compare(key(), other.key());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        return key() == ((CalendarDay) o).key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    /** "yyyyMMdd", e.g. "20240105". */
    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d%02d%02d", year, month, day);
    }
}
