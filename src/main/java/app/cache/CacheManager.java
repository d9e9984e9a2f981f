/*
 * Lazily builds one shared HTTP proxy cache server for video URLs and answers whether its cache
 * folder is usable and whether a URL is already stored; it also reads and writes an on/off flag in
 * shared preferences. isAvailable and isUrlCached call getProxy first so the static server exists
 * before they touch it.
 */
package app.cache;

import app.media.cache.FileUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

public class CacheManager {

    private static final String SWITCH_KEY = "app.cache.switch";
    /**
     * Shared by every caller; being volatile, together with the double check in getProxy, lets a
     * server built on one thread be seen by the others.
     */
    private static volatile HttpProxyCacheServer proxyServer;

    private CacheManager() {
    }

    public static boolean isAvailable(@NonNull Context context) {
        getProxy(context);
        return FileUtils.isUsable(proxyServer.getCacheRoot());
    }

    public static boolean isUrlCached(@NonNull Context context, @NonNull String url) {
        getProxy(context);
        File videoFile = proxyServer.getCacheFile(url);
        File headersFile = proxyServer.getHeadersFile(url);
        // A URL counts as cached only when both its video file and its headers file exist.
        return FileUtils.exists(videoFile.getAbsolutePath())
            && FileUtils.exists(headersFile.getAbsolutePath());
    }

    public static HttpProxyCacheServer getProxy(@NonNull Context context) {
        if (proxyServer == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two servers; the application context keeps the static field from holding an
            // activity.
            synchronized (CacheManager.class) {
                if (proxyServer == null) {
                    // 1 GB cache limit, at most 100 files
                    proxyServer = new HttpProxyCacheServer.Builder(context.getApplicationContext())
                        .maxCacheSize(1024 * 1024 * 1024)
                        .maxCacheFilesCount(100)
                        .fileNameGenerator(new UrlKeyGenerator())
                        .build();
                }
            }
        }
        return proxyServer;
    }

    public static boolean isSwitchOn(@NonNull Context context) {
        // Defaults to true when the key was never written.
        return SharedPrefs.getBoolean(context, SWITCH_KEY, true);
    }

    public void setCacheSwitch(@NonNull Context context, boolean enable) {
        SharedPrefs.putBoolean(context, SWITCH_KEY, enable);
    }
}
