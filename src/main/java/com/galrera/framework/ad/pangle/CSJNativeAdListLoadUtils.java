/*
 * Loads Pangle native express ads, wraps each in an AdExpressInfo, and renders one into a
 * container. A caller builds an instance with request parameters, an output list and a listener,
 * then calls init. init copies size and count from the parameters, initializes the SDK through
 * TTAdManagerHolder, creates the loader and requests ads; each result is appended to the shared
 * list. Later the static showAd binds callbacks to one ad, starts rendering and adds the rendered
 * view to the given FrameLayout.
 */
package com.galrera.framework.ad.pangle;

import lib.common.base.util.StringUtils2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdExpressInfo;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class CSJNativeAdListLoadUtils {
    private static String TAG = "CSJNativeAdLoadUtils";
    private Activity activity;
    private Context context;
    private ReqAdParamBean params;
    private TTAdNative mTTAdNative;
    /**
     * Defaults used when the parameters give zero: width 350 and height 0, both passed unchanged
     * to setExpressViewAcceptedSize.
     */
    private float width = 350;
    private float height = 0;
    private int adCount = 1;
    /**
     * Caller-owned output list; loads only append to it, so repeated loads pile up entries. When
     * null, loaded ads are only counted in the success message.
     */
    private List<AdExpressInfo> mTTAds;
    private boolean reqPermission;
    private AdCallBackListener listener;
    public CSJNativeAdListLoadUtils(Context ctx, Activity ac, ReqAdParamBean params,
                                List<AdExpressInfo> ads, AdCallBackListener listener){
        this.context = ctx;
        this.activity = ac;
        this.mTTAds = ads;
        this.params = params;
        this.listener = listener;
    }

    /**
     * A failure here is logged and sent to listener.error, but the exception is swallowed, so init
     * still goes on to create the loader and request ads.
     */
    private void adInit(){
        try{
            TTAdManagerHolder.init(context, params.getAdAppId());
        }catch (Exception e){
            Log.e(TAG, "error : "+e.getMessage());
            e.printStackTrace();
            if(listener != null) listener.error("error : "+e.getMessage());
        }
    }

    /**
     * The express listener is set before render is called, so the render outcome reaches these
     * callbacks; render failures go to l.fail, while a successful render adds the view and calls
     * l.success.
     */
    private static void bindAdListener(TTNativeExpressAd tN, FrameLayout mExpressContainer, Activity activity, AdCallBackListener l) {
        tN.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                Log.e("ExpressView","render fail:"+msg);
                showMsg(msg + " code:" + code);
                if(l != null) l.fail("code"+code+"error : "+msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:");
                showMsg("渲染成功");
                // Appended without clearing the container, so rendering a second ad into the same
                // container leaves both views in it.
                mExpressContainer.addView(view);
                if(l != null) l.success("success");
            }
        });
        tN.render();
        bindDislike(tN, false, mExpressContainer, activity);
        // download listener only for download-type ads
        if (tN.getInteractionType() != 4) {
            // Other interaction types stop here with only the express and dislike callbacks set;
            // the download callbacks below only log.
            return;
        }
        tN.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showMsg("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                showMsg("下载中，点击暂停");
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
        });
    }

    /**
     * Every caller here passes false, so only the SDK dislike callback is used. Choosing a reason
     * empties the container and hides it with GONE, and the render callbacks above do not make it
     * visible again.
     */
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle, FrameLayout mExpressContainer, Activity activity) {
        if (customStyle) {

        } else {
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    showMsg("点击");
                    mExpressContainer.removeAllViews();
                    mExpressContainer.setVisibility(View.GONE);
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
        // Either flag is enough: permission is requested when the parameters ask for it or when
        // the authority flag equals "0".
        if(reqPermission || StringUtils2.isEqual(params.getAuthorityFlag(), "0")){
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        }
    }

    private void loadExpressAd() {
        // Uses the values init prepared; for example, parameters with width 0, height 0 and count
        // 5 give a slot of 350 by 0 asking for 3 ads.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(params.getAdCodeId())
                .setSupportDeepLink(true)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(width, height)
                .build();
        params.isDownloadPopup();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                showMsg("load error : " + code + ", " + message);
                if(listener != null) listener.error("error : "+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is reported as an error, so success is only sent once at
                // least one ad arrived.
                if (ads == null || ads.size() == 0) {
                    if(listener != null) listener.error("error : ads size is 0");
                    return;
                }
                Log.d(TAG, "ads = "+ads.size());
                if(mTTAds != null){
                    for(TTNativeExpressAd ad : ads){
                        AdExpressInfo info = new AdExpressInfo();
                        info.setAdInfo(ad);
                        info.setAdPlatform(params.getAdPlatform());
                        mTTAds.add(info);
                    }
                }
                // Sent even when the output list is null; two ads give "ad size : 2".
                if(listener != null) listener.success("ad size : " + ads.size());
            }
        });
    }

    /**
     * Static, so an ad taken from the list can be shown without the loader instance.
     */
    public static void showAd(TTNativeExpressAd ad, FrameLayout container, Activity activity,
                                         AdCallBackListener l){
        bindAdListener(ad, container, activity, l);
    }

    private static void showMsg(String msg) {
        Log.d(TAG,"msg = "+msg);
    }

    /**
     * The order matters: loadExpressAd reads the size and count set here and needs the loader that
     * initTTSDKConfig creates after the SDK is initialized.
     */
    public void init(){
        try{
            // With no listener, the thrown exception lands in this method's own catch, so a null
            // request only reaches the log.
            if(params == null){
                if(listener != null) listener.error("请求参数不合法...");
                else throw new Exception("请求参数不合法...");
                return;
            }

            if(params.getWidth() != 0){
                width = params.getWidth();
            }
            if(params.getHeight() != 0){
                height = params.getHeight();
            }
            // Non-positive counts keep the default of 1 and larger ones are capped: 2 stays 2, 5
            // becomes 3.
            if(params.getAdCount() > 0){
                adCount = params.getAdCount();

                if(adCount > 3){
                    adCount = 3;
                }
            }
            reqPermission = params.isReqPermission();

            adInit();

            initTTSDKConfig();

            loadExpressAd();

        }catch (Exception e){
            Log.e(TAG, "error : "+e.getMessage());
            e.printStackTrace();
            if(listener != null) listener.error("error : "+e.getMessage());
        }
    }
}
