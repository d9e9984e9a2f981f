/*
 * Null-tolerant checks for empty, blank and equal character sequences.
 */
package lib.common.base.util;

/**
 * The app's string checks.
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        // Whitespace-only text counts as blank: "  " gives true, while isEmpty gives false for it.
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        // Null equals only null; content is compared across types, so StringBuilder "ab" equals
        // String "ab".
        return a == null ? b == null : b != null && a.toString().contentEquals(b);
    }
}
