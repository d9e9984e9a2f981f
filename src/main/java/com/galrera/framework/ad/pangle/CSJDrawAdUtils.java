/*
 * Loads one express draw-feed ad from the ad SDK into a caller-supplied FrameLayout and reports
 * the outcome through AdCallBackListener. init checks the params and the container, swaps the
 * default 1080×1920 size for any nonzero width or height in params, then runs adInit,
 * initTTSDKConfig and loadExpressAd in that order, because loadExpressAd uses the mTTAdNative that
 * initTTSDKConfig creates. When the load returns, the first ad gets its interaction, dislike and
 * (for download ads) download listeners and is rendered. A successful render puts the ad view into
 * the container and calls success. Choosing a dislike reason empties the container and calls
 * close.
 */
package com.galrera.framework.ad.pangle;

import lib.common.base.util.StringUtils2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class CSJDrawAdUtils {

    private String TAG = "CSJDrawAdUtils";
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    /**
     * The container is emptied before each load, on load error, before the rendered view is added,
     * and when a dislike reason is chosen.
     */
    private FrameLayout mExpressContainer;
    private TTAdNative mTTAdNative;
    /**
     * Holds the first ad of the latest successful load and is replaced on each one.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Copied from params in init. Either this flag or an authority flag of "0" triggers the
     * permission request.
     */
    private boolean reqPermission;
    /**
     * Makes the "downloading" message log only on the first active callback. Nothing in this class
     * resets it, so a later download on the same instance logs nothing.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Defaults passed as the accepted view size when params give 0 for width or height.
     */
    private float width = 1080;
    private float height = 1920;
    private AdCallBackListener listener;

    /**
     * Only stores the references. No SDK work happens until init is called.
     */
    public CSJDrawAdUtils(Context context,Activity activity, FrameLayout mExpressContainer, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.mExpressContainer = mExpressContainer;
        this.params = params;
        this.listener = listener;
    }


    /**
     * 广告初始化
     */
    private void adInit() {
        // Failures of SDK init are reported here and not rethrown, so init still goes on to
        // initTTSDKConfig and loadExpressAd.
        try{
            //初始化SDK
            TTAdManagerHolder.init(context,params.getAdAppId());
        }catch(Exception e){
            Log.e(TAG, "error : "+e.getMessage());
            e.printStackTrace();
            if(listener!=null){
                listener.error("error : "+e.getMessage());
            }
        }
    }

    /**
     * 响应事件
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        // Only the render callbacks reach the listener. Clicks and shows are only logged.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                showMsg("广告被点击");
            }
            @Override
            public void onAdShow(View view, int type) {
                showMsg("广告展示");
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + msg);
                showMsg(msg + " code:" + code);
                if(listener!=null){
                    listener.fail("code"+code+"error : "+msg);
                }
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:");
                showMsg("渲染成功");
                // Clearing first leaves the container holding only the newest rendered ad view.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                if(listener!=null){
                    listener.success("success");
                }
            }
        });

        // Passing false always selects the SDK's built-in dislike dialog.
        bindDislike(ad,false);
        // Only download-type ads get a download listener. Other interaction types stop here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //设置下载状态监听
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    showMsg("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                showMsg("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                showMsg("下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                showMsg("点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                showMsg("安装完成，点击图片打开");
            }

            @Override
            public void onIdle() {
                showMsg("点击开始下载");
            }
        });

    }

    /**
     * 监听关闭
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
        } else {
            // The dislike dialog is tied to the activity. Picking a reason removes the ad and
            // reports close, while cancel is only logged.
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    showMsg("点击");
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                    if(listener!=null){
                        listener.close("close");
                    }
                }

                @Override
                public void onCancel() {
                    showMsg("点击取消");
                }
            });
        }
    }


    /**
     * 开始初始化tt广告配置
     */
    private void initTTSDKConfig() {
        // Runs after adInit in init's order, so the holder is set up with the app id before the
        // native loader is created.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);

        //按需申请权限
        if(reqPermission || StringUtils2.isEqual(params.getAuthorityFlag() , "0")) {
            // The request is made when reqPermission is true or the authority flag equals "0". For
            // example, reqPermission false with flag "0" still requests.
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        }
    }

    /**
     * 请求广告
     */
    private void loadExpressAd() {
        // Clearing here keeps an older ad from staying visible while the new one loads.
        mExpressContainer.removeAllViews();
        // Asks for one ad sized width×height. For example, params width 720 and height 0 give
        // 720×1920.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(params.getAdCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1) //请求1条广告
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size
                .build();

        //读取是否开启下载弹窗（结果未使用）
        params.isDownloadPopup();

        // Results arrive later through these callbacks, after init has already returned.
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                showMsg("load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
                if(listener!=null){
                    listener.error("error : "+message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns silently, and the listener is not called.
                if (ads == null || ads.size() == 0){
                    return;
                }
                mTTAd = ads.get(0);
                //设置广告自动播放时间间隔，30000为30s
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                // Rendering leads to onRenderSuccess or onRenderFail in bindAdListener. The view
                // enters the container only on success.
                mTTAd.render();
            }
        });
    }

    /**
     * Logs at debug level only and shows nothing to the user.
     */
    private void showMsg(String msg) {
        Log.d(TAG, "msg = "+msg);
    }


    /**
     * 初始化并加载广告
     */
    public void init() {
        // Any exception, including the ones thrown below when no listener exists, is caught here.
        // With a null listener it is only logged.
        try{
            // With null params the error goes to the listener and loading stops. Without a
            // listener the exception is thrown so the catch logs it.
            if(params==null){
                if(listener == null){
                    throw new Exception("请求参数有误...");
                }
                listener.error("请求参数有误...");
                return;
            }
            if(mExpressContainer==null){
                if(listener == null){
                    throw new Exception("显示内容的容器不能为空...");
                }
                listener.error("显示内容的容器不能为空...");
                return;
            }
            // Zero keeps the default, and any other value replaces it. For example, getWidth 0
            // leaves 1080.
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
            Log.e(TAG, "error : "+e.getMessage());
            e.printStackTrace();
            if(listener!=null){
                listener.error("error : "+e.getMessage());
            }
        }
    }


}
