// Stand-in for the Kuaishou ad SDK: a loaded full-screen video ad; the stand-in never loads one.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onAdClicked();
    }

    boolean isAdEnable();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);
}
