package uyl.cn.kyduser.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts from epoch seconds, and durations in seconds as text.
 */
public class DateUtil {

    /** seconds since 1970 in the given pattern, e.g. "MM月dd日". */
    public static String getDateToString(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** seconds since 1970 in the given pattern, after the day's weekday ("周三 14:30") unless it is today. */
    public static String getDateWeekToString(long seconds, String pattern) {
        String day = getDateToString(seconds, "yyyyMMdd EEE");
        String today = getDateToString(System.currentTimeMillis() / 1000, "yyyyMMdd");
        String time = getDateToString(seconds, pattern);
        return day.startsWith(today) ? time : day.substring(9) + " " + time;
    }

    /** e.g. 3725 -> "01:02:05". */
    public static String getSecondToHHmmss(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
