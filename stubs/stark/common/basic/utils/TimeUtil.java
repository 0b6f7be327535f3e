package stark.common.basic.utils;

import java.util.Locale;

/**
 * Stand-in for the maker's library class of the same name.
 */
public class TimeUtil {

    /** Milliseconds as "mm:ss", e.g. 95000 -> "01:35". */
    public static String getMmss(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
