/*
 * Callback contracts for loading splash and interstitial ads: each reports failures with a code
 * and message, the number of ads a request returned, and the loaded ad or ads, which may be null.
 */
package com.galrera.framework.ad.custom;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.List;

public interface CustomLoadManager {

    interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd);
    }

    interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ksInterstitialAds);
    }
}
