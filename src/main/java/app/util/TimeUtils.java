/*
 * Formats and parses epoch-millisecond times with China-locale SimpleDateFormat. A new formatter
 * is built on every call, so no formatter state is shared between callers or threads.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times are epoch milliseconds, as the server sends them in instime.
 */
public class TimeUtils {

    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * getTimestamp, getTime and currentTime all return the same System.currentTimeMillis value.
     */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static String formatTime(long time) {
        return format(time, TIME_PATTERN);
    }

    /**
     * Reads a text written by formatTime; an unreadable text counts as 0.
     */
    public static long parseTime(String text) {
        try {
            // parse reads from the start of the text and ignores trailing characters after a full
            // match; it uses the default time zone, as format does.
            return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long minutesBetween(long from, long to) {
        // Integer division truncates toward zero: 119999 ms gives 1 minute, and a span where to is
        // before from gives a negative count.
        return (to - from) / 60000L;
    }

    public static String formatOrderTime(long instime) {
        // Order and income times drop the seconds that TIME_PATTERN shows.
        return format(instime, "yyyy-MM-dd HH:mm");
    }

    public static String formatIncomeTime(long instime) {
        return format(instime, "yyyy-MM-dd HH:mm");
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
