/*
 * Loads and plays one Kuaishou rewarded video ad. init checks the parameters, initialises the SDK
 * and calls requestRewardAd, which loads ads for the ad code id and orientation. The first ad
 * returned is stored and played at once through the portrait or landscape path. During playback,
 * SDK callbacks are mapped to close, error and success on the AdCallBackListener. Any reward
 * confirmation sets rewardValid on the shared params object, where the caller can read whether the
 * reward was earned.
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
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class KSVideoAdUtils {
    private boolean reqPermission;
    private ReqAdParamBean params;
    private FrameLayout mSplashAdContainer;
    private AdCallBackListener listener;
    private String TAG = "KSVideoAdUtils";
    private Context context;
    private Activity activity;
    private KsFullScreenVideoAd mFullScreenVideoAd;
    /**
     * Holds the ad picked from the last load. It is cleared at the start of each request, so a
     * show call made while a new load is pending finds null and returns.
     */
    private KsRewardVideoAd mRewardVideoAd;
    private int screenOrientation = 1; //1是竖屏,2是横屏
    private boolean mIsShowPortrait = true; //是否显示竖屏还是横屏

    public KSVideoAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout mSplashAdContainer,AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mSplashAdContainer = mSplashAdContainer;
        this.listener = listener;
    }

    /**
     * Exceptions are logged and reported through listener.error without being rethrown, so init
     * still continues to requestRewardAd.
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

    public void init(){
        try {
            //检查参数
            if(params == null){
                // Without a listener, the thrown exception is caught just below and only logged.
                if(listener == null){
                    throw new Exception("广告id不合法...");
                }else{
                    listener.error("广告id不合法...");
                    return;
                }
            }
            reqPermission = params.isReqPermission();
            adInit();
            requestRewardAd();
        }catch (Exception e){
            Log.e(TAG,"error"+e.getMessage());
            e.printStackTrace();
            if(listener != null){
                listener.error("error"+e.getMessage());
            }
        }
    }



    /**
     * Plays the stored ad only if it is present and still enabled. Otherwise it only logs, with no
     * listener callback, so the caller hears nothing in that case.
     */
    private void showRewardVideoAd(KsVideoPlayConfig videoPlayConfig) {
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            showTips("暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            return;
        }
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips("激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                showTips("激励视频广告关闭");
                if(listener != null){
                    listener.close("激励视频广告播放完成");
                }
            }

            @Override
            public void onVideoPlayError(final int i, final int i1) {
                showTips("激励视频广告播放出错");
                if(listener != null){
                    listener.error("激励视频广告播放完成");
                }
            }

            @Override
            public void onVideoPlayEnd() {
                showTips("激励视频广告播放完成");
                if(listener != null){
                    listener.success("激励视频广告播放完成");
                }
            }

            @Override
            public void onVideoPlayStart() {
                showTips("激励视频广告播放开始");
            }
            @Override
            public void onVideoSkipToEnd(final long l) {
            }

            @Override
            public void onRewardVerify() {
                showTips("激励视频广告获取激励");
                params.setRewardValid(true); //有效
            }

            @Override
            public void onExtraRewardVerify(final int i) {
                params.setRewardValid(true); //有效
                showTips("激励视频广告额外奖励");
            }

            @Override
            public void onRewardStepVerify(int rewardsCount, int totalRewards) {
                showTips("激励视频广告分阶段获取激励");
                params.setRewardValid(true); //有效
            }
        });
        mRewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
    }

    /**
     * Resets rewardValid to false before showing, so the flag reflects only this playback, then
     * asks the SDK to play in landscape.
     */
    public void realShowLandscape() {
        params.setRewardValid(false);
        showRewardVideoAd(new KsVideoPlayConfig.Builder()
                .showLandscape(true)
                .build());
    }

    /**
     * Passes no play config to the SDK.
     */
    public void realShowPortrait() {
        showRewardVideoAd(null);
    }

    public void requestRewardAd() {
        mRewardVideoAd = null;
        // screenOrientation keeps its initial value 1 in this class, so each request asks for
        // portrait ads.
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId()))
                .screenOrientation(screenOrientation)// 1 竖屏 2 横屏
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(final int i, final String s) {
                showTips("激励视频广告请求失败" + i + s);
                if(listener != null){
                    listener.error("激励视频广告请求失败" + i + s);
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable final List<KsRewardVideoAd> list) {
                showTips("激励视频广告请求结果返回 " + (list != null ? list.size() : 0));
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable final List<KsRewardVideoAd> list) {
                // An empty or missing list is reported to the listener as an error.
                if (list == null || list.size() <= 0) {
                    showTips("激励视频广告请求无填充");
                    if(listener != null){
                        listener.error("激励视频广告请求无填充");
                    }
                    return;
                }
                // Only the first ad in the list is kept; any others are dropped.
                mRewardVideoAd = list.get(0);
                showTips("激励视频广告请求成功");
                // mIsShowPortrait starts true and is not reassigned in this class, so the portrait
                // path runs.
                if (mIsShowPortrait) {
                    realShowPortrait();
                } else {
                    realShowLandscape();
                }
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
