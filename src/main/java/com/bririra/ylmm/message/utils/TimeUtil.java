package com.bririra.ylmm.message.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of the chat's date headers.
 */
public class TimeUtil {

    /** "HH:mm" today, "昨天 HH:mm" yesterday, else "yyyy-MM-dd HH:mm". */
    public static String DateformatTime(Date date) {
        String time = format("HH:mm", date);
        if (sameDay(date, new Date())) return time;
        if (sameDay(date, new Date(System.currentTimeMillis() - 24 * 3600_000L))) return "昨天 " + time;
        return format("yyyy-MM-dd HH:mm", date);
    }

    public static boolean sameDay(Date a, Date b) {
        return format("yyyyMMdd", a).equals(format("yyyyMMdd", b));
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
