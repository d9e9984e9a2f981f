/*
 * Thin wrappers over Android SharedPreferences, which is opened with mode 0, the value of
 * MODE_PRIVATE.
 */
package storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences操作
 */
public final class SharedPrefs {
    /**
     * SharedPreferences获取
     */
    public static String readSharedString(Context context, String str, String str2, String str3) {
        // Returns the given default when the key is absent.
        return context.getSharedPreferences(str, 0).getString(str2, str3);
    }

    /**
     * SharedPreferences存储
     */
    public static void writeSharedMap(Context context, String str, Map<String, String> map) {
        SharedPreferences.Editor edit = context.getSharedPreferences(str, 0).edit();
        if (edit != null) {
            // All entries go into one editor and are saved by a single synchronous commit, so the
            // whole map is written together.
            for (String str2 : map.keySet()) {
                edit.putString(str2, map.get(str2));
            }
            edit.commit();
        }
    }
}
