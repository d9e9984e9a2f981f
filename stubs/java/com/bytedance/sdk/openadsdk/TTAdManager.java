// Stand-in for the Pangle (CSJ) ad SDK: hands out the loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
