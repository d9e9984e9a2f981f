/*
 * Provides one null-or-empty test for strings, collections, maps and arrays, its negation, and a
 * substring helper that returns null instead of throwing.
 */
package com.galrera.framework.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null/empty checks used by the request classes and the screens.
 */
public class EmptyUtils {

    /** True for null, an empty CharSequence, an empty collection or map, or an empty array. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Whitespace is not empty: " " has length 1.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Reflection also covers primitive arrays, e.g. new int[0] counts as empty.
        if (obj.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(obj) == 0;
        }
        // Any other non-null object, such as an Integer 0, counts as non-empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /** The text between the first open and the next close after it; null when either is missing. */
    public static String substringBetween(String str, String open, String close) {
        if (str == null || open == null || close == null) {
            return null;
        }
        int start = str.indexOf(open);
        if (start != -1) {
            // Searches for close only after the end of open, e.g. "a[b]c" with "[" and "]" gives
            // "b", while "a]b[c" gives null.
            int end = str.indexOf(close, start + open.length());
            if (end != -1) {
                return str.substring(start + open.length(), end);
            }
        }
        return null;
    }
}
