/*
 * Loads one interstitial express ad and, once it renders, shows it as a popup over the given
 * activity, reporting through AdCallBackListener. init checks params, replaces the 300×450 default
 * size with nonzero params values, then calls adInit, initTTSDKConfig and loadExpressAd in that
 * order, since the load uses the mTTAdNative built in initTTSDKConfig. The first ad returned is
 * stored in mTTAd, gets its listeners and is rendered. Render success shows mTTAd and calls
 * success, and dismissal calls close.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;
import org.apache.commons.codec.binary.StringUtils;

import java.util.List;

public class CSJInScreenAdUtils {

    /**
     * The fully qualified class name is used as the log tag.
     */
    private String TAG = CSJInScreenAdUtils.class.getName();

    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private TTAdNative mTTAdNative;
    /**
     * Latest loaded ad. onRenderSuccess shows this field, not the ad passed to bindAdListener.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Lets the "downloading" message log only once per instance, and nothing here resets it.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Default accepted size, used when params give 0.
     */
    private float width = 300;
    private float height = 450;

    private boolean reqPermission;

    private AdCallBackListener listener;

    /**
     * Stores references only. No container is needed, because the ad is shown on the activity.
     */
    public CSJInScreenAdUtils(Context context,Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }


    /**
     * 广告初始化
     */
    private void adInit() {
        // SDK init errors are reported here and swallowed, so init continues with the next steps.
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
     * 绑定监听
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        // This listener type adds onAdDismiss, which the interstitial uses to report that it
        // closed.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                showMsg("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                showMsg("广告展示");
            }

            @Override
            public void onAdDismiss() {
                showMsg("广告关闭");
                // A dismissal reaches the listener as close with the text "success".
                if(listener!=null){
                    listener.close("success");
                }

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures go to fail with the code and message and are not logged here.
                if(listener!=null){
                    listener.fail("code= " + code +" messgage = " +msg  );
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                showMsg("渲染成功");
                // Showing happens only after a successful render, then success is reported.
                mTTAd.showInteractionExpressAd(activity);

                if(listener!=null){
                    listener.success("success");
                }
            }
        });

        // false selects the SDK's built-in dislike dialog.
        bindDislike(ad,false);
        // A download listener is attached only for download-type ads.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //设置下载状态监听
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
                showMsg("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    showMsg("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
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
        });

    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
        } else {
            // Picking a dislike reason does nothing here, and cancel is only logged.
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                }

                @Override
                public void onCancel() {
                    showMsg("点击取消");
                }
            });
        }
    }
    private void initTTSDKConfig() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);

        //按需申请权限
        if(reqPermission || StringUtils.equals(params.getAuthorityFlag() , "0") ){
            // Requested when reqPermission is true or the flag equals "0". The commons-codec
            // StringUtils.equals treats two nulls as equal and null against "0" as unequal.
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        }
    }

    private void loadExpressAd() {
        // Asks for one ad of width×height, for example 300×450 with default params.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(params.getAdCodeId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size
                .build();
        //读取是否开启下载弹窗（结果未使用）
        params.isDownloadPopup();
        //加载插屏广告
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(TAG,"code= " + code +" messgage = " +message  );
                if(listener!=null){
                    listener.error("code= " + code +" messgage = " +message  );
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without telling the listener.
                if (ads == null || ads.size() == 0){
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // Rendering leads to onRenderSuccess or onRenderFail, which decide whether the ad
                // is shown.
                mTTAd.render();
            }
        });
    }

    private void showMsg(String msg) {
        // Logs at error level regardless of the message.
        Log.e(TAG, "msg = "+msg);
    }

    /**
     * 初始化并加载广告
     */
    public void init() {
        // Exceptions from any step are caught and sent to listener.error. With a null listener
        // they are only logged.
        try{
            // Only params are checked. With no listener the exception reaches the catch below.
            if(params==null){
                if(listener == null){
                    throw new Exception("请求参数有误...");
                }
                listener.error("请求参数有误...");
                return;
            }
            // A nonzero value replaces the default, for example height 600 gives 300×600.
            if(params.getWidth() != 0){
                this.width = (float) params.getWidth();
            }
            if(params.getHeight() != 0){
                this.height = (float) params.getHeight();
            }

            // Must be read before initTTSDKConfig uses it.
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
