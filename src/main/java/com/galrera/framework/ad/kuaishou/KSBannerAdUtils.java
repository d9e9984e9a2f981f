/*
 * Loads one Kuaishou feed ad and shows it as a banner inside a FrameLayout supplied by the caller,
 * reporting the outcome through an AdCallBackListener. The public init call checks the request
 * parameters and the container, settles the render width, initialises the SDK with the app id and
 * then starts the load. The load callback takes the first returned ad, sets its video playback
 * options and hands it to showAd. showAd wires the interaction callbacks and swaps the ad view
 * into the container. Errors go to listener.error, exposure goes to listener.success, and a
 * dislike or a dismissed download dialog goes to listener.close.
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

public class KSBannerAdUtils {
    private Context context;
    private Activity activity;
    private String TAG="KSBannerAdUtils";

    private boolean reqPermission;

    private ReqAdParamBean params;
    private  AdCallBackListener listener;

    private FrameLayout mAdContainer;

    /**
     * Number of ads asked for in each request; whatever the SDK returns, only the first ad in the
     * list is shown.
     */
    private int adCound = 1;
    /**
     * Render width passed to the scene. init replaces it only with a positive width from params,
     * so a params width of 0 or -1 keeps 600, while 720 gives 720.
     */
    private int width = 600;


    public KSBannerAdUtils(Context context, Activity activity
            , ReqAdParamBean params, FrameLayout mAdContainer
            , AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mAdContainer = mAdContainer;
        this.listener = listener;
    }

    /**
     * kuaishou SDK初始化。
     */
    private void adInit() {
        // Failures are reported to the listener here and not rethrown, so init still goes on to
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




    /**
     * Builds a scene from the ad code id, width and count, then asks the SDK for a config feed ad.
     * Results arrive later through the listener below. Exceptions thrown while building the scene
     * or starting the load are not caught here and reach init's catch.
     */
    private void requestAd(){
        //创建广告请求对象
        final KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId())).width(width).adNum(adCound).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener(){

            /**
             * 错误回调
             */
            @Override
            public void onError(int errorCode, String errorMsg) {
                KSBannerAdUtils.this.showTips("广告数据请求失败" + errorCode + errorMsg);
                if(listener!=null){
                    listener.error("广告数据请求失败" + errorCode + errorMsg);
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // A null or empty result is treated as a failure, so a load that returns no ads
                // still reaches listener.error.
                if (list == null || list.isEmpty()) {
                    showTips( "广告数据为空");
                    if(listener!=null){
                        listener.error("广告数据为空");
                    }
                    return;
                }

                KsFeedAd ksFeedAd = list.get(0);
                //设置广告视频播放参数
                KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                        .videoSoundEnable(false)   //是否开启声音
                        .dataFlowAutoStart(true)    //是否在使用移动数据时自动播放
                        .build();
                // The play config is applied before showAd creates the view, so the muted,
                // autoplay-on-mobile-data settings are in place for the first display.
                ksFeedAd.setVideoPlayConfig(config);
                showAd(ksFeedAd);
            }
        });
    }



    private void showAd(KsFeedAd mFeedAd){

        // Among these callbacks, only exposure, dislike and download-dialog dismissal reach the
        // listener; clicks and dialog display are only logged.
        mFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {

            /**
             * 广告点击回调
             */
            @Override
            public void onAdClicked() {
                showTips("广告点击回调" );
            }

            /**
             * 广告曝光回调
             */
            @Override
            public void onAdShow() {
                showTips("广告曝光回调");
                // Success is reported on exposure rather than on load, so the caller hears success
                // only once the ad has been displayed.
                if(listener!=null){
                    listener.success("广告曝光回调");
                }
            }

            /**
             * 点击了不喜欢
             */
            @Override
            public void onDislikeClicked() {
                showTips("广告不喜欢回调");
                // The ad view is taken out of the container as soon as the user dislikes it,
                // before close is reported.
                mAdContainer.removeAllViews();
                if(listener!=null){
                    listener.close("广告不喜欢回调");
                }
            }

            /**
             * dialog 下载合规弹窗关闭
             */
            @Override
            public void onDownloadTipsDialogDismiss() {
                showTips("关闭广告下载合规弹窗" );
                if(listener!=null){
                    // The dismissed download dialog reports close() with the same message as the
                    // dislike callback, so listeners cannot tell the two apart by their text.
                    listener.close("广告不喜欢回调");
                }
            }

            /**
             * dialog 下载合规弹窗展示
             */
            @Override
            public void onDownloadTipsDialogShow() {
                showTips("广告展示下载合规弹窗" );
            }
        });

        //获取自定义模板渲染的 View
        final View feedView = mFeedAd.getFeedView(activity);

        //判断view是否为空，确保Feed广告曝光
        if (feedView == null || activity.isFinishing()) {
            // With no view or a finishing activity, the method returns without any listener
            // callback, so the caller gets neither success nor error for this load.
            return;
        }

        //将Feed view添加到容器中完成feed流广告view的展示
        mAdContainer.removeAllViews();
        // Because removeAllViews runs just before, the container holds only this ad, and a
        // repeated init replaces the banner instead of stacking a second one.
        mAdContainer.addView(feedView);


    }


    /**
     * Public entry point. It validates params and the container before touching the SDK, so
     * neither adInit nor requestAd runs when either is missing.
     */
    public void init(){
        try {
            if(params==null){
                if(listener==null){
                    // With no listener to notify, this exception lands in the catch below, which
                    // can only log it.
                    throw new Exception("广告id不合法...");
                }else{
                    listener.error("广告id不合法...");
                }
                return;
            }
            if(params.getWidth()>0){
                width = params.getWidth();
            }
            if(mAdContainer==null){
                if(listener==null){
                    throw new Exception("内容组件为空...");
                }else{
                    listener.error("内容组件为空...");
                }
                return;
            }
            reqPermission = params.isReqPermission();
            adInit();
            // adInit runs first so the SDK is configured before its load manager is used.
            requestAd();
        } catch (Exception ex) {
            Log.e(TAG, "error"+ex.getMessage());
            ex.printStackTrace();
            if (listener != null) {
                listener.error("error"+ex.getMessage());
            }
        }

    }


    /**
     * Writes a debug log line only; nothing is shown on screen.
     */
    public void showTips(String msg){
        Log.d(TAG,"showTips "+msg);
    }



}
