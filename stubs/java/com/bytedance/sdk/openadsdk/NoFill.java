// Stand-in for the Pangle (CSJ) ad SDK: posts the "no fill" answer of every load to the main
// Looper, so the caller's own setup finishes first.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int CODE = 20001;
    static final String MSG = "no ad to show (stand-in SDK)";

    private NoFill() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
