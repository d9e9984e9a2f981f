/*
 * Static window helpers with no state of their own; each call acts on the given activity's window.
 */
package com.galrera.framework.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar helpers of the framework screens: colours the status and navigation bars and sizes
 * the top-bar view to the status-bar height, so the content starts below the status bar.
 */
public class StatusBarBaseUtil {

    /**
     * Clears translucency and lets the window draw the bar background, so setStatusBarColor takes
     * effect. LAYOUT_FULLSCREEN lets content extend under the bar. LIGHT_STATUS_BAR makes the bar
     * icons dark, to suit a light colorRes.
     */
    public static void setStatusBar(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    public static void setNavbarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.WHITE);
    }

    /**
     * The view must already have layout params, because only their height is overwritten; a null
     * view is ignored.
     */
    public static void setMyBarHeight(View view, Activity activity) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }

    /**
     * Reads the platform dimen status_bar_height and returns 0 when it is missing. For example, a
     * 24 dp bar at density 3 gives 72 px.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
