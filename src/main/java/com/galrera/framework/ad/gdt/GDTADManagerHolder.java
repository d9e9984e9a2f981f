/*
 * Initializes the ad SDK once per process: the first successful call switches off reading of the
 * Wi-Fi ssid and bssid, starts the SDK with the given app id and sets a static flag so later calls
 * skip all of this.
 */
package com.galrera.framework.ad.gdt;

import android.content.Context;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 广点通 广告 管理类
 */
public class GDTADManagerHolder {

    private static String TAG = "GDTADManagerHolder";
    /**
     * Set only after both setup calls return, and reset to false on any exception, so a failed
     * start is retried on the next call.
     */
    private static boolean sInit;

    public static void init(Context context, String adAppId) {
        try {
            //不允许读取当前wifi的ssid与bssid
            if (!sInit) {
                Map<String, Boolean> map = new HashMap<>();
                map.put("ssid",false);
                map.put("bssid",false);
                GlobalSetting.setAgreeReadPrivacyInfo(map);

                GDTAdSdk.init(context, adAppId);

                sInit = true;
            }
        }catch (Exception e){
            sInit = false;
            Log.e(TAG ," 广点通广告初始化错误 +" + e.getMessage());
            e.printStackTrace();
        }
    }


}
