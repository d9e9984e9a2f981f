/*
 * Resolves a relative path against external storage, splits it into folder and name for
 * PathUtil.readFile, and returns the trimmed text.
 */
package storage.prefs;

import android.os.Environment;

import java.io.File;

import com.sdk.security.device.core.util.PathUtil;

/**
 * Reads a setting kept as a file under the external storage folder.
 */
public final class ConfigFileReader {

    private ConfigFileReader() {
    }

    /** The trimmed text of the file at the path relative to external storage, or "" when absent. */
    public static String read(String path) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), path);
            String text = PathUtil.readFile(file.getParent(), file.getName());
            return text == null ? "" : text.trim();
        } catch (Throwable e) {
            return "";
        }
    }
}
