/*
 * Passes error messages straight to Android's Log.e with the given tag.
 */
package lib.log.core;

import android.util.Log;

/**
 * The app's error log.
 */
public class AppLogger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
