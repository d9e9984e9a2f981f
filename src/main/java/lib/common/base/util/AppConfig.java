/*
 * Process-wide settings store. One static instance wraps a SharedPreferences file named
 * "app_config". init must run before any getter or setter. Getters return the given default, or ""
 * for the one-argument getString. Setters commit asynchronously with apply.
 */
package lib.common.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in one SharedPreferences file. StartupInitializer hands it the
 * application context when the app starts.
 */
public class AppConfig {
    private static final String PREFS_NAME = "app_config";
    private static final AppConfig INSTANCE = new AppConfig();
    /**
     * Null until init; any get or put before then throws NullPointerException.
     */
    private SharedPreferences preferences;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        // Uses the application context, so no activity is kept alive by the static instance.
        INSTANCE.preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key gives "", not null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Same result as getString(key).
     */
    public String readString(String key) {
        return getString(key);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so the next read
        // already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
