/*
 * Date helpers built on SimpleDateFormat: normalize a date string by parsing and reformatting it
 * with one pattern, parse strictly to a Date, and turn a millisecond timestamp string into
 * "yyyy-MM-dd HH:mm:ss" text.
 */
package com.galrera.framework.util;

import lib.common.base.util.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String dateToString(String dateTime) {
        return dateToString(dateTime, "yyyy-MM-dd");
    }

    /**
     * Parsing and formatting with the same pattern normalizes the text, e.g. "2020-1-5" becomes
     * "2020-01-05". Trailing text after a match is dropped, so "2020-01-05 10:00" also gives
     * "2020-01-05". Empty input or a parse failure returns "".
     */
    public static String dateToString(String dateTime, String format) {
        String result = "";
        SimpleDateFormat sdf = null;
        try {
            if (EmptyUtils.isNotEmpty(dateTime)) {
                if (EmptyUtils.isEmpty(format)) {
                    format = "yyyy-MM-dd";
                }
                sdf = new SimpleDateFormat(format);
                Date date = sdf.parse(dateTime);
                result = sdf.format(date);
            }
        } catch (ParseException e) { }
        return result;
    }

    /**
     * Unlike dateToString, a parse failure throws a RuntimeException and the ParseException cause
     * is not attached.
     */
    public static Date parseDate(String datetime, String pattern) {
        SimpleDateFormat sd = new SimpleDateFormat(pattern);
        try {
            return sd.parse(datetime);
        } catch (ParseException e) {
            throw new RuntimeException("日期转化错误");
        }
    }

    public static String getFormatDateString(String dataString) {
        try {
            // Only strings without ':' or '-' are treated as epoch milliseconds, so negative
            // numbers and already formatted dates pass through unchanged.
            if (!StringUtils2.isEmpty(dataString) && !dataString.contains(":")
                && !dataString.contains("-")) {
                try {
                    // Non-numeric text such as "abc" fails here and the input is returned as
                    // given; "0" formats as "1970-01-01 00:00:00" when the default time zone is
                    // UTC.
                    long lt = Long.valueOf(dataString);
                    Date date = new  Date(lt);
                    SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                    dataString = format.format(date);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        return dataString;
    }
}
