package com.quavovo.update;

/**
 * Dotted version numbers ("1.10.2").
 */
public class VersionUtils {
    /** True when server is a newer version than local; parts compare as numbers, a missing part as 0. */
    public static boolean compareVersions(String server, String local) {
        String[] s = server.trim().split("\\.");
        String[] l = local.trim().split("\\.");
        for (int i = 0; i < Math.max(s.length, l.length); i++) {
            int a = i < s.length ? number(s[i]) : 0;
            int b = i < l.length ? number(l[i]) : 0;
            if (a != b) return a > b;
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
