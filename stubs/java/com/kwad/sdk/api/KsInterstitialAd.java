// Stand-in for the Kuaishou ad SDK: a loaded interstitial ad; the stand-in never loads one.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onSkippedAd();
    }

    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
}
