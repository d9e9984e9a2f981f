/*
 * Creates the share API instance for the activity, but only when ShareConfig.enabled was set to
 * true first.
 */
package app.platform.core.common.util;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;

import app.share.core.ui.ShareConfig;

/**
 * Starts the share platform for the main screen when sharing is enabled.
 */
public class PlatformInit {

    public static void init(Activity activity) {
        if (ShareConfig.enabled) {
            UMShareAPI.get(activity);
        }
    }
}
