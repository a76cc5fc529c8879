package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of day: "HH:mm" strings, which compare in time order as plain strings.
 */
public final class TimeUtil {
    public static final String TIME_FORMAT = "HH:mm";

    private TimeUtil() {
    }

    /**
     * The time of day now, "HH:mm".
     */
    public static String getCurrentTime() {
        return formatNow(TIME_FORMAT);
    }

    public static String formatNow(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * True for a day hour (6:00 to 17:59) of an hourly label such as "14:00".
     */
    public static boolean getDayOrNight(String hours) {
        int hour = Integer.parseInt(hours.replaceAll("^\\D*(\\d+).*$", "$1"));
        return hour >= 6 && hour < 18;
    }

    /**
     * "2026-12-16" gives "12月16日"; a date that does not parse is returned as it is.
     */
    public static String formatDate(String date) {
        try {
            return new SimpleDateFormat("MM月dd日", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
