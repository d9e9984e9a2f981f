/*
 * Stateless conversions based on the activity's current display metrics.
 */
package com.galrera.framework.base;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size helpers (pixels and dp) for sizing ads.
 */
public class UIUtils {

    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    public static float getScreenWidthDp(Activity activity) {
        DisplayMetrics dm = metrics(activity);
        // For example, 1080 px at density 3.0 gives 360.0 dp.
        return dm.widthPixels / dm.density;
    }

    public static int getScreenWidthInPx(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    public static int px2dip(Activity activity, float pxValue) {
        float scale = metrics(activity).density;
        // Adding 0.5 before the cast rounds to the nearest value. For example, 100 px at density
        // 3.0 is 33.33 + 0.5 = 33.83, which gives 33.
        return (int) (pxValue / scale + 0.5f);
    }
}
