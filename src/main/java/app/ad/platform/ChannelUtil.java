/*
 * Resolves the distribution channel name for analytics. It returns "test" for a null context.
 * Otherwise it uses the channel from PackerNg when that is non-empty, then the UMENG_CHANNEL
 * meta-data entry from the manifest, and otherwise "".
 */
package app.ad.platform;

import lib.common.base.util.StringUtils2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.galrera.framework.util.PackerNg.PackerNg;

public class ChannelUtil {



    /**
     * 获取友盟渠道
     */
    public static String getUmengChannel(Context context) {

        if (context == null) {
            return "test";
        }
        // Returned as is when the package manager or the meta-data is missing, or when the lookup
        // throws NameNotFoundException.
        String channel = "";

        try {

            String result = PackerNg.getChannel(context);

            if (!StringUtils2.isEmpty(result)) {
                return result;
            }


            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                // 根据包名获取 应用信息
                ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);

                if (appInfo != null && appInfo.metaData != null) {
                    // Bundle.getString yields null when the key is absent, so the result can be
                    // null as well as "".
                    channel = appInfo.metaData.getString("UMENG_CHANNEL");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is caught; any other exception from PackerNg or the
            // package manager reaches the caller.
            Log.e("UmUtils error:", "=" + e.getMessage());
            e.printStackTrace();
        }
        return channel;
    }
}
