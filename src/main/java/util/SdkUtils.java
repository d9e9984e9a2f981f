/*
 * Static helpers for the pay SDK: a SecureRandom-based random string, a SHA-1 hex digest, the
 * fixed SDK mode, and facts about the caller and the device. Each method handles bad input itself,
 * returning null, "" or false, or logging through Logger.logException, instead of throwing to the
 * caller. The class is final with a private constructor, so it is only ever used statically.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import sdk.api.request.PayRequestInfo;

/**
 * Small helpers of the pay SDK: random keys, hashes, and what it reports about the caller and
 * the device.
 */
public final class SdkUtils {

    /** This build is the lite SDK (client type "and_lite"). */
    public static final int SDK_MODE_LITE = 1;

    /**
     * 62 symbols; every character of randomString is drawn from this alphabet.
     */
    private static final String ALPHANUMERIC = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private SdkUtils() {
    }

    /** A random string of letters and digits. */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks each character uniformly from the alphabet. Length 0 gives "",
            // while a negative length already throws in the StringBuilder constructor.
            sb.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return sb.toString();
    }

    public static int getSdkMode() {
        // Always the lite mode; no other value is ever returned.
        return SDK_MODE_LITE;
    }

    /** The calling activity's info, or null when the context is no activity or it cannot be read. */
    public static ActivityInfo getActivityInfo(Context context) {
        // A non-activity context, including null, returns null before the package manager is
        // touched.
        if (!(context instanceof Activity)) {
            return null;
        }
        try {
            Activity activity = (Activity) context;
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        } catch (Throwable e) {
            Logger.logException(e);
            return null;
        }
    }

    /** "manufacturer|model|release|sdk int" of the device. */
    public static String getSystemInfo(PayRequestInfo requestInfo) {
        // The four fields are joined with "|", with the SDK level as a plain integer, and nothing
        // is escaped, so a "|" inside a field would shift the parts.
        return Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT;
    }

    /** Lower-case hex SHA-1 of the UTF-8 text ("" for null). */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff turns a signed byte such as -1 into 255, so it prints as "ff". The 20
                // digest bytes give 40 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Logger.logException(e);
            return "";
        }
    }

    /** True when the context belongs to a system app (such as the system settings). */
    public static boolean isSystemSettings(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Tests the FLAG_SYSTEM bit of the context's own application, so it is true for any
            // system app, not only settings. A lookup failure counts as false.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (Throwable e) {
            return false;
        }
    }
}
