/*
 * Loads one Pangle banner express ad into a caller-supplied FrameLayout and reports the outcome
 * through an AdCallBackListener. The caller constructs the object and then calls init(). init()
 * checks the inputs, applies the size overrides, initializes TTAdManagerHolder, creates the
 * TTAdNative, may request permissions, and then requests the ad. When ads arrive, the first one is
 * stored in mTTAd and gets its listeners bound. It is then rendered, and its view goes into the
 * container only on render success. The container is shared by every callback, which clear it on a
 * new load, a load error or a dislike selection.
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

/**
 * 穿山甲 横幅（banner）广告
 */
public class CSJBannerAdUtils {
    private String TAG = "CSJBannerAdUtils";
    private Context context;
    private Activity activity;
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    private boolean mHasShowDownloadActive = false;
    private TTAdNative mTTAdNative;
    private ReqAdParamBean params;
    private AdCallBackListener listener;
    /**
     * Copied from params in init(); when true, initTTSDKConfig requests permissions even if the
     * authority flag is not "0".
     */
    private boolean reqPermission;

    //默认广告尺寸，参数中给出宽高时覆盖
    private float width = 600, height = 120;

    /**
     * Only stores the references; a null params or container is not detected here but reported
     * later by init().
     */
    public CSJBannerAdUtils(Context context, Activity activity, FrameLayout mExpressContainer,
                            final ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.mExpressContainer = mExpressContainer;
        this.params = params;
        this.listener = listener;
    }

    /**
     * If initialization throws, the error is logged and sent to listener.error, but init() still
     * continues into initTTSDKConfig and loadExpressAd afterwards.
     */
    private void adInit() {
        try {
            TTAdManagerHolder.init(context, params.getAdAppId());
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
            e.printStackTrace();
            if (null != listener) {
                listener.error("error:" + e.getMessage());
            }
        }
    }

    /**
     * 绑定广告的交互、dislike和下载监听
     *
     * @param ad
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        // The rendered view reaches the screen only in onRenderSuccess, so listener.success fires
        // after rendering, not when the ad finishes loading.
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
                if (null != listener) {
                    // Render failures go to fail() while request and setup failures go to error(),
                    // letting callers tell an unrenderable ad from a request that produced none.
                    listener.fail("load error : " + code + ", " + msg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:");
                showMsg("渲染成功");
                // Clearing first keeps the container at a single child, so a later successful
                // render replaces the old view instead of sitting beside it.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                if (null != listener) {
                    listener.success("success ");
                }
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //仅下载类广告设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Only ads whose interaction type is download reach this point; others returned above
        // without a download listener.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showMsg("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is never cleared in this class, so the in-progress message is logged at
                // most once per instance, however many progress callbacks arrive.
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
        });
    }

    /**
     * 设置广告的不喜欢
     *
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // bindAdListener always passes false, so the SDK's default dislike popup is always used
        // and this early return is not taken here.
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
            }

            @Override
            public void onCancel() {
                showMsg("点击取消");
            }
        });
    }

    /**
     * init() calls this after adInit and before loadExpressAd, which needs the mTTAdNative created
     * here.
     */
    private void initTTSDKConfig() {
        //step4:创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        // Either condition triggers the request; e.g. reqPermission false with authority flag "0"
        // still asks, and true with flag "1" asks too.
        if (reqPermission || StringUtils2.isEqual(params.getAuthorityFlag(), "0")) {
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        }
    }

    /**
     * 加载Banner广告
     */
    private void loadExpressAd() {
        //remove last ad
        mExpressContainer.removeAllViews();
        //广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(params.getAdCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size
                .build();
        params.isDownloadPopup();
        //step5:请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                showMsg("load error : " + code + ", " + message);
                if (null != listener) {
                    listener.error("load error : " + code + ", " + message);
                }
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns silently: neither success nor error reaches the
                // listener, and the container stays empty from the earlier clear.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // setAdCount(1) asks for one ad, so the first element is the one kept.
                mTTAd = ads.get(0);
                // 30 * 1000 ms = 30 seconds between carousel slides.
                mTTAd.setSlideIntervalTime(30 * 1000);//轮播的时间间隔
                // Listeners must be bound before render(), since its result is reported only
                // through the interaction listener set in bindAdListener.
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private void showMsg(String msg) {
        Log.d(TAG, "msg = " + msg);
    }

    /**
     * A null params or container stops here: with a listener, error() is called and the method
     * returns. Without a listener, the thrown exception lands in the catch below, which can then
     * only log it.
     */
    public void init() {
        try {
            if (null == params) {
                if (null != listener) {
                    listener.error("请求参数有误...");
                    return;
                } else {
                    throw new Exception("请求参数有误...");
                }

            }
            if (null == mExpressContainer) {
                if (null != listener) {
                    listener.error("显示内容的容器不能为空..");
                    return;
                } else {
                    throw new Exception("显示内容的容器不能为空...");
                }
            }
            // Zero means "not given", so the 600 x 120 default stays; e.g. width 720 and height 0
            // yield an accepted size of 720 x 120.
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
            if (null != listener) {
                listener.error("error:" + e.getMessage());
            }
        }
    }
}
