/*
 * Wraps one ad SDK so an Activity can show four ad formats: a splash ad in a given container, an
 * interstitial shown as soon as it loads, a full-width banner added to a layout, and a rewarded
 * video that reports success only if a reward was granted before it closed. The splash,
 * interstitial and banner paths share the Activity, Context and tag from the constructor, while
 * the reward path takes its own. The interstitial object and its listener are kept in fields and
 * reused while placement, scenario and callback stay the same. Each format gets its result
 * listener before its load call, because results arrive only through those listeners.
 */
package app.ad.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AdHelper {
    /**
     * The splash listener reads this field rather than a local, so its callbacks act on whichever
     * splash ad was created last.
     */
    private ATSplashAd splashAd;// 开屏广告
    private String tag;// 日志标签
    private Context context;
    private Activity activity;
    /**
     * Together with the three fields below it forms a cache key: loadInterstitial reuses this
     * object only when placement, scenario and callback all match the previous call.
     */
    private ATInterstitial interstitialAd;// 插屏广告
    private String interstitialPlacementId;// 插屏广告位ID
    private String interstitialScenario;// 插屏广告场景ID
    private InterstitialCallback interstitialCallback;// 插屏回调
    /**
     * Reset at the start of showRewardVideo, set in onReward and read in onRewardedVideoAdClosed
     * to decide whether onSuccess is called.
     */
    private boolean rewarded = false;// 激励广告是否已发放奖励

    /**
     * activity is used to show splash and interstitial ads and to read display metrics, context
     * builds the interstitial and banner, and tag labels the splash and interstitial log lines.
     */
    public AdHelper(Activity activity, Context context, String tag) {
        this.activity = activity;
        this.context = context;
        this.tag = tag;
    }

    /**
     * 展示开屏广告
     *
     * @param placementId     广告位ID
     * @param scenario        广告场景ID
     * @param splashContainer 广告的容器
     * @param channel         传给开屏广告的附加参数
     * @param splashCallback  回调
     */
    public void showSplashAd(String placementId, String scenario, FrameLayout splashContainer, String channel, SplashCallback splashCallback) {
        //获取开屏容器View的布局尺寸
        ViewGroup.LayoutParams layoutParams = splashContainer.getLayoutParams();

        // The container must already have layout params, since their width and height are read
        // above and used at setLocalExtra below; a container with none makes that step throw. The
        // ad is built with its listener first because loading and showing report back only through
        // it.
        splashAd = new ATSplashAd(activity, placementId, new ATSplashExListener() {
            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                Log.i(tag, "onAdDismiss type:" + atSplashAdExtraInfo.getDismissType() + "\n" + atAdInfo.toString());
                splashCallback.onDismiss(splashAd);
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                //判断是否有缓存
                if (!splashAd.isAdReady()) {
                    // A load that finishes without a ready ad ends the flow through onNotReady, so
                    // show is never tried on an empty ad.
                    splashCallback.onNotReady(splashAd);
                    return;
                }
                // A load reported with isTimeout true is not shown here; the timeout itself
                // reaches the caller through onAdLoadTimeout.
                if (!isTimeout) {//如果不是超时，则直接展示开屏广告
                    splashAd.show(activity, splashContainer);
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Log.i(tag, "onAdShow:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.i(tag, "onAdClick:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdLoadTimeout() {
                // Forwards the load timeout to the caller and passes the ad stored in the field.
                splashCallback.onTimeout(splashAd);
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i(tag, "onNoAdError---------:" + adError.getFullErrorInfo());
                // No fill ends the flow; the error detail is only logged, and the caller gets just
                // the ad object.
                splashCallback.onNoAd(splashAd);
            }


            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }
        }, 5000, channel);

        // These are the container's layout values, which can be the MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) constants rather than pixel sizes; a match_parent width, for example,
        // sends key_width = -1. They are set before loading so the request carries them.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", layoutParams.width);
        localMap.put("key_height", layoutParams.height);
        splashAd.setLocalExtra(localMap);
        //进入广告场景，开屏配置
        ATSplashAd.entryAdScenario(placementId, scenario);
        // Only logs each per-source bidding and loading step and does not change the splash flow.
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo remoteBidAdInfo) {
                Log.i(tag, "onAdSourceBiddingAttempt: " + remoteBidAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo remoteBidAdInfo) {
                Log.i(tag, "onAdSourceBiddingFilled: " + remoteBidAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo remoteBidAdInfo, AdError adError) {
                Log.i(tag, "onAdSourceBiddingFail Info: " + remoteBidAdInfo.toString());
                Log.i(tag, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                Log.i(tag, "onAdSourceAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                Log.i(tag, "onAdSourceLoadFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(tag, "onAdSourceLoadFail Info: " + atAdInfo.toString());
                Log.i(tag, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }

        });

        // A splash still cached from an earlier load is shown without a new request, and the show
        // is posted 10 ms later on the main thread rather than run in place.
        if (splashAd.isAdReady()) {
            Log.i(tag, "SplashAd is ready to show.");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashAd.show(activity, splashContainer);
                }
            }, 10);
        } else {
            Log.i(tag, "SplashAd isn't ready to show, start to request.");
            // With nothing cached, loadAd starts the request, and onAdLoaded in the listener does
            // the showing.
            splashAd.loadAd();
        }
    }

    /**
     * 展示插屏广告
     *
     * @param placementId  广告位ID
     * @param scenario     广告场景ID
     * @param callback     回调
     */
    public void loadInterstitial(final String placementId, final String scenario, InterstitialCallback callback) {
        // 新建所需广告样式展示所需的对象
        if (interstitialAd == null || !Objects.equals(placementId, interstitialPlacementId)
                || !Objects.equals(scenario, interstitialScenario) || callback != interstitialCallback) {
            // The callback is compared by reference, so a new lambda or anonymous instance on each
            // call rebuilds the ad every time. The listener below captures this call's
            // placementId, scenario and callback, and these stay equal to the fields until the
            // next rebuild.
            interstitialPlacementId = placementId;
            interstitialScenario = scenario;
            interstitialCallback = callback;
            interstitialAd = new ATInterstitial(context, placementId);
            // The interstitial and its listener are rebuilt whenever the placementId, scenario or
            // callback differs from the previous call.
            interstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // The scenario is entered only after a successful load, just before the ready
                    // check and show.
                    ATInterstitial.entryAdScenario(placementId, scenario);
                    if (interstitialAd.isAdReady()) {
                        // onLoaded runs before show, so the caller learns of the ad before it
                        // appears; if the ad is not ready, nothing is shown or reported.
                        callback.onLoaded(interstitialAd);
                        interstitialAd.show(activity);
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // A failed load is only logged, and the caller gets no callback for it.
                    Log.e(tag, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.e(tag, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                    // Video errors are the only event forwarded besides onLoaded; click, show and
                    // close are ignored, so the caller is not told when the ad closes.
                    callback.onVideoError(interstitialAd);
                }
            });
        }
        // Each call loads again, whether the object was reused or rebuilt; since showing happens
        // in onInterstitialAdLoaded, this one call both loads and shows.
        interstitialAd.load();
        // Set fresh on every call, after load has started; it only logs the progress of app
        // downloads triggered by the ad.
        interstitialAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(tag, "ATAdInfo:" + entity.toString()
                        + "\n" + "onDownloadStart: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(tag, "ATAdInfo:" + entity.toString()
                        + "\n" + "onDownloadUpdate: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(tag, "ATAdInfo:" + entity.toString()
                        + "\n" + "onDownloadPause: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(tag, "ATAdInfo:" + entity.toString()
                        + "\n" + "onDownloadFail: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {
                Log.e(tag, "ATAdInfo:" + entity.toString()
                        + "\n" + "onDownloadFinish: totalBytes: " + totalBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onInstalled(ATAdInfo entity, String fileName, String appName) {
                Log.e(tag, "ATAdInfo:" + entity.toString()
                        + "\n" + "onInstalled:" + "\n" + "fileName:" + fileName + "\nappName:" + appName);
            }
        });
        // Like the splash one, this listener only logs per-source bidding and load outcomes.
        interstitialAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo remoteBidAdInfo) {
                Log.i(tag, "onAdSourceBiddingAttempt: " + remoteBidAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo remoteBidAdInfo) {
                Log.i(tag, "onAdSourceBiddingFilled: " + remoteBidAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo remoteBidAdInfo, AdError adError) {
                Log.i(tag, "onAdSourceBiddingFail Info: " + remoteBidAdInfo.toString());
                Log.i(tag, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                Log.i(tag, "onAdSourceAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                Log.i(tag, "onAdSourceLoadFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(tag, "onAdSourceLoadFail Info: " + atAdInfo.toString());
                Log.i(tag, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }

        });
    }

    /**
     * 展示Banner广告
     *
     * @param placementId  广告位ID
     * @param rootView     广告容器
     */
    public void showBanner(String placementId, FrameLayout rootView) {
        // Each call creates and adds a new banner view, and banners added earlier to rootView are
        // left in place.
        ATBannerView banner = new ATBannerView(context);
        banner.setPlacementId(placementId);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        //Banner 广告的宽度
        int mWidthInPixel = dm.widthPixels;
        // Width is the full screen width in pixels and height wraps the ad content; for example, a
        // 1080-pixel-wide screen gives a 1080-pixel banner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidthInPixel, /**WRAP_CONTENT**/FrameLayout.LayoutParams.WRAP_CONTENT);
        banner.setLayoutParams(layoutParams);
        // The view joins the container before loadAd, so it is already in the layout when content
        // arrives.
        rootView.addView(banner);
        banner.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {


            }

            @Override
            public void onBannerFailed(AdError adError) {
                // Failures are logged under a fixed tag instead of the helper's tag, and a failed
                // banner stays in the container.
                Log.d("PlayActivity", "onBannerFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e("PlayActivity", "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {

            }

            @Override
            public void onBannerShow(ATAdInfo entity) {

            }

            @Override
            public void onBannerClose(ATAdInfo adInfo) {
                //关闭BANNER
                if (banner != null && banner.getParent() != null) {
                    // On close the banner detaches itself from whatever parent holds it, and the
                    // parent check makes a close after removal do nothing.
                    ViewGroup parent = (ViewGroup) banner.getParent();
                    parent.removeView(banner);
                }
            }
        });
        banner.loadAd();
    }

    /**
     * Splash outcomes sent to the caller, each with the ad object; a successful show is not
     * reported through this interface.
     */
    public interface SplashCallback {
        // 开屏广告超时
        void onTimeout(ATSplashAd splashAd);

        // 开屏广告销毁
        void onDismiss(ATSplashAd splashAd);

        // 开屏广告不可用
        void onNotReady(ATSplashAd splashAd);

        // 开屏广告未获取
        void onNoAd(ATSplashAd splashAd);
    }

    /**
     * onLoaded comes just before show and onVideoError only when playback fails; load failures and
     * close are not reported.
     */
    public interface InterstitialCallback {
        // 加载完成回调
        void onLoaded(ATInterstitial interstitialAd);

        // 插屏广告视频播放错误
        void onVideoError(ATInterstitial interstitialAd);
    }

    /**
     * onSuccess is called when the video closes after the SDK has reported a reward for this call.
     */
    public interface RewardCallback {
        void onSuccess();
    }

    /**
     * Builds a new rewarded ad on every call with the given Activity and Context instead of the
     * constructor's, shows it once it is ready, and turns the reward and close events into one
     * onSuccess call. rewarded is reset first so that an earlier video's reward cannot count for
     * this one.
     */
    public void showRewardVideo(Activity activity, Context context, String placementId, String logTag, RewardCallback rewardCallback) {
        rewarded = false;
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(context, placementId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(logTag, "onRewardedVideoAdLoaded:");
                if (mRewardVideoAd.isAdReady()) {
                    // If the loaded ad is not ready, nothing is shown and the caller gets no
                    // callback.
                    mRewardVideoAd.show(activity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(logTag, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                // Load and playback failures show a short toast but never call rewardCallback.
                ToastUtils.showShort("广告加载失败");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.e(logTag, "onRewardedVideoAdPlayStart:");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.e(logTag, "onRewardedVideoAdPlayEnd:");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                Log.e(logTag, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                ToastUtils.showShort("广告加载播放失败");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.e(logTag, "onRewardedVideoAdClosed:" + "\nisReward============" + rewarded);
                // A video closed before onReward fired gives no onSuccess, and a null callback is
                // allowed.
                if (rewardCallback != null) {
                    if (rewarded) {
                        rewardCallback.onSuccess();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.e(logTag, "onRewardedVideoAdPlayClicked:");
            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(logTag, "onReward:");
                // This sets an instance field that each showRewardVideo call resets to false.
                rewarded = true;
            }
        });
        mRewardVideoAd.load();
    }
}
