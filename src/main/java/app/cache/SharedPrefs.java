/*
 * Thin static wrapper over one private preferences file named config, with typed getters that fall
 * back to a caller default and setters that save each change synchronously. Every method opens the
 * file on first use from the context passed in and keeps it in a static field, so later calls do
 * not use their context argument.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    private final static String PREFS_NAME = "config";
    public final static String KEY_APK_VERSION = "APK_VERSION";
    public final static String KEY_APK_DOWNLOAD_URL = "APK_DOWNLOAD_URL";


    private static SharedPreferences preferences;

    public static boolean getBoolean(Context context, String key, boolean defualt) {
        if (null == preferences)
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns defualt when the key is absent; if the key holds a value of another type,
        // SharedPreferences throws ClassCastException instead.
        return preferences.getBoolean(key, defualt);
    }

    public static int getInt(Context context, String key, int defualt) {
        if (null == preferences)
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defualt);
    }

    public static String getString(Context context, String key, String defualt) {
        if (null == preferences)
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, defualt);
    }


    public static void putBoolean(Context context, String key, boolean val) {
        if (null == preferences)
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // commit saves synchronously, so the write has finished by the time the call returns.
        preferences.edit().putBoolean(key, val).commit();
    }

    public static void putString(Context context, String key, String val) {
        if (null == preferences)
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(key, val).commit();
    }

    public static void putInt(Context context, String key, int val) {
        if (null == preferences)
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putInt(key, val).commit();
    }

    public static void remove(Context context, String key) {
        if (null == preferences)
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // After removal the next getter call for this key returns the caller's default.
        preferences.edit().remove(key).commit();
    }


}
