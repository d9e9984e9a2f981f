/*
 * Loads and shows one Kuaishou splash-screen ad. init checks the parameters, initialises the SDK
 * with the app id, then requests a splash ad for the ad code id. A loaded ad's view goes into the
 * supplied container, and the SDK's display events become success, fail, close or error calls on
 * the AdCallBackListener. The loaded ad is also kept in a static field shared by all instances,
 * and it is cleared when the ad is clicked or fails to show.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

public class KSSplashAdUtils {
    /**
     * Static, so the last loaded splash ad can be reached without an instance; it is set after
     * addView runs and reset to null on click or on a display error.
     */
    public static KsSplashScreenAd ksSplashScreenAd;
    private boolean reqPermission;
    private ReqAdParamBean params;
    private FrameLayout mSplashAdContainer;
    private AdCallBackListener listener;
    private String TAG = "KSSplashAdUtils";
    private Context context;
    private Activity activity;
    public KSSplashAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout mSplashAdContainer,AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mSplashAdContainer = mSplashAdContainer;
        this.listener = listener;
    }

    /**
     * Uses the app id both as the SDK app id and, after a fixed prefix, as the app name.
     * Exceptions are logged and reported through listener.error but not rethrown, so init still
     * goes on to request the ad.
     */
    private void adInit(){
        try {
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(params.getAdAppId())
                    .appName("应用"+ params.getAdAppId())
                    .showNotification(true)
                    .build());
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG,"error : " +e.getMessage());
            if(listener != null){
                listener.error("error"+e.getMessage());
            }
        }
    }

    /**
     * Builds the ad's view with an interaction listener that forwards the SDK's display events to
     * the caller's listener.
     */
    private void addView(KsSplashScreenAd ksSplashScreenAd) {
        // 如果SplashView 渲染失败，可以放弃该开屏广告的展示。
        View view = ksSplashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips("开屏广告点击");
                KSSplashAdUtils.ksSplashScreenAd = null;
            }

            @Override
            public void onAdShowEnd() {
                showTips("开屏广告显示结束");
                if(listener != null){
                    listener.success("开屏广告显示结束");
                }
            }

            @Override
            public void onAdShowError(final int i, final String s) {
                showTips("开屏广告显示错误 " + i + " extra " + s);
                KSSplashAdUtils.ksSplashScreenAd = null;
                if(listener != null){
                    listener.fail("开屏广告显示错误 " + i + " extra " + s);
                }
            }

            @Override
            public void onAdShowStart() {
                showTips("开屏广告显示开始");
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                showTips("开屏广告取消下载合规弹窗");
                if(listener != null){
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                showTips("开屏广告关闭下载合规弹窗");
                if(listener != null){
                    listener.close("开屏广告关闭下载合规弹窗");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                showTips("开屏广告显示下载合规弹窗");
            }

            @Override
            public void onSkippedAd() {
                // Skipping is reported with the same success message as a normal end, so the
                // caller handles both the same way.
                showTips("用户跳过开屏广告");
                if(listener != null){
                    listener.success("开屏广告显示结束");
                }
            }
        });
        // The view is attached only when it exists, a container was given and the activity is not
        // finishing; in every other case the caller gets success, so it can carry on without the
        // splash.
        if (view != null && mSplashAdContainer != null && !activity.isFinishing()) {
            // 把SplashView 添加到您的容器中
            mSplashAdContainer.removeAllViews();
            mSplashAdContainer.addView(view);
        } else {
            if(listener != null){
                listener.success("成功");
            }
        }
    }

    public void init(){
        try {
            //检查参数
            if(params == null){
                // With no listener to notify, the exception is caught by the catch below, which
                // only logs it.
                if(listener == null){
                    throw new Exception("广告id不合法...");
                }else{
                    listener.error("广告id不合法...");
                    return;
                }
            }
            reqPermission = params.isReqPermission();
            adInit();
            requestSplashScreenAd();
        }catch (Exception e){
            Log.e(TAG,"error"+e.getMessage());
            e.printStackTrace();
            if(listener != null){
                listener.error("error"+e.getMessage());
            }
        }
    }

    public void requestSplashScreenAd() {
        // 这个 KsScene 为必传参数
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId())).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(final int i, final String s) {
                // The container is hidden when the request fails and made visible when an ad
                // loads, so it is shown only when there is an ad to fill it.
                mSplashAdContainer.setVisibility(View.GONE);
                showTips("开屏广告请求失败" + i + s);
                if(listener != null){
                    listener.fail("开屏广告请求失败" + i + s);
                }
            }

            @Override
            public void onRequestResult(final int i) {
                showTips("开屏广告广告填充个数：" + i);
            }

            @Override
            public void onSplashScreenAdLoad(@NonNull final KsSplashScreenAd ksSplashScreenAd) {
                mSplashAdContainer.setVisibility(View.VISIBLE);
                showTips("开始数据返回成功");
                addView(ksSplashScreenAd);
                // The shared reference is set after addView, so it also holds an ad whose view
                // could not be attached.
                KSSplashAdUtils.ksSplashScreenAd = ksSplashScreenAd;
            }
        });


    }

     /**
      * Logs each message at debug level under this class's tag; nothing is shown on screen.
      */
     public void showTips(String tips) {
         Log.d(TAG, "showTips " + tips);
     }
}
