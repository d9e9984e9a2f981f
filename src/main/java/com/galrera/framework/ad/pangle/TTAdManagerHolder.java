/*
 * Sets up the 穿山甲 SDK once per process and hands out its ad manager.
 */
package com.galrera.framework.ad.pangle;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Description: 穿山甲 广告 管理类
 */
public class TTAdManagerHolder {

    private static String TAG = "TTAdManagerHolder";
    /**
     * Static, so one successful init holds for every helper that calls init later.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Only the first successful call sets up the SDK, so the first app id sticks for the process.
     */
    public static void init(Context context, String adAppId) {
        try {
            if (!sInit) {
                TTAdSdk.init(context, new TTAdConfig.Builder()
                        .appId(adAppId)
                        .build());
                sInit = true;
            }
        } catch (Exception e) {
            // A failed attempt leaves sInit false, so the next init call tries again with its own
            // app id.
            sInit = false;
            Log.e(TAG, " 穿山甲广告初始化错误 +" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 是否真正初始化成功
     */
    public static boolean getRealInit() {
        return sInit && TTAdSdk.isInitSuccess();
    }
}
