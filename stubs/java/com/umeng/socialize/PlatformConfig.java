// Stand-in for the Umeng share SDK's PlatformConfig: keeps the platform keys it is given.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String weixinFileProvider;
    private static String qqId;
    private static String qqKey;
    private static String qqFileProvider;

    /**
     * The ids, keys and providers set here are only stored. No method here reads them back, so
     * sign-in never uses them.
     */
    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String provider) {
        weixinFileProvider = provider;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }

    public static void setQQFileProvider(String provider) {
        qqFileProvider = provider;
    }
}
