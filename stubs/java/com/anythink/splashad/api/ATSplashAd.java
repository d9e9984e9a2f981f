// Stand-in for the TopOn (AnyThink) ad SDK: a splash ad; loadAd answers "no fill" through
// onNoAdError, posted to the main Looper.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeoutMs, String defaultConfig) {
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public boolean isAdReady() {
        // Always false and show draws nothing here, unlike TopOn once a splash ad has loaded.
        return false;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAdError(AdError.noFill());
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
