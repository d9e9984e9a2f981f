// Stand-in for the GDT ad SDK: a reward video; loadAD answers "no fill" through onError, posted
// to the main Looper.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(AdError.noFill()));
    }

    /**
     * Shows nothing, so onReward never fires.
     */
    public void showAD(Activity activity) {
    }
}
