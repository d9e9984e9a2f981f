/*
 * Loads a splash ad and shows its view in a FrameLayout the caller supplies, reporting the outcome
 * through an AdCallBackListener. init checks params and container, initialises TTAdManagerHolder,
 * then showCsjSpAd creates the TTAdNative, schedules a check 15000 ms later and starts a load that
 * the SDK times out after AD_TIME_OUT. The returnFlag field is shared across these paths:
 * validation and init errors, load error, timeout, skip, countdown end and an unusable view each
 * set it, and the delayed check reads it to decide whether to report a late error. Both mIsExpress
 * and mIsHalfSize stay false in this class, so a full-screen ad is always requested.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.base.SplashClickEyeManager;
import com.galrera.framework.base.UIUtils;

/**
 * 穿山甲看广告 开屏广告
 */

public class CSJSplashAdUtils {
    private String TAG = "CSJSplashAdUtils";

    private Context context;
    private Activity activity;
    private FrameLayout mSplashContainer;
    private ReqAdParamBean params;

    /**
     * Timeout in milliseconds handed to loadSplashAd; when it passes the SDK calls onTimeout.
     */
    private int AD_TIME_OUT = 5000;
    private AdCallBackListener listener;
    private TTAdNative mTTAdNative;
    private boolean mIsExpress = false;//是否请求模板广告
    private AdSlot adSlot = null;
    private boolean mIsHalfSize = false;//是否半屏
    private boolean mForceGoMain = false;
    private boolean reqPermission;
    private boolean returnFlag = false;//防止广告重复弹出  控制重复回调

    public CSJSplashAdUtils(Context context, Activity activity, FrameLayout mSplashContainer, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.mSplashContainer = mSplashContainer;
        this.params = params;
        this.listener = listener;
        returnFlag = false;
    }

    /**
     * Runs 15000 ms after showCsjSpAd. It reports an error only if no terminal path has set
     * returnFlag and TTAdManagerHolder.getRealInit() returns false; with no listener it builds an
     * exception only to print its stack trace.
     */
    private void checkLoadTimeout() {
        if (!returnFlag) {
            if (!TTAdManagerHolder.getRealInit()) {//如果init是异步的，可以在init回调里记录时间，然后再这里计算
                if (listener != null) {
                    listener.error("自定义10秒请求超时...");
                } else {
                    try {
                        throw new Exception("自定义10秒请求超时...2");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * On failure returnFlag is set and the error is reported, but init still calls showCsjSpAd
     * afterwards.
     */
    private void adInit() {
        try {
            TTAdManagerHolder.init(context, params.getAdAppId());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            returnFlag = true;
            if (listener != null) {
                listener.error("初始化异常 error =" + e.getMessage());
            }
        }
    }

    /**
     * Needs mTTAdNative, which showCsjSpAd creates just before calling this.
     */
    private void loadSplashAd() {
        Log.d(TAG, "loadSplashAd = ");

        // Click-eye support is switched off before every load.
        SplashClickEyeManager.getInstance(context).setSupportSplashClickEye(false);

        //创建开屏广告请求参数AdSlot
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Width goes to the express size in dp and to the image size in px; the screen height is
        // read in px and converted to dp through UIUtils.px2dip.
        float expressViewWidth = UIUtils.getScreenWidthDp(activity);
        int imgSizeWidth = UIUtils.getScreenWidthInPx(activity);
        int screenHeightInPx = UIUtils.getScreenHeight(activity);
        float expressViewHeight = UIUtils.px2dip(activity, screenHeightInPx);
        // Half size scales both heights to four fifths, for example 2000 px becomes 1600 px.
        if (mIsHalfSize) {
            expressViewHeight = expressViewHeight * 4f / 5f;
            screenHeightInPx = (int) (screenHeightInPx * 4 / 5f);
        }
        // Both branches build the same slot from the same sizes and the same code id.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，请传入实际需要的大小，
            //比如：广告下方拼接logo、适配刘海屏等，需要考虑实际广告大小
            adSlot = new AdSlot.Builder()
                    .setCodeId(params.getAdCodeId())
                    //模板广告需要设置期望个性化模板广告的大小,单位dp
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(imgSizeWidth, screenHeightInPx)
                    .build();
            params.isDownloadPopup();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(params.getAdCodeId())
                    //模板广告需要设置期望个性化模板广告的大小,单位dp
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(imgSizeWidth, screenHeightInPx)
                    .build();
            params.isDownloadPopup();
            params.isSplashDownloadBar();
        }
        // AD_TIME_OUT is the third argument, the SDK load timeout.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError=" + message);
                returnFlag = true;
                if (listener != null) {
                    listener.error(message);
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                // A null ad is treated as an error, not as an empty success.
                if (ad == null) {
                    returnFlag = true;
                    Log.d(TAG, "开屏广告请求成功--未获取到广告");
                    if (listener != null) {
                        listener.error("未获取到广告");
                    }
                    return;
                }
                View splashView = ad.getSplashView();
                // The view is attached only if it exists, the container is non-null and the
                // activity is not finishing; otherwise success is reported at once without showing
                // anything.
                if (splashView != null && mSplashContainer != null && !activity.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把图片显示到广告布局中
                    mSplashContainer.addView(splashView);
                } else {
                    returnFlag = true;
                    if (listener != null) {
                        listener.success("成功");
                    }
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Calls the listener without a null check; its only caller, onAdTimeOver,
                    // checks for null first.
                    private void notifySkipped() {
                        listener.success("跳过");
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        showToast("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        showToast("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        showToast("开屏广告跳过");
                        // A skip is reported as fail, while the countdown end below is reported as
                        // success after a delay.
                        returnFlag = true;
                        if (listener != null) {
                            listener.fail("跳过");
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        showToast("开屏广告倒计时结束");
                        returnFlag = true;
                        if (listener != null) {
                            // Success comes 500 ms later on the Looper of the thread running this
                            // callback, which the no-argument Handler constructor requires.
                            new Handler().postDelayed(() -> notifySkipped(), 500);
                        }
                    }
                });
                //下载类广告(交互类型 4)
                if (ad.getInteractionType() == 4) {
                    // Only interaction type 4 ads get download callbacks, and each listener object
                    // holds its own hasShow flag.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        public boolean hasShow = false;//防止重复提示

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast("安装完成...");
                        }

                        @Override
                        public void onIdle() {
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                Log.d(TAG, "开屏广告加载超时");
                // Setting the flag here also stops the later 15000 ms check from reporting an
                // error.
                returnFlag = true;
                if (listener != null) {
                    listener.onTimeout("超时");
                }
            }
        }, AD_TIME_OUT);
    }


    /**
     * Must follow adInit, since it reads TTAdManagerHolder. If creating the Handler or scheduling
     * the check throws, it is only printed and the load still starts.
     */
    private void showCsjSpAd() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        try {
            new Handler().postDelayed(() -> checkLoadTimeout(), 15000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadSplashAd();
    }

    private void showToast(String msg) {
        Log.e(TAG, "msg =" + msg);
    }

    /**
     * Each early exit sets returnFlag; with no listener the validation exception is caught below
     * and only logged.
     */
    public void init() {
        try {
            if (params == null) {
                returnFlag = true;
                if (listener == null) {
                    throw new Exception("请求参数有误...");
                }
                listener.error("请求参数有误...");
                return;
            }
            if (mSplashContainer == null) {
                returnFlag = true;
                if (listener == null) {
                    throw new Exception("显示内容的容器不能为空...");
                }
                listener.error("显示内容的容器不能为空...");
                return;
            }
            adInit();
            showCsjSpAd();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            returnFlag = true;

            if (listener != null) {
                listener.error("error =" + e.getMessage());
            }
        }
    }
}
