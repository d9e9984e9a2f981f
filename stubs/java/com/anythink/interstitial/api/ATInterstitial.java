// Stand-in for the TopOn (AnyThink) ad SDK: an interstitial; load answers "no fill" through
// onInterstitialAdLoadFail, posted to the main Looper.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public boolean isAdReady() {
        // Always false here, and show does nothing; the real SDK answers true once an ad has
        // loaded.
        return false;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(AdError.noFill());
            }
        });
    }

    public void show(Activity activity) {
    }
}
