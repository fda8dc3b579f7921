package uyl.cn.kyduser.utils;

import java.util.Locale;

/**
 * Distances as the map screens show them: metres below 1 km, else kilometres with one decimal.
 */
public final class AMapUtil {
    private AMapUtil() {
    }

    /** e.g. 850 -> "850米", 1234 -> "1.2公里", in the app's green as HTML. */
    public static String getFriendlyLengthWithColor_GREEN(int metres) {
        String text = metres < 1000 ? metres + "米" : String.format(Locale.CHINA, "%.1f公里", metres / 1000f);
        return "<font color='#89B929'>" + text + "</font>";
    }

    /** e.g. 850 -> "850m", 1234 -> "1.2km". */
    public static String getFriendlyLength2(int metres) {
        return metres < 1000 ? metres + "m" : String.format(Locale.CHINA, "%.1fkm", metres / 1000f);
    }
}
