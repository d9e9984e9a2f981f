// Stand-in for the Pangle (CSJ) ad SDK: a loaded express ad (the stand-in never loads one).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Unlike the Pangle SDK's interface, this stub lacks getExpressAdView and destroy, among other
 * members.
 */
public interface TTNativeExpressAd {

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void render();

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setSlideIntervalTime(int intervalMs);

    void showInteractionExpressAd(Activity activity);
}
