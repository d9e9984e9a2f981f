/*
 * Loads Kuaishou feed ads into a list owned by the caller. init reads width and count from the
 * request params, initializes the SDK and starts an asynchronous load. When the load succeeds,
 * each ad gets a muted video config and is wrapped in an AdExpressInfo tagged with the request's
 * platform. It is then appended to the shared list, and the listener gets a single success. Every
 * failure, from bad params or SDK setup to load errors and empty results, reaches the listener
 * through error.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdExpressInfo;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/***
 *
 * 快手信息
 */
public class KSNativeAdListLoadUtils {
    private String TAG = "KSNativeAdUtils";
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private AdCallBackListener listener;
    /**
     * Caller-owned list of results; this class only appends to it, so repeated loads into the same
     * list accumulate entries.
     */
    private List<AdExpressInfo> mTTAds;

    /**
     * Number of ads asked for; stays 1 unless params give a positive count, and init caps it at 5.
     */
    private int adCount = 1;

    /**
     * Requested ad width; 600 is used unless params give a positive width.
     */
    private int width = 600;

    /**
     * Only stores references; no SDK work happens until init is called.
     */
    public KSNativeAdListLoadUtils(Context context, Activity activity,
                                   ReqAdParamBean params,
                                   List<AdExpressInfo> mTTAds,
                                   AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mTTAds = mTTAds;
        this.listener = listener;
    }


    /**
     * Builds the SDK config from the app id, with the app name made of a fixed prefix plus that
     * id. An exception is logged and sent to listener.error but not rethrown, so init still goes
     * on to requestAd afterwards.
     */
    private void adInit() {
        try {
            KsAdSDK.init(this.context
                    , new SdkConfig.Builder()
                            .appId(params.getAdAppId())
                            .appName("应用" + params.getAdAppId())
                            .showNotification(true)
                            .build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }

    /**
     * 请求广告数据
     */
    private void requestAd() {
        // Long.valueOf throws NumberFormatException for a non-numeric code id. That exception
        // propagates to init's catch and reaches the listener as an error.
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId()))
                .width(width)
                .adNum(adCount)
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                showTips("广告数据请求失败" + code + msg);
                if (listener != null) {
                    listener.error("广告数据请求失败" + code + msg);
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                // A null or empty result counts as an error, not a success, so the listener never
                // gets success with nothing added.
                if (adList == null || adList.isEmpty()) {
                    showTips("广告数据为空");
                    if (listener != null) {
                        listener.error("广告数据为空");
                    }
                    return;
                }
                for (KsFeedAd feedAd : adList) {
                    // Sound is disabled and dataFlowAutoStart is enabled on every ad before it is
                    // handed out, so later display code inherits this config.
                    feedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(false)
                            .dataFlowAutoStart(true)
                            .build());
                    AdExpressInfo ksNativeAdInfo = new AdExpressInfo();
                    ksNativeAdInfo.setAdInfo(feedAd);
                    ksNativeAdInfo.setAdPlatform(params.getAdPlatform());

                    mTTAds.add(ksNativeAdInfo);

                }

                // Success fires once after the whole batch is appended. For example, with adCount
                // 3 and three ads returned, the list grows by three and then one success follows,
                // so the listener can read the list right away.
                if (listener != null) {
                    listener.success("success");
                }


            }
        });
    }


    /**
     * 展示广告信息
     *
     * @param ksFeedAd
     */
    private void showAd(KsFeedAd ksFeedAd) {
        // Forwards exposure as success and both dislike and download-dialog dismissal as close;
        // click and dialog-show are only logged.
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
                if (listener != null) {
                    listener.close("广告不喜欢回调");
                }

            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                showTips("关闭广告下载合规弹窗");
                if (listener != null) {
                    // The dismissed download dialog sends the same close message as dislike, so the
                    // listener cannot tell them apart by text.
                    listener.close("广告不喜欢回调");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                showTips("广告展示下载合规弹窗");
            }
        });

        View view = ksFeedAd.getFeedView(activity);
        if (view == null || activity.isFinishing()) {
            return;
        }

    }


    /**
     * Entry point: it sets size and count, then initializes the SDK before requesting, since
     * requestAd uses the SDK's load manager. For example, getAdCount 8 gives adCount 5, and
     * getAdCount 0 leaves it at 1.
     */
    public void init() {
        try {
            if (params != null) {
                if (params.getWidth() > 0) {
                    width = params.getWidth();
                }
                if (params.getAdCount() > 0) {
                    adCount = params.getAdCount();
                    if (adCount > 5) {
                        adCount = 5;
                    }
                }
            } else {
                // With no params and a listener, it reports and returns. Without a listener, the
                // thrown exception is caught below and only logged.
                if (listener != null) {
                    listener.error("广告id不合法...");
                    return;
                }
                throw new Exception("广告id不合法...");
            }


            adInit();
            requestAd();
        } catch (Exception e) {
            Log.e(TAG, "error" + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }

    /**
     * Writes to the debug log only; nothing is shown to the user.
     */
    public void showTips(String txt) {
        Log.d(TAG, "showTips " + txt);
    }
}
