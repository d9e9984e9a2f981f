/*
 * Looks up one manifest meta-data entry through the application that Utils.getApp returns, turning
 * a value of any type into text with String.valueOf.
 */
package support.core.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

/**
 * Reads the app's manifest meta-data.
 */
public class MetaDataHelper {

    /** The meta-data value under key as text, or null when it is absent. */
    public static String getMetaData(String key) {
        try {
            Context context = Utils.getApp();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Covers an app with no meta-data at all as well as a missing key; both return null.
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            // Numeric and boolean values come back in their String.valueOf form, for example an
            // integer entry 5 becomes "5".
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
