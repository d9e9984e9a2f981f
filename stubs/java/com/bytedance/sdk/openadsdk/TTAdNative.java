// Stand-in for the Pangle (CSJ) ad SDK: every load answers "no fill" through the listener's
// onError, posted to the main Looper.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        // Pangle would request an ad; this stub ignores the slot and timeout and only posts
        // onError with 20001, as every load below does.
        NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MSG));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MSG));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MSG));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MSG));
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MSG));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MSG));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MSG));
    }
}
