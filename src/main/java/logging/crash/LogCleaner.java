/*
 * Reports, then deletes, older daily log files in one directory. Names are sorted as strings, so
 * names in the yyyyMMdd.log form come out oldest first. Today's file is skipped, and the newest
 * remaining file is read, wrapped in JSON and passed to the ReportService. start2 runs the pass on
 * a new thread through CleanupTask, and the instance lock stops two passes from overlapping.
 */
package logging.crash;

import app.report.service.ReportService;
import com.sdk.security.device.core.util.PathUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCleaner {
    private File logDir = null;
    private ReportService callback = null;

    /**
     * Builds {"type":"id","error":content}; if building the JSON fails, an empty string is
     * returned instead.
     */
    private static String getaBoolean(String str) {
        JSONObject jSONObject = new JSONObject();
        String a = "";
        try {
            jSONObject.put("type", "id");
            jSONObject.put("error", str);
            a = jSONObject.toString();
        } catch (Exception ignored) {
        }
        return a;
    }

    /**
     * Static entry point that lets CleanupTask reach the private cleanup method.
     */
    public static void runCleanup(LogCleaner logCleaner) throws JSONException {
        logCleaner.cleanOldLogs();
    }

    private synchronized void cleanOldLogs() throws JSONException {
        if (this.logDir == null) {
            return;
        }
        // A missing path, or a path that is a plain file, is skipped without deleting anything.
        if (this.logDir.exists() && this.logDir.isDirectory()) {
            if (this.logDir.list().length == 0) {
                return;
            }
            List arrayList = new ArrayList();
            for (Object add : this.logDir.list()) {
                arrayList.add(add);
            }
            Collections.sort(arrayList);
            String str = (String) arrayList.get(arrayList.size() - 1);
            int size = arrayList.size();
            Date time = Calendar.getInstance().getTime();
            // today's log is still being written, so it is neither reported nor deleted
            if (str.equals(new SimpleDateFormat("yyyyMMdd").format(time) + ".log")) {
                if (arrayList.size() < 2) {
                    return;
                }
                str = (String) arrayList.get(arrayList.size() - 2);
                size--;
            }
            // the newest older log is kept when it could not be reported
            boolean aBoolean = this.callback.collectLog(
                    getaBoolean(PathUtil.readFile(this.logDir.getAbsolutePath(), str)));
            int aInt = aBoolean ? size : size - 1;
            // Example: with three files, the last being today's, size is 2. A successful report
            // deletes indexes 0 and 1, a failed one deletes only index 0, and today's file
            // survives either way.
            for (int i = 0; i < aInt; i++) {
                new File(this.logDir, (String) arrayList.get(i)).delete();
            }
            return;
        }
    }

    public final void start2() {
        new Thread(new CleanupTask(this)).start();
    }

    public LogCleaner(String str, ReportService reportService) {
        this.logDir = new File(str);
        this.callback = reportService;
    }
}
