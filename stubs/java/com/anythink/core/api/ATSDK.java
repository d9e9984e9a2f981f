// Stand-in for the TopOn (AnyThink) ad SDK: set-up; no network, every ad load answers "no fill".
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private ATSDK() {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
