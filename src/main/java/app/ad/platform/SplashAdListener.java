/*
 * Listener for splash ads shown through AdHelper on the "toponad" path of SplashResponseCallback.
 * Each of its four events (timeout, dismiss, not ready and no ad) first stores the ATSplashAd with
 * PlatAdUtil.setSplashAd. This lets the pending skipToMain detach that ad's listeners. It then
 * schedules the jump to MainActivity.
 */
package app.ad.platform;

import com.anythink.splashad.api.ATSplashAd;

/**
 * 功能：开屏广告Listener
 */

public class SplashAdListener implements AdHelper.SplashCallback {
    public final SplashResponseCallback callback;

    public SplashAdListener(SplashResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTimeout(ATSplashAd atSplashAd) {
        PlatAdUtil.setSplashAd(atSplashAd);
        PlatAdUtil.skipToMain(callback.activity, callback.layout);
    }

    @Override
    public void onDismiss(ATSplashAd atSplashAd) {
        PlatAdUtil.setSplashAd(atSplashAd);
        PlatAdUtil.skipToMain(callback.activity, callback.layout);
    }

    @Override
    public void onNotReady(ATSplashAd atSplashAd) {
        PlatAdUtil.setSplashAd(atSplashAd);
        PlatAdUtil.skipToMain(callback.activity, callback.layout);
    }

    @Override
    public void onNoAd(ATSplashAd atSplashAd) {
        PlatAdUtil.setSplashAd(atSplashAd);
        PlatAdUtil.skipToMain(callback.activity, callback.layout);
    }
}
