/*
 * Loads one native express ad and shows its rendered view in a FrameLayout the caller supplies,
 * reporting the outcome through an AdCallBackListener. init checks params and container, copies
 * the optional size overrides and the permission flag, initialises TTAdManagerHolder, creates the
 * TTAdNative and requests a single ad. The load callback takes the first ad, attaches interaction,
 * dislike and (for interaction type 4) download listeners, then renders it. The listener gets
 * error on a setup or load failure, fail on a render failure, and success once the rendered view
 * is in the container. The private steps share width, height, reqPermission and mTTAdNative, so
 * they must run in the order init calls them.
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

public class CSJNativeAdUtils {

    private String TAG = "CSJNativeAdUtils";
    /**
     * Nothing in this class resets it, so the download-active message is logged at most once per
     * instance, even across ads.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Requested width in dp; init replaces it only when params give a non-zero width.
     */
    private float width = 350f;
    /**
     * Requested height in dp; init replaces it only when params give a non-zero height, otherwise
     * 0 is sent as is.
     */
    private float height = 0f;
    private boolean reqPermission;//选择是否开启权限检测

    private Context context;
    private Activity activity;
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    private ReqAdParamBean params;
    private TTAdNative mTTAdNative;

    private AdCallBackListener listener;

    public CSJNativeAdUtils(Context context, Activity activity, FrameLayout mExpressContainer, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.mExpressContainer = mExpressContainer;
        this.params = params;
        this.listener = listener;
    }

    /**
     * A failure here is logged and sent to listener.error, but it is not rethrown, so init still
     * goes on to initTTSDKConfig and loadExpressAd.
     */
    private void adInit() {
        try {
            TTAdManagerHolder.init(context, params.getAdAppId());

        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
            e.printStackTrace();

            if (listener != null) {
                listener.error("error : " + e.getMessage());
            }
        }
    }

    /**
     * Listeners must be in place before render is called, because the render result arrives only
     * through onRenderSuccess or onRenderFail.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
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
                if (listener != null) {
                    listener.fail("code " + code + " error : " + msg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:");
                showMsg("渲染成功");
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                // The container was cleared first, so a second successful render swaps the view
                // instead of stacking two ads.
                mExpressContainer.addView(view);

                if (listener != null) {
                    // Success is reported only after the view is attached, not when the ad loads.
                    listener.success("success");
                }
            }
        });
        // Passing false always registers the SDK's default dislike dialog.
        bindDislike(ad, false);
        //只有下载类广告(交互类型 4)才监听下载事件
        if (ad.getInteractionType() != 4) {
            // Ads of any other interaction type get no download listener.
            return;
        }
        //通过setDownloadListener监听事件
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showMsg("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                //mHasShowDownloadActive防止重复回调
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
            public void onInstalled(String fileName, String appName) {
                showMsg("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                showMsg("点击安装");
            }
        });
    }

    /**
     * With customStyle true no dislike callback is registered at all.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

        if (customStyle) {
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                showMsg("点击");
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                mExpressContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                showMsg("点击取消");
            }
        });
    }

    /**
     * Depends on TTAdManagerHolder having been set up by adInit. Permission is requested when
     * either reqPermission is true or the authority flag equals "0"; for example reqPermission
     * false with flag "0" still requests.
     */
    private void initTTSDKConfig() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        //权限判断
        if (reqPermission || StringUtils2.isEqual(params.getAuthorityFlag(), "0")) {
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        }
    }

    /**
     * Needs mTTAdNative from initTTSDKConfig. With no size overrides the slot asks for one ad at
     * 350 x 0 dp.
     */
    private void loadExpressAd() {
        //创建广告请求参数AdSlot
        mExpressContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(params.getAdCodeId()) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                .build();
        params.isDownloadPopup();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                showMsg("load error : " + code + ", " + message);
                // Clearing on error keeps no view from an earlier load in the container.
                mExpressContainer.removeAllViews();
                if (listener != null) {
                    listener.error("error : " + message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without calling the listener, so the caller gets no
                // callback in that case.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private void showMsg(String msg) {
        Log.d(TAG, "msg = " + msg);
    }

    /**
     * A missing params or container is sent to listener.error; with no listener the exception is
     * thrown and caught below, where it is only logged. Example: params width 300 and height 0
     * give a 300 x 0 dp request.
     */
    public void init() {
        try {
            if (params == null) {
                if (listener == null) {
                    throw new Exception("请求参数有误...");
                }
                listener.error("请求参数有误...");
                return;
            }
            if (mExpressContainer == null) {
                if (listener == null) {
                    throw new Exception("显示内容的容器不能为空...");
                }
                listener.error("显示内容的容器不能为空...");
                return;
            }
            if (params.getWidth() != 0) {
                width = params.getWidth();
            }
            if (params.getHeight() != 0) {
                height = params.getHeight();
            }
            reqPermission = params.isReqPermission();
            adInit();
            initTTSDKConfig();
            loadExpressAd();
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
            e.printStackTrace();

            if (listener != null) {
                listener.error("error : " + e.getMessage());
            }
        }
    }
}
