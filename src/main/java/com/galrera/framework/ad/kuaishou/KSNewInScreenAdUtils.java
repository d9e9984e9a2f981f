/*
 * Loads a Kuaishou full-screen video ad and plays it as soon as it arrives. init validates params,
 * initializes the SDK, then calls requestFullScreenAd. That method clears the cached ad and starts
 * an asynchronous load. On load the first ad is cached and shown in portrait or landscape,
 * depending on mIsShowPortrait. Playback callbacks reach the listener: dismissal and skipping as
 * close, finishing as success, and play errors as error.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/***
 *
 * 快手信息
 */
public class KSNewInScreenAdUtils {
    private String TAG = "KSNewInScreenAdUtils";
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private FrameLayout mSplashAdContainer;
    private AdCallBackListener listener;

    private boolean reqPermission;
    /**
     * Starts true and nothing in this class changes it, so every successful load goes to
     * realShowPortrait.
     */
    private boolean mIsShowPortrait = true;
    /**
     * Most recently loaded ad. It is reset to null when each request starts, so a show call during
     * a load finds no ad.
     */
    private KsFullScreenVideoAd mFullScreenVideoAd;
    private int screenOrientation = 0;

    public KSNewInScreenAdUtils(Context context,
                                Activity activity,
                                ReqAdParamBean params,
                                FrameLayout mSplashAdContainer,
                                AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mSplashAdContainer = mSplashAdContainer;
        this.listener = listener;


    }


    /**
     * Initializes the SDK from the app id. A failure is logged and reported but not rethrown, so
     * init still requests the ad.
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
     * 按播放配置展示全屏视频广告
     */
    private void showFullScreenVideoAd(KsVideoPlayConfig config) {
        // Plays only when an ad is cached and the SDK reports it enabled. Otherwise it only logs,
        // and the listener hears nothing.
        if (mFullScreenVideoAd != null && mFullScreenVideoAd.isAdEnable()) {
            mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    showTips("全屏视频广告关闭");
                    if (listener != null) {
                        listener.close("全屏视频广告关闭");
                    }

                }

                @Override
                public void onSkippedVideo() {
                    showTips("全屏视频广告播放跳过");
                    if (listener != null) {
                        listener.close("全屏视频广告播放跳过");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    showTips("全屏视频广告播放完成");
                    if (listener != null) {
                        listener.success("全屏视频广告播放完成");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // The error code and extra value are only received here; the listener gets a
                    // fixed message without them.
                    showTips("全屏视频广告播放出错");
                    if (listener != null) {
                        listener.error("全屏视频广告播放出错");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    showTips("全屏视频广告播放开始");
                }

                @Override
                public void onAdClicked() {
                    showTips("全屏视频广告点击");
                }
            });
            // The interaction listener is set on each show, right before playback, replacing any
            // earlier one on the same ad.
            mFullScreenVideoAd.showFullScreenVideoAd(activity, config);
        } else {
            showTips("暂无可用全屏视频广告，请等待缓存加载或者重新刷新");
        }
    }


    /**
     * Params are the only precondition; the container is not checked. The SDK is initialized
     * before requestFullScreenAd uses its load manager.
     */
    public void init() {
        try {
            if (params == null) {
                if (listener != null) {
                    listener.error("广告id不合法...");
                    return;
                }
                throw new Exception("广告id不合法...");
            }

            reqPermission = params.isReqPermission();

            adInit();
            requestFullScreenAd();

        } catch (Exception e) {
            Log.e(TAG, "error" + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }


    /**
     * Builds a play config with showLandscape enabled.
     */
    public void realShowLandscape() {
        showFullScreenVideoAd(new KsVideoPlayConfig.Builder()
                .showLandscape(true)
                .build());
    }

    /**
     * Passes no play config, so the SDK's default presentation applies.
     */
    public void realShowPortrait() {
        showFullScreenVideoAd(null);
    }

    /**
     * 请求全屏广告数据
     */
    public void requestFullScreenAd() {
        mFullScreenVideoAd = null;
        // Only the code id is set on the scene; a non-numeric id throws NumberFormatException,
        // which init's catch reports.
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId()))
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                showTips("全屏视频广告请求失败" + code + msg);
                if (listener != null) {
                    listener.error("全屏视频广告请求失败" + code + msg);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                // Only the first ad is cached and played. A null or empty list is only skipped,
                // with no error to the listener.
                if (adList != null && adList.size() > 0) {
                    mFullScreenVideoAd = adList.get(0);
                    showTips("全屏视频广告请求成功");
                    if (mIsShowPortrait) {
                        realShowPortrait();
                    } else {
                        realShowLandscape();
                    }
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                // Only logs how many ads this callback received, or 0 for null; it starts no
                // playback.
                showTips("广告数据请求成功 " + (adList == null ? 0 : adList.size()));
            }
        });
    }

    /**
     * Debug log output only; nothing is shown on screen.
     */
    public void showTips(String txt) {
        Log.d(TAG, "showTips " + txt);
    }
}
