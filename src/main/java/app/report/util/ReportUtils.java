/*
 * Static helpers for the security report module: checks for empty and blank strings, a JSON
 * wrapper that tags log text with the device it came from, and stack-trace text.
 */
package app.report.util;

import android.os.Build;

import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * String and throwable helpers of the security report module.
 */
public final class ReportUtils {

    private ReportUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** True for null, "" or whitespace only. */
    public static boolean isBlank(String text) {
        // Trims first, so "  " counts as blank here while isEmpty treats it as not empty.
        return text == null || text.trim().length() == 0;
    }

    /** The log text as JSON with the device it comes from: {"os","osVersion","model","log"}. */
    public static String formatLogContent(String content) {
        try {
            JSONObject json = new JSONObject();
            json.put("os", "android");
            // Release and model are read from the device the code runs on.
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("model", Build.MODEL);
            json.put("log", content);
            return json.toString();
        } catch (Exception e) {
            // If building the JSON fails, the raw text is returned unwrapped so that the log entry
            // is not lost.
            return content;
        }
    }

    /** The throwable's stack trace ("" for null). */
    public static String describeThrowable(Throwable t) {
        if (t == null) {
            return "";
        }
        // Prints the whole trace, causes included, into a string instead of to stderr.
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
