// Stand-in for the Kuaishou ad SDK: a loaded feed ad; the stand-in never loads one.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();
    }

    void setAdInteractionListener(AdInteractionListener listener);

    View getFeedView(Context context);

    void setVideoPlayConfig(KsAdVideoPlayConfig config);
}
