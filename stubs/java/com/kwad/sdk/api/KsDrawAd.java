// Stand-in for the Kuaishou ad SDK: a loaded draw (vertical video feed) ad; the stand-in never loads one.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsDrawAd {

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError();

        void onVideoPlayPause();

        void onVideoPlayResume();
    }

    void setAdInteractionListener(AdInteractionListener listener);

    View getDrawView(Context context);
}
