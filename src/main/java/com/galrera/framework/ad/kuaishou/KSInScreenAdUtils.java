/*
 * Requests one Kuaishou interstitial ad and shows it over the given activity as soon as it loads,
 * reporting through an AdCallBackListener. init checks the parameters, initialises the SDK and
 * calls requestInterstitialAd. requestInterstitialAd blocks overlapping loads with a flag that its
 * load callbacks clear. The first loaded ad is kept in a field and shown with a portrait, sound-on
 * play config. Its callbacks send closing to listener.close, a finished or skipped video to
 * listener.success, and playback or load errors to listener.error.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class KSInScreenAdUtils {
    private Context context;
    private Activity activity;
    private String TAG="KSSplashAdUtils";

    private boolean reqPermission;

    private ReqAdParamBean params;
    private AdCallBackListener listener;

    private FrameLayout mSplashAdContainer;

    /**
     * True while a load is in flight. It is set before the request and cleared by either load
     * callback, so a second call made before the SDK answers returns at once.
     */
    private boolean isAdRequesting=false;

    /**
     * Holds the ad from the latest successful load. It is cleared at the start of each request so
     * a new request does not keep an earlier ad in place.
     */
    private KsInterstitialAd mKsInterstitialAd;

    public KSInScreenAdUtils(Context context, Activity activity
            , ReqAdParamBean params, FrameLayout mSplashAdContainer
            , AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mSplashAdContainer = mSplashAdContainer;
        this.listener = listener;
    }

    /**
     * kuaishou SDK初始化。
     */
    private void adInit() {
        // Failures are reported to the listener and not rethrown, so init still goes on to request
        // the ad.
        try {
            SdkConfig sdkConfig = new SdkConfig.Builder()
                    .appId(params.getAdAppId())
                    .appName("应用"+params.getAdAppId())
                    .showNotification(true) // 下载通知和应用通知栏状态栏内进度条显示开关
                    .build();


            KsAdSDK.init(context,sdkConfig);
        }catch (Exception ex){
            ex.printStackTrace();
            Log.e(TAG,"error : "+ex.getMessage());
            if(listener!=null){
                listener.error("error"+ex.getMessage());
            }
        }
    }


    /**
     * 插屏广告请求
     */
    public void requestInterstitialAd(){
        // Repeated calls made while a load is pending are dropped silently, with no listener
        // callback.
        if (isAdRequesting) {
            return;
        }
        isAdRequesting = true;
        mKsInterstitialAd = null;
        //创建广告请求对象
        final KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId())).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener(){

            @Override
            public void onError(int errorCode, String errorMsg) {
                showTips("插屏广告请求失败" + errorCode + errorMsg);
                isAdRequesting = false;
                if(listener != null){
                    listener.error("插屏广告请求失败" + errorCode + errorMsg);
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                // The flag is cleared before the list is inspected, so a new request can start
                // whatever this load returned.
                isAdRequesting = false;
                // A null or empty list only clears the flag; no ad is shown and no listener
                // callback is made.
                if (list != null && list.size() > 0) {
                    mKsInterstitialAd = list.get(0);

                    showTips("插屏广告请求成功");
                    // Sound is on and showLandscape(false) is set, and the config applies to this
                    // one display.
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(true).showLandscape(false).build();
                    showInterstitialAd(config);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                //返回请求填充数量
                showTips("插屏广告请求填充个数 " + adNumber);
            }
        });
    }

    /**
     * 插屏广告显示
     */
    private void showInterstitialAd(KsVideoPlayConfig config){
        // The callbacks are set before showInterstitialAd is called, so events from this display
        // reach them.
        if (mKsInterstitialAd != null) {
            //插屏广告监听
            mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    showTips("插屏广告点击");
                }

                @Override
                public void onAdShow() {
                    showTips("插屏广告曝光");
                }

                @Override
                public void onAdClosed() {
                    showTips("用户点击插屏关闭按钮");

                    // Both this callback and onPageDismiss report close, so a listener can receive
                    // close twice for one display if the SDK fires both.
                    if(listener != null){
                        listener.close("用户点击插屏关闭按钮");
                    }
                }

                @Override
                public void onPageDismiss() {
                    Log.i(TAG,"插屏广告关闭");
                    showTips("插屏广告关闭");

                    if(listener != null){
                        listener.close("插屏广告关闭");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra){
                    showTips("插屏广告播放出错");

                    if(listener != null){
                        listener.error("插屏广告播放出错");
                    }
                }

                @Override
                public void onVideoPlayStart(){
                    showTips("插屏广告播放开始");
                }

                @Override
                public void onVideoPlayEnd(){
                    showTips("插屏广告播放完成");

                    if(listener != null){
                        // Reaching the end of the video counts as success.
                        listener.success("onVideoPlayEnd 插屏广告播放完成");
                    }
                }

                @Override
                public void onSkippedAd() {
                    showTips("插屏广告播放跳过");

                    if(listener != null){
                        // A skipped video also reports success, the same as playing to the end.
                        listener.success("插屏广告播放跳过");
                    }
                }
            });
            //显示广告
            mKsInterstitialAd.showInterstitialAd(activity, config);

        } else {
            showTips("暂无可用插屏广告，请等待缓存加载或者重新刷新");

            if(listener != null){
                listener.error("暂无可用插屏广告，请等待缓存加载或者重新刷新");
            }
        }
    }

    /**
     * Within this class only init runs adInit, so a direct call to the public
     * requestInterstitialAd relies on an earlier init having initialised the SDK.
     */
    public void init(){
        try {
            if(params==null){
                if(listener==null){
                    // With no listener, this exception is caught just below and only logged.
                    throw new Exception("广告id不合法...");
                }else{
                    listener.error("广告id不合法...");
                }
                return;
            }
            reqPermission = params.isReqPermission();
            adInit();
            requestInterstitialAd();
        } catch (Exception ex) {
            Log.e(TAG, "error"+ex.getMessage());
            ex.printStackTrace();
            if (listener != null) {
                listener.error("error"+ex.getMessage());
            }
        }

    }


    /**
     * Writes a debug log line only; nothing appears on screen.
     */
    public void showTips(String msg){
        Log.d(TAG,"showTips "+msg);
    }



}
