/*
 * Requests Pangle native express ads and hands the raw SDK ad objects to a caller-supplied list,
 * then renders a chosen ad into a container. init reads size and count from the request
 * parameters, initializes the SDK via TTAdManagerHolder, creates the native loader and starts the
 * request; the load callback appends the ads and notifies the listener. The static showAd later
 * attaches interaction, dislike and download callbacks to one ad and triggers rendering.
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
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class CSJNativeAdLoadUtils {
    private static String TAG = "CSJNativeAdLoadUtils";
    private Activity activity;
    private Context context;
    private ReqAdParamBean params;
    private TTAdNative mTTAdNative;
    /**
     * Width stays 350 and height stays 0 unless the parameters supply a non-zero value.
     */
    private float width = 350;
    private float height = 0;
    private int adCount = 1;
    /**
     * Shared with the caller; each successful load adds the returned ads unwrapped and nothing
     * here removes them.
     */
    private List<TTNativeExpressAd> mTTAds;
    private boolean reqPermission;
    private AdCallBackListener listener;
    public CSJNativeAdLoadUtils(Context ctx, Activity ac, ReqAdParamBean params,
                                List<TTNativeExpressAd> ads, AdCallBackListener listener){
        this.context = ctx;
        this.activity = ac;
        this.mTTAds = ads;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Errors are reported through listener.error but not rethrown, so init continues with loader
     * creation even when the SDK init failed.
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
     * Render failures are reported with fail and render success with success, so a caller can tell
     * a rendering problem from a load error, which uses error.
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
                // The container is not cleared first; showing another ad into the same container
                // stacks a second view.
                mExpressContainer.addView(view);
                if(l != null) l.success("success");
            }
        });
        // Rendering starts only after the express listener is attached, so its result is delivered
        // to the callbacks above.
        tN.render();
        bindDislike(tN, false, mExpressContainer, activity);
        // download listener only for download-type ads
        if (tN.getInteractionType() != 4) {
            // The download callbacks are attached only when getInteractionType() returns 4.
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
     * customStyle is always false at its call sites. Picking a dislike reason clears the container
     * and sets it to GONE, which a later successful render here does not undo.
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
        // Permission is requested if the parameters ask for it or the authority flag is "0".
        if(reqPermission || StringUtils2.isEqual(params.getAuthorityFlag(), "0")){
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        }
    }

    private void loadExpressAd() {
        // For example, a request with width 300, height 0 and count 2 yields a slot accepting 300
        // by 0 for 2 ads.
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
                // An empty or null list is treated as a failed load and the shared list is left
                // untouched.
                if (ads == null || ads.size() == 0) {
                    if(listener != null) listener.error("error : ads size is 0");
                    return;
                }
                Log.d(TAG, "ads = "+ads.size());
                // A null list is skipped, but success is still reported with the count, such as
                // "ad size : 1".
                if(mTTAds != null) mTTAds.addAll(ads);
                if(listener != null) listener.success("ad size : " + ads.size());
            }
        });
    }

    /**
     * Needs no loader instance; it works on any TTNativeExpressAd the caller holds.
     */
    public static void showAd(TTNativeExpressAd ad, FrameLayout container, Activity activity,
                                         AdCallBackListener l){
        bindAdListener(ad, container, activity, l);
    }

    private static void showMsg(String msg) {
        Log.d(TAG,"msg = "+msg);
    }

    /**
     * Steps run in a fixed order because loadExpressAd depends on the loader and on the size and
     * count computed here.
     */
    public void init(){
        try{
            // If the listener is null, the exception thrown here is caught below and only logged.
            if(params == null){
                if(listener != null) listener.error("广告id不合法...");
                else throw new Exception("广告id不合法...");
                return;
            }

            if(params.getWidth() != 0){
                width = params.getWidth();
            }
            if(params.getHeight() != 0){
                height = params.getHeight();
            }
            // Counts of 0 or less keep the default of 1; counts above 3 are cut to 3, so 4 becomes
            // 3.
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
