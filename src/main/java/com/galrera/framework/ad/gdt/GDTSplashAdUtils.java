/*
 * Fetches a splash ad into the container and ends the splash step with a single listener call.
 * init checks params and container, passes the app id to GDTADManagerHolder.init and calls
 * loadSplashAd. loadSplashAd starts a main-thread timer and then fetches and shows the ad. The SDK
 * callbacks, the timer and the catch in init all report through onSuccess, onError or
 * checkLoadTimeout. These share returnFlag, so whichever fires first wins and the later ones are
 * dropped.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 广点通 开屏广告. The splash screen moves on only through the listener, so every path ends in
 * exactly one of success, fail, error or onTimeout: dismissal is success, no ad is error, and if
 * nothing has come back after 15 s, onTimeout.
 */
public class GDTSplashAdUtils {

    private String TAG = "GDTSplashAdUtils";

    private Context context;
    private Activity activity;
    private FrameLayout mSplashContainer;
    private ReqAdParamBean params;
    private AdCallBackListener listener;

    /**
     * Milliseconds the SDK may spend fetching before it gives up.
     */
    private int AD_TIME_OUT = 5000;
    /**
     * Set by the first result and never reset, so one instance reports once. init also sets it on
     * bad input before reporting, so the onError in its catch cannot add a second result.
     */
    private boolean returnFlag = false;//控制重复回调

    public GDTSplashAdUtils(Context context, Activity activity, FrameLayout mSplashContainer, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.mSplashContainer = mSplashContainer;
        this.params = params;
        this.listener = listener;
    }

    private void onSuccess(String msg) {
        if (!returnFlag) {
            returnFlag = true;
            if (listener != null) {
                listener.success(msg);
            }
        }
    }

    private void onError(String msg) {
        if (!returnFlag) {
            returnFlag = true;
            if (listener != null) {
                listener.error(msg);
            }
        }
    }

    /**
     * Runs 15000 ms after loadSplashAd starts and does nothing if a result has already come. For
     * example, a dismissal after 8 s sets returnFlag, and the timer later returns without a call.
     */
    private void checkLoadTimeout() {
        if (!returnFlag) {
            returnFlag = true;
            if (listener != null) {
                listener.onTimeout("超时");
            }
        }
    }

    private void loadSplashAd() {
        // The timer is never cancelled; only returnFlag stops it from reporting after a real
        // result. It is posted before the SDK call, so it is pending even if building the SplashAD
        // throws.
        new Handler(Looper.getMainLooper()).postDelayed(() -> checkLoadTimeout(), 15000);

        // AD_TIME_OUT limits the SDK's own fetch and is separate from the 15 s timer; a failed
        // fetch arrives as onNoAD.
        SplashAD splashAD = new SplashAD(activity, params.getAdCodeId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                showMsg("开屏广告关闭");
                onSuccess("开屏广告关闭");
            }

            @Override
            public void onNoAD(AdError error) {
                String msg = String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg());
                showMsg(msg);
                onError(msg);
            }

            // Presentation, clicks, ticks, exposure and load only log; they never end the splash
            // step.
            @Override
            public void onADPresent() {
                showMsg("开屏广告展示");
            }

            @Override
            public void onADClicked() {
                showMsg("开屏广告点击");
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                showMsg("开屏广告倒计时 " + millisUntilFinished);
            }

            @Override
            public void onADExposure() {
                showMsg("开屏广告曝光");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                showMsg("开屏广告加载成功");
            }
        }, AD_TIME_OUT);
        // Old children are removed so the ad is the only thing shown in the container.
        mSplashContainer.removeAllViews();
        splashAD.fetchAndShowIn(mSplashContainer);
    }

    private void showMsg(String msg) {
        Log.d(TAG, "msg = " + msg);
    }

    /**
     * Meant to be called once per instance. returnFlag is not reset, so every result of a second
     * call would be dropped.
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
            GDTADManagerHolder.init(context, params.getAdAppId());
            loadSplashAd();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            onError("error =" + e.getMessage());
        }
    }
}
