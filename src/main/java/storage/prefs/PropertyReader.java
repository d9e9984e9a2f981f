/*
 * Looks up a setting first as a JVM system property and falls back to ConfigFileReader under a
 * .SystemConfig path.
 */
package storage.prefs;

import java.io.File;

import app.report.util.ReportUtils;

/**
 * 读取系统配置
 */
public final class PropertyReader {
    public static String readProperty(String str) {
        String clearProperty = "";
        try {
            clearProperty = System.getProperty(str);
        } catch (Throwable th) {
        }
        // An unset, empty or unreadable property triggers the fallback.
        if (ReportUtils.isEmpty(clearProperty)) {
            str = ConfigFileReader.read(".SystemConfig" + File.separator + str);
        } else {
            str = clearProperty;
        }
        return str;
    }
}
