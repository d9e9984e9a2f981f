/*
 * Reads and writes single string settings in a named SharedPreferences file, passing each value
 * through PathUtil.encrypt before storing and PathUtil.decrypt on read. Both methods lock the
 * PrefsHelper class, which is a different lock from the one PrefsWriter uses.
 */
package storage.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.sdk.security.device.core.util.PathUtil;
import app.report.util.ReportUtils;

/**
 * 设置读取
 */
public class PrefsHelper {
    // 读配置
    public static synchronized String readSetting(Context context, String prefsName, String name) {
        // Null is returned for a null context, an empty file or key name, and any failure while
        // reading or decrypting.
        String settings = null;
        if (context != null && !ReportUtils.isEmpty(prefsName) && !ReportUtils.isEmpty(name)) {
            try {
                // 对SharedPreferences操作
                String readSharedString = SharedPrefs.readSharedString(context,prefsName, name, "");
                // An absent key reads as the empty default, so it also yields null.
                if (ReportUtils.isEmpty(readSharedString))
                    return null;
                //解密content
                return PathUtil.decrypt(PathUtil.getKey(), readSharedString);
            } catch (Throwable e) { }
        }
        return settings;
    }

    public static synchronized void writeSetting(Context context, String prefsName, String name, String content) {
        if (ReportUtils.isEmpty(prefsName) || ReportUtils.isEmpty(name) || context == null)
            return;
        try {
            //加密content
            String encryptContent = PathUtil.encrypt(PathUtil.getKey(), content);

            Map<String, String> mappaSets = new HashMap<String, String>();
            mappaSets.put(name, encryptContent);
            //对SharedPreferences操作 存储的文件名
            SharedPrefs.writeSharedMap(context, prefsName, mappaSets);
        } catch (Throwable e) {
        }
    }
}
