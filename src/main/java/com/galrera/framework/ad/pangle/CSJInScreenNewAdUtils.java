/*
 * Loads a full-screen video ad and shows it on the given activity as soon as it loads, reporting
 * through AdCallBackListener. init checks params, replaces the 500×500 default size with nonzero
 * params values, then calls adInit, initTTSDKConfig and loadExpressAd in that order, because
 * loading needs the mTTAdNative made in initTTSDKConfig. On load, the ad gets an interaction
 * listener and a download listener, then is shown at once. The interaction listener reports
 * completion and close through close, and a skip through fail.
 */
package com.galrera.framework.ad.pangle;

import lib.common.base.util.StringUtils2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

public class CSJInScreenNewAdUtils {

    /**
     * The fully qualified class name is used as the log tag.
     */
    private String TAG = CSJInScreenNewAdUtils.class.getName();

    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private TTAdNative mTTAdNative;
    /**
     * Latest loaded video ad, replaced on each successful load.
     */
    private TTFullScreenVideoAd mttFullVideoAd;

    /**
     * Set false when an ad arrives and true just before it is shown.
     */
    private boolean mIsLoaded = false;
    /**
     * Reset by onIdle and set by the first onDownloadActive callback. Nothing else reads it here.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Default accepted size, used when params give 0.
     */
    private float width = 500;
    private float height = 500;

    private boolean reqPermission;

    private AdCallBackListener listener;

    /**
     * Stores references only. SDK work starts in init.
     */
    public CSJInScreenNewAdUtils(Context context,Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }


    /**
     * 广告初始化
     */
    private void adInit() {
        // SDK init errors are reported here and not rethrown, so init carries on.
        try{
            //初始化SDK
            TTAdManagerHolder.init(context,params.getAdAppId());
        }catch(Exception e){
            e.printStackTrace();
            Log.e(TAG, "error : "+e.getMessage());
            if(listener!=null){
                listener.error("error"+e.getMessage());
            }
        }
    }

    /**
     * 开始初始化tt广告配置
     */
    private void initTTSDKConfig() {
        // Created after adInit has run, per the order in init.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);

        //按需申请权限
        if(reqPermission || StringUtils2.isEqual(params.getAuthorityFlag() , "0")) {
            // Requested when reqPermission is true or the authority flag equals "0".
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        }
    }

    /**
     * 加载广告
     */
    private void loadExpressAd() {
        // Requests a vertical ad of width×height with deep links allowed. No ad count is set on
        // this slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(params.getAdCodeId())
                .setExpressViewAcceptedSize(width, height)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        //读取是否开启下载弹窗（结果未使用）
        params.isDownloadPopup();

        // Load and cache results arrive later through this listener.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                // Load errors are logged and then sent to listener.error with the code and
                // message.
                showMsg("加载出错 code = "+code+" msg = "+msg);
                if(listener!=null){
                    listener.error("code= " + code +" messgage = " +msg  );
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                showMsg("onFullScreenVideoAdLoad 加载完成");
                mttFullVideoAd = ad ;
                mIsLoaded = false;
                // Completion maps to close("succ"), skip to fail("fail") and close to close("关闭").
                // Show and bar click are only logged.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }
                    //视频播放完毕时的回调
                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                        if(listener!=null){
                            listener.close("succ");
                        }
                    }
                    //视频播放跳过时的回调
                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                        if(listener!=null){
                            listener.fail("fail");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        if(listener!=null){
                            listener.close("关闭");
                        }
                    }
                });
                // Every loaded ad gets a download listener here whatever its interaction type, and
                // progress is logged under the "DML" tag.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Idle clears the flag, so a later download can set it again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d( "DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d( "DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d( "DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d( "DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
                mIsLoaded = true;
                // The ad is shown right after load without waiting for a cached callback, using
                // the GAME_GIFT_BONUS scene and a null extra argument.
                ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

            }

            // Both cached overloads are implemented, but only the no-argument one logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoCached() {
                showMsg("onFullScreenVideoCached  ");

            }


        });
    }

    private void showMsg(String msg) {
        // Logs at error level for every message.
        Log.e(TAG, "msg = "+msg);
    }

    /**
     * 初始化并加载广告
     */
    public void init() {
        // Any exception from the steps below is logged and, if a listener exists, sent to
        // listener.error.
        try{
            // Null params end the call. With no listener the exception reaches the catch.
            if(params==null){
                if(listener == null){
                    throw new Exception("广告id不合法...");
                }
                listener.error("广告id不合法...");
                return;
            }
            // Nonzero values replace the defaults, for example params 0×800 give 500×800.
            if(params.getWidth() != 0){
                this.width = (float) params.getWidth();
            }
            if(params.getHeight() != 0){
                this.height = (float) params.getHeight();
            }

            // Must be set before initTTSDKConfig reads it.
            this.reqPermission = params.isReqPermission();

            adInit(); //广告初始化
            initTTSDKConfig(); //初始化广告设置
            loadExpressAd();

        }catch(Exception e){
            Log.e(TAG, "error"+e.getMessage());
            e.printStackTrace();
            if(listener!=null){
                listener.error("error"+e.getMessage());
            }
        }
    }
}
