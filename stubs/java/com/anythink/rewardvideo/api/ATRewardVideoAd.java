// Stand-in for the TopOn (AnyThink) ad SDK: a reward video; load answers "no fill" through
// onRewardedVideoAdFailed, posted to the main Looper.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        // Always false in this stub; TopOn answers true after a successful load.
        return false;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(AdError.noFill());
            }
        });
    }

    public void show(Activity activity) {
    }
}
