// Stand-in for the TopOn (AnyThink) ad SDK: a banner view; loadAd answers "no fill" through
// onBannerFailed, posted to the main Looper.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // TopOn would request a banner; this stub ignores the placement and always reports no
        // fill.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onBannerFailed(AdError.noFill());
            }
        });
    }
}
