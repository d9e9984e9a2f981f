/*
 * Small static helpers that return the app version name, read a manifest meta-data value, and
 * decide whether a JSON response reports success.
 */
package com.galrera.framework.base;

import support.core.common.utils.MetaDataHelper;
import lib.common.base.util.StringUtils2;
import com.blankj.utilcode.util.AppUtils;

import com.google.gson.Gson;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.util.EmptyUtils;

public class CommonUtils {

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static String getMyAppId() {
        // The meta-data value is returned as read, including when it is empty.
        String appId = MetaDataHelper.getMetaData("MY_APP_ID");
        if (StringUtils2.isEmpty(appId))
            new Exception("请在应用中设置MY_APP_ID");

        return appId;
    }

    public static boolean isSuccess(String cmdResultStr) {
        try {
            if (!EmptyUtils.isEmpty(cmdResultStr)) {
                // Success means the parsed code equals the string "0". For example, {"code":"0"}
                // gives true and {"code":"1"} gives false. Empty input or any exception also gives
                // false.
                final RespCommon result = new Gson().fromJson(cmdResultStr, RespCommon.class);
                return "0".equals(result.getCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
