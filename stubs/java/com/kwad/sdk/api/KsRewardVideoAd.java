// Stand-in for the Kuaishou ad SDK: a loaded reward video; the stand-in never loads one, so it
// never grants a reward.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsRewardVideoAd {

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onExtraRewardVerify(int extraRewardType);

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    boolean isAdEnable();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);
}
