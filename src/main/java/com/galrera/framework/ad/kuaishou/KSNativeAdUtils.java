/*
 * Loads a single Kuaishou feed ad and shows it in a container supplied by the caller. init checks
 * the params and the container, applies the width, initializes the SDK and requests ads. The first
 * ad returned gets a muted video config and an interaction listener, and its view replaces the
 * container's contents. Success reaches the listener on exposure, not on load; errors come from
 * validation, SDK setup, the load or an empty result.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/***
 *
 * 快手信息
 */
public class KSNativeAdUtils {
    private String TAG = "KSNativeAdUtils";
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private FrameLayout mAdContainer;
    private AdCallBackListener listener;


    /****
     * 扩展
     */
    private boolean reqPermission;

    /**
     * Requested ad count; init never changes it, so the SDK is always asked for one ad.
     */
    private int adCound = 1;

    /**
     * Default width, replaced in init only by a positive params width.
     */
    private int width = 600;

    public KSNativeAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout mAdContainer, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mAdContainer = mAdContainer;
        this.listener = listener;
    }


    /**
     * Initializes the SDK with the app id and a prefixed name. A failure is logged and reported
     * but swallowed, so init still calls requestAd.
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
        // A non-numeric code id makes Long.valueOf throw; the exception is caught in init and
        // reported through listener.error.
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId()))
                .width(width)
                .adNum(adCound)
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
                // A null or empty list is reported as an error and nothing is displayed.
                if (adList == null || adList.isEmpty()) {
                    showTips("广告数据为空");
                    if (listener != null) {
                        listener.error("广告数据为空");
                    }
                    return;
                }
                // The break means only the first ad is shown. If three ads come back, the second
                // and third are ignored.
                for (KsFeedAd feedAd : adList) {
                    KSNativeAdUtils.this.showAd(feedAd);
                    break;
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
        // The play config is set before getFeedView so the built view uses muted sound and
        // dataFlowAutoStart.
        ksFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(false)
                .dataFlowAutoStart(true)
                .build());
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
                // The container was checked non-null in init, so dislike can clear it directly
                // before reporting close.
                mAdContainer.removeAllViews();
                if (listener != null) {
                    listener.close("广告不喜欢回调");
                }
            }

            // Dismissing the download dialog is reported with the same close message as dislike,
            // so the listener cannot tell the two apart by text.
            @Override
            public void onDownloadTipsDialogDismiss() {
                showTips("关闭广告下载合规弹窗");
                if (listener != null) {
                    listener.close("广告不喜欢回调");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                showTips("广告展示下载合规弹窗");
            }
        });

        View view = ksFeedAd.getFeedView(activity);
        // If no view is produced or the activity is finishing, the method returns silently and the
        // listener gets no further callback.
        if (view == null || activity.isFinishing()) {
            return;
        }

        // Replaces whatever the container held before with this ad's view.
        mAdContainer.removeAllViews();
        mAdContainer.addView(view);
    }


    /**
     * Checks run in order: params, width, container, then the permission flag, SDK init and
     * request. Each failing check stops before the SDK is touched.
     */
    public void init() {
        try {
            if (params != null) {
                if (params.getWidth() > 0) {
                    width = params.getWidth();
                }
            } else {
                if (listener != null) {
                    listener.error("广告id不合法...");
                    return;
                }
                throw new Exception("广告id不合法...");
            }

            // A null container is rejected here: with a listener it reports and returns; without
            // one, the throw below is only logged by the catch.
            if (mAdContainer == null) {
                if (listener != null) {
                    listener.error("内容组件为空...");
                    return;
                }
                throw new Exception("内容组件为空...");
            }
            reqPermission = params.isReqPermission();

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

    public void showTips(String txt) {
        Log.d(TAG, "showTips " + txt);
    }
}
