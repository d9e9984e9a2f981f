// Stand-in for the Kuaishou ad SDK: every load answers "no fill" through the listener's onError,
// posted to the main Looper so the caller's own setup finishes first.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * The scene is never read, and no success callback (the load, result or request-result methods)
 * ever fires.
 */
public class KsLoadManager {
    static final int NO_FILL_CODE = 40003;
    static final String NO_FILL_MSG = "no ad to show (stand-in SDK)";

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    /**
     * Each call makes a new main-Looper Handler, so the error arrives on the main thread even when
     * the load is called from another thread.
     */
    private static void noFill(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        noFill(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        noFill(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        noFill(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        noFill(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        noFill(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        noFill(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
    }
}
