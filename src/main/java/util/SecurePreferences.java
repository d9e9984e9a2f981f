/*
 * Stores and reads encrypted string values in the app's default shared preferences. CipherUtil
 * does the work, using a key derived once from the package name and then cached. All public
 * methods are synchronized on the class, and each logs and swallows failures instead of throwing.
 * When encryption or decryption returns an empty result for a non-empty input, an error event is
 * reported with the preference key.
 */
package util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.cashier.stat.EventReporter;
import app.sdk.crypto.CipherUtil;
import sdk.api.request.PayRequestInfo;

public class SecurePreferences {

    private static String cachedKey = null;

    // The cipher key is the package name padded with zeros to 24 characters.
    private static String getKey(Context context) {
        // The padded string is always 24 characters, so after the first call the cache is never
        // empty and the package name is not read again; package "a.b.c" gives "a.b.c" followed by
        // nineteen zeros.
        if (TextUtils.isEmpty(cachedKey)) {
            String packageName;
            try {
                packageName = context.getApplicationContext().getPackageName();
            } catch (Throwable ex) {
                Logger.logException(ex);
                packageName = "";
            }
            cachedKey = (packageName + "0000000000000000000000000000").substring(0, 24);
        }

        return cachedKey;
    }

    public static synchronized void putEncrypted(PayRequestInfo payRequestInfo, Context context, String key, String value) {
        try {
            String encryptedVal = CipherUtil.encrypt(getKey(context), value, key);
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encryptedVal))
                EventReporter.reportError(payRequestInfo, "cp", "TriDesDecryptError", key);
            // The encrypted text is stored even when it is empty, and apply() writes it to disk in
            // the background.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, encryptedVal).apply();
        } catch (Throwable ex) {
            Logger.logException(ex);
        }
    }

    public static synchronized boolean contains2(Context context, String key) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
        } catch (Throwable ex) {
            Logger.logException(ex);
        }

        return false;
    }

    public static synchronized String getDecrypted(PayRequestInfo payRequestInfo, Context context, String key, String value) {
        String valueFromPrefs = null;
        try {
            // The caller's value is the default when the key is missing and is decrypted just like
            // a stored value; an empty string skips decryption, and the method then returns null.
            value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, value);
            if (!TextUtils.isEmpty(value))
                valueFromPrefs = CipherUtil.decrypt(getKey(context), value, key);
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(valueFromPrefs)) {
                EventReporter.reportError(payRequestInfo, "cp", "TriDesEncryptError", String.format("%s,%s", key, value));
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }

        return valueFromPrefs;
    }

    public static synchronized void remove2(Context context, String key) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
        } catch (Throwable ex) {
            Logger.logException(ex);
        }
    }
}
