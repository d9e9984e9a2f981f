/*
 * Loads one Kuaishou draw ad and places its view inside a FrameLayout supplied by the caller,
 * reporting results to an AdCallBackListener. init checks the parameters, initialises the SDK with
 * the app id and starts the load. The load callback passes the first returned ad to showAd, which
 * attaches playback and interaction callbacks and swaps the ad view into the container. Exposure
 * is only logged; the end of video playback is what reports success. Load failures and playback
 * errors go to listener.error.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class KSDrawAdUtils {
    private Context context;
    private Activity activity;
    private String TAG="KSVideoAdUtils";

    private boolean reqPermission;

    private ReqAdParamBean params;
    private  AdCallBackListener listener;

    private FrameLayout mVideoContainer;

    private int adCound = 1;



    public KSDrawAdUtils(Context context, Activity activity
            , ReqAdParamBean params, FrameLayout mVideoContainer
            , AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mVideoContainer = mVideoContainer;
        this.listener = listener;
    }

    /**
     * kuaishou SDK初始化。
     */
    private void adInit() {
        // Failures are reported to the listener and not rethrown, so init still continues to
        // requestAd after a failed initialisation.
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




    private void requestAd(){
        //创建广告请求对象
        final KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId())).adNum(params.getAdCount()).build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener(){

            /**
             * 请求成功回调
             */
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                // This empty case logs and reports an error to the listener.
                if (list == null || list.isEmpty()) {
                    KSDrawAdUtils.this.showTips("广告数据为空");
                    if(listener!=null){
                        listener.error("广告数据为空");
                    }
                    return;
                }

                // The first ad is shown immediately, with no playback config of its own, unlike
                // the feed ad in the banner flow.
                KsDrawAd ksDrawAd = list.get(0);
                showAd(ksDrawAd);
            }

            /**
             * 错误回调
             */
            @Override
            public void onError(int errorCode, String errorMsg) {
                KSDrawAdUtils.this.showTips("广告数据请求失败" + errorCode + errorMsg);
                if(listener!=null){
                    listener.error("广告数据请求失败" + errorCode + errorMsg);
                }
            }
        });
    }



    private void showAd(KsDrawAd mDrawAd){

        // The callbacks are attached before the view is requested. Only play end and play error
        // reach the listener; every other event is just logged.
        mDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips( "广告点击回调");
            }
            @Override
            public void onAdShow() {
                showTips( "广告曝光回调");
            }
            @Override
            public void onVideoPlayStart(){
                showTips( "广告视频开始播放");
            }
            @Override
            public void onVideoPlayEnd(){
                showTips("广告视频播放结束");
                // Success is reported when the video finishes playing, not when the ad is first
                // exposed.
                if(listener!=null){
                    listener.success("广告视频播放出错");
                }
            }

            @Override
            public void onVideoPlayError(){
                showTips("广告视频播放出错");
                if(listener!=null){
                    listener.error("广告视频播放出错");
                }
            }
            @Override
            public void onVideoPlayPause() {
                showTips(  "广告视频暂停播放");
            }

            @Override
            public void onVideoPlayResume() {
                showTips( "广告视频恢复播放");
            }
        });

        View drawView = mDrawAd.getDrawView(activity);

        //判断view是否为空，确保Draw广告曝光
        if (drawView == null || activity.isFinishing()) {
            // With no view or a finishing activity, nothing is added to the container and no
            // listener callback fires for this load.
            return;
        }

        //将Draw view添加到容器中完成draw流广告view的展示
        mVideoContainer.removeAllViews();
        // After removeAllViews, the container holds only this ad's view, so a repeated init
        // replaces the earlier ad.
        mVideoContainer.addView(drawView);


    }


    /**
     * Only params is validated here. The container is first used in showAd, after the ad has
     * loaded.
     */
    public void init(){
        try {
            if(params==null){
                if(listener==null){
                    // With no listener, this exception is caught just below and only logged.
                    throw new Exception("请求参数不合法");
                }else{
                    listener.error("请求参数不合法");
                }
                return;
            }
            reqPermission = params.isReqPermission();
            // The SDK is initialised before the load manager is asked for an ad.
            adInit();
            requestAd();
        } catch (Exception ex) {
            Log.e(TAG, "error"+ex.getMessage());
            ex.printStackTrace();
            if (listener != null) {
                listener.error("error"+ex.getMessage());
            }
        }

    }


    public void showTips(String msg){
        Log.d(TAG,"showTips "+msg);
    }



}
