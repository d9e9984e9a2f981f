/*
 * Static helper that displays an already loaded feed ad inside a given container. It first
 * attaches an interaction listener. Exposure is forwarded as success, dislike clears the container
 * and reports close, and download-dialog dismissal also reports close. It then builds the ad's
 * view and swaps it into the container.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsFeedAd;
import com.galrera.framework.ad.AdCallBackListener;

public class KSNativeAdShowUtils {

    private static String TAG = "KSNativeAdShowUtils";

    public static void showAd(KsFeedAd ksFeedAd, FrameLayout mAdContainer, Activity activity, AdCallBackListener listener) {
        ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips("广告点击回调");
            }

            @Override
            public void onAdShow() {
                showTips("广告曝光回调");
                if (listener != null) {
                    listener.success("广告曝光回调");
                }

            }

            @Override
            public void onDislikeClicked() {
                showTips("广告不喜欢回调");
                // The container may be null here, because the listener is attached before the null
                // check further down.
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                }
                if (listener != null) {
                    listener.close("广告不喜欢回调");
                }

            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                showTips("关闭广告下载合规弹窗");

                if (listener != null) {
                    // Dismissing the download dialog is reported as close with the dislike message;
                    // showing it is not, as the ad is still shown.
                    listener.close("广告不喜欢回调");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                showTips("广告展示下载合规弹窗");
            }
        });

        // The view is built even when the container is null; in that case, or when it is null or
        // the activity is finishing, nothing is added, yet the interaction listener stays
        // registered.
        View view = ksFeedAd.getFeedView(activity);
        if (view == null || activity.isFinishing() || mAdContainer == null) {
            return;
        }

        // Clearing first keeps exactly one ad view in the container.
        mAdContainer.removeAllViews();
        mAdContainer.addView(view);

    }

    public static void showTips(String txt) {
        Log.d(TAG, "showTips " + txt);
    }
}
