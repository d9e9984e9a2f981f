// Stand-in for the GDT (Tencent Youlianghui) ad SDK: set-up; no network, every ad load answers "no fill".
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    /**
     * Empty, so nothing is set up.
     */
    public static void init(Context context, String appId) {
    }
}
