/*
 * Formats log messages and forwards them to one shared LogSink set through setSink; with no sink,
 * every call does nothing. All level methods produce the same "[method][message]" text with no
 * level marker. output then prefixes that text with a fixed tag and a 12-hour timestamp. Errors
 * inside output are swallowed, so writing to the sink never throws.
 */
package util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pay.sdk.core.config.LogConfig.LogSink;

public class Logger {

    private static final String TAG = "alipaysdk";
    private static LogSink sink;

    public static void setSink(LogSink sink) {
        Logger.sink = sink;
    }

    private static void output(String msg) {
        try {
            // Reading the field once means a concurrent setSink(null) between the check and the
            // write cannot cause a NullPointerException.
            LogSink logSink = sink;
            if (logSink != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss.SSS", Locale.getDefault());
                logSink.write(String.format("[AlipaySDK] %s %s", sdf.format(new Date()), msg));
            }
        } catch (Throwable ignored) {
        }
    }

    private static String stackTraceToString(Throwable ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    private static String formatMessage(String methodName, String message) {
        // Null parts become empty, so ("pay", null) formats as "[pay][]".
        if (methodName == null) {
            methodName = "";
        }
        if (message == null) {
            message = "";
        }
        return String.format("[%s][%s]", methodName, message);
    }

    public static void logVerbose(String methodName, String message) {
        output(formatMessage(methodName, message));
    }

    public static void logDebug(String methodName, String message) {
        output(formatMessage(methodName, message));
    }

    public static void logInfo(String methodName, String message) {
        output(formatMessage(methodName, message));
    }

    public static void logWarn(String methodName, String message) {
        output(formatMessage(methodName, message));
    }

    public static void logError(String methodName, String message, Throwable ex) {
        output(formatMessage(methodName, message) + " " + stackTraceToString(ex));
    }

    public static void logException(Throwable ex) {
        // A null throwable is ignored, and failures while rendering the stack trace are swallowed.
        if (ex == null) {
            return;
        }
        try {
            output(stackTraceToString(ex));
        } catch (Throwable ignore) {
        }
    }
}
