/*
 * Encrypts one value and stores it under a key in a named SharedPreferences file, the same way
 * PrefsHelper.writeSetting does.
 */
package storage.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.sdk.security.device.core.util.PathUtil;
import app.report.util.ReportUtils;

/**
 * 设置写入
 */
public final class PrefsWriter {
    public synchronized static void writeSettingAsync(Context context, String prefsName, String name, String content) {
        String encryptContent;
        // Empty names or a null context store nothing. Encryption or storage failures are
        // swallowed, and SharedPrefs commits before this method returns.
        if (ReportUtils.isEmpty(prefsName) || ReportUtils.isEmpty(name) || context == null) {
            return;
        }
        try {
            encryptContent = PathUtil.encrypt(PathUtil.getKey(), content);

            Map<String, String> mappaSets = new HashMap<String, String>();
            mappaSets.put(name, encryptContent);
            // 对SharedPreferences操作 存储的文件名
            SharedPrefs.writeSharedMap(context, prefsName, mappaSets);
        } catch (Throwable th) {
        }
    }
}
