/*
 * Checks cache folders and paths; a null argument always gives false.
 */
package app.media.cache;

import java.io.File;

/**
 * File checks for the video cache.
 */
public class FileUtils {

    /**
     * A cache folder is usable when it exists (or can be made) as a folder that can be written.
     */
    public static boolean isUsable(File dir) {
        if (dir == null) {
            return false;
        }
        // Creates a missing folder along with its parents; if mkdirs fails, the check ends with
        // false.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        return dir.isDirectory() && dir.canWrite();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
