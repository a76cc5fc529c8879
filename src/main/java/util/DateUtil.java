package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Forecast dates ("yyyy-MM-dd") parsed and shown as weekdays, short dates or in a pattern.
 */
public final class DateUtil {
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtil() {
    }

    public static Date parseDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Any date written with its 8 digits in order ("20261216", "2026-12-16") as "2026-12-16".
     */
    public static String formatDate(String date) {
        String digits = date.replaceAll("\\D", "");
        if (digits.length() != 8) {
            return date;
        }
        return digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6);
    }

    public static String formatWeekday(Calendar calendar) {
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The weekday of a "yyyy-MM-dd" date, e.g. "周三"; a date that does not parse gives "".
     */
    public static String formatWeekday(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parseDate(date));
            return formatWeekday(calendar);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * "2026-12-16" gives "12/16"; a date that does not parse is returned as it is.
     */
    public static String formatShortDate(String date) {
        try {
            return formatDate(parseDate(date), "MM/dd");
        } catch (ParseException e) {
            return date;
        }
    }
}
