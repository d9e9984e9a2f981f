/*
 * Appends records to one text file under a configured directory, one line per record: the header,
 * then each entry after a comma. configure must run first, since log and logThrowable write
 * nothing while the file name or header is empty. Every method locks the class, so records from
 * different threads never interleave.
 */
package logging.crash;

import app.report.util.ReportUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class CrashLogger {
    private static String logDir = "";
    private static String logFileName = "";
    private static String header = "";

    private static synchronized void writeLog(List<String> list) {
        // When the logger is not configured, the record is dropped without error.
        if (!ReportUtils.isEmpty(logFileName) && !ReportUtils.isEmpty(header)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(header);
            for (String str : list) {
                stringBuffer.append(", " + str);
            }
            stringBuffer.append("\n");

            // Any I/O failure in this block loses the record silently.
            try {
                File file = new File(logDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                file = new File(logDir, logFileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // the file is overwritten once it would grow past 50 KB
                FileWriter fileWriter = file.length() + ((long) stringBuffer.length()) <= 51200
                        ? new FileWriter(file, true) : new FileWriter(file);
                // Example of the writer choice above: a 51,000-byte file plus a 300-character
                // record gives 51,300, which is above 51,200, so the file is truncated and then
                // holds only the new record.
                fileWriter.write(stringBuffer.toString());
                fileWriter.flush();
                fileWriter.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static synchronized void configure(String str, String str2, String str3) {
        logDir = str;
        logFileName = str2;
        header = str3;
    }

    public static synchronized void log(String str) {
        List arrayList = new ArrayList();
        arrayList.add(str);
        writeLog(arrayList);
    }

    public static synchronized void logThrowable(Throwable th) {
        List arrayList = new ArrayList();
        String stringBuffer;
        if (th != null) {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            stringBuffer = stringWriter.toString();
        } else {
            // A null throwable still writes a record, with an empty entry after the header.
            stringBuffer = "";
        }
        arrayList.add(stringBuffer);
        writeLog(arrayList);
    }
}
