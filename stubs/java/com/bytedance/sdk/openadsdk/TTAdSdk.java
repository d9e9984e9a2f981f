// Stand-in for the Pangle (CSJ) ad SDK: set-up; no network, every ad load answers "no fill".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager manager;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        // Ignores context and config, so any init counts as success.
        if (manager == null) {
            manager = new TTAdManager();
        }
    }

    public static boolean isInitSuccess() {
        return manager != null;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
