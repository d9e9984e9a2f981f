// Stand-in for the Umeng share SDK's UMShareAPI: a sign-in service on which no platform is
// available here. isInstall answers false and getPlatformInfo reports an error to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    private UMShareConfig shareConfig;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Always false, even when the app is installed on the device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    /**
     * Calls onError at once, on the caller's thread, with action 0. onStart and onComplete never
     * fire.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, 0, new IllegalStateException(platform + " is not available"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
