// Stands in for the calendar day class of the com.haibin:calendarview library (obfuscated name used by the app).
package u686u31cu757u64fu7fau5a5u68e;

import calendar.CalendarDay;

/**
 * The day type handed to the month view and week bar hooks; a CalendarDay with the members the
 * app calls under their obfuscated names.
 */
public class u636u758u7f5u320u5dau784u620_2 extends CalendarDay {

    public u636u758u7f5u320u5dau784u620_2(int year, int month, int day) {
        super(year, month, day);
    }

    /** The day of month. */
    public int ڷڢܳޥ() {
        return getDay();
    }

    /** True if this day is today. */
    public boolean ـܱٱڨ() {
        return isToday();
    }

    /** "yyyyMMdd". */
    @Override
    public String toString() {
        return super.toString();
    }
}
