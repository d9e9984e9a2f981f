// Stand-in for the Pangle (CSJ) ad SDK: a loaded full-screen video ad (the stand-in never loads one).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onSkippedVideo();

        void onAdClose();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScene);
}
