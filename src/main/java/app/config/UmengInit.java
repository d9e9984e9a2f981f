/*
 * Calls UMConfigure.init for phone devices, using the static appKey and the stored channel number
 * with "Umeng" as the fallback channel.
 */
package app.config;

import android.app.Activity;

import com.umeng.commonsdk.UMConfigure;

import lib.common.base.util.AppConfig;

/**
 * Starts Umeng once the user has accepted the privacy policy (App only pre-initialises it).
 */
public class UmengInit {
    /**
     * Public and mutable, so it can be assigned before init runs.
     */
    public static String appKey = "YOUR_UMENG_APP_KEY";

    public static void init(Activity activity) {
        UMConfigure.init(activity, appKey, AppConfig.getInstance().getString("app_channel_no", "Umeng"),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
