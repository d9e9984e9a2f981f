/*
 * Collects one session's records into in-memory JSON arrays and a context object. All public
 * methods lock on the instance, so logging from several threads and building the report never
 * interleave. Every log method appends through add, which also applies the silent check.
 * buildReport snapshots everything into a single JSON string and leaves the records in place, so
 * it can be called again.
 */
package app.cashier.stat;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

import util.Logger;

/**
 * The statistics of one pay request: counters, events, errors and injected biz context, turned
 * into one report text by buildReport. A silent session (a request without a call type) records
 * nothing.
 */
public class StatisticInfo {

    private final Context context;
    private final boolean silent;
    /**
     * Fixed when the object is built, so "ts" in the report is the session's start time, not the
     * time the report is built.
     */
    private final long createdAt = System.currentTimeMillis();
    private final JSONArray infos = new JSONArray();
    private final JSONArray details = new JSONArray();
    private final JSONArray errors = new JSONArray();
    private final JSONObject bizContext = new JSONObject();

    public StatisticInfo(Context context, boolean silent) {
        // Keeps the application context rather than the one passed in. A null context stays null,
        // and buildReport then writes 0 for "v" and "" for "pkg".
        this.context = context == null ? null : context.getApplicationContext();
        this.silent = silent;
    }

    public synchronized void injectContext(String bizType, String bizKey, String value) {
        // A silent session or an empty bizType records nothing; an empty bizKey is still accepted.
        if (silent || TextUtils.isEmpty(bizType)) {
            return;
        }
        try {
            // The key joins type and key with a bar: bizType "pay" and bizKey "order" give
            // "pay|order". Putting the same key again replaces the earlier value.
            bizContext.put(bizType + "|" + bizKey, value);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public synchronized void logInfo(String type, String info) {
        add(infos, type, info);
    }

    public synchronized void logDetail(String type, String scene, String content) {
        add(details, type, scene, content);
    }

    public synchronized void logError(String type, String event, Throwable error, String msg) {
        add(errors, type, event, msg, describe(error));
    }

    public synchronized void logException(String type, String event, Throwable error) {
        add(errors, type, event, describe(error));
    }

    /**
     * The report as JSON text: sequence number "v" (counted across reports), creation time,
     * package, the half-success flag and everything recorded so far.
     */
    public synchronized String buildReport(String isHalfSuccess) {
        try {
            JSONObject report = new JSONObject();
            // The counter is asked for a number only when a context exists.
            report.put("v", context == null ? 0 : EventReporter.VersionCounter.next(context));
            report.put("ts", createdAt);
            report.put("pkg", context == null ? "" : context.getPackageName());
            report.put("half", isHalfSuccess);
            report.put("ctx", bizContext);
            report.put("info", infos);
            report.put("detail", details);
            report.put("error", errors);
            return report.toString();
        } catch (Exception e) {
            Logger.logException(e);
            // On failure the caller gets an empty string, not an exception.
            return "";
        }
    }

    /**
     * Every log method comes through here, so this one silent check covers them all. Each call
     * appends one array with its fields in order, and null fields become "" so that positions stay
     * fixed: logError("net","post",null,"timeout") adds ["net","post","timeout",""].
     */
    private void add(JSONArray list, String... fields) {
        if (silent) {
            return;
        }
        JSONArray entry = new JSONArray();
        for (String field : fields) {
            entry.put(field == null ? "" : field);
        }
        list.put(entry);
    }

    /**
     * Returns the full printed stack trace, causes included, or "" for a null throwable.
     */
    private static String describe(Throwable error) {
        if (error == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
