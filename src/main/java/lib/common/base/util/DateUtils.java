/*
 * Formats a date with a given pattern in the device's default locale.
 */
package lib.common.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's date formatting.
 */
public class DateUtils {

    public static String format(Date date, String pattern) {
        // A new formatter per call means no formatter instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
