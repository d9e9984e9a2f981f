/*
 * Validates a banner request and prepares its container: init checks the parameters and the
 * container, copies a size and a permission flag from the parameters, then clears the container
 * through loadExpressAd. Problems go to the listener's error callback or, with no listener, are
 * thrown and caught inside init so they are only logged.
 */
package com.galrera.framework.ad.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 广告入口
 */
public class CustomBannerAdUtils {
    private String TAG = "CustomBannerAdUtils";
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * Activity对象
     */
    private Activity activity;
    /**
     * 展开广告容器
     */
    private FrameLayout mExpressContainer;
    /**
     * 请求参数
     */
    private ReqAdParamBean params;
    /**
     * 回调
     */
    private AdCallBackListener listener;

    private boolean mHasShowDownloadActive = false;

    /**
     * Default size, kept for any dimension the parameters give as 0; for example width 0 and
     * height 90 yields 600 by 90.
     */
    private float width = 600;
    private float height = 120;

    /**
     * 初始化
     */
    public CustomBannerAdUtils(Context context, Activity activity, FrameLayout mExpressContainer, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.mExpressContainer = mExpressContainer;
        this.params = params;
        this.listener = listener;
    }

    private boolean reqPermission;

    /**
     * 初始化
     */
    public void init() {
        try {
            // With no listener, the thrown exception lands in this method's own catch, which only
            // logs it because the listener is null. With a listener, the error is reported and
            // init returns early.
            if (params == null && listener == null) {
                throw new Exception("请求参数有误...");
            } else if (params == null && listener != null) {
                listener.error("请求参数有误...");
                return;
            }

            if (mExpressContainer == null && listener == null) {
                throw new Exception("显示内容的容器不能为空...");
            } else if (mExpressContainer == null && listener != null) {
                listener.error("显示内容的容器不能为空..");
                return;
            }

            // Zero means unset, so each dimension is overridden on its own.
            if (params.getWidth() != 0) {
                this.width = params.getWidth();
            }
            if (params.getHeight() != 0) {
                this.height = params.getHeight();
            }

            this.reqPermission = params.isReqPermission();

            //加载广告
            loadExpressAd();

        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.error("error:" + e.getMessage());
            }
        }
    }


    /**
     * 加载广告
     */
    private void loadExpressAd() {
        // init has already rejected a null container before calling this, and any earlier views
        // are removed here.
        mExpressContainer.removeAllViews();
    }


    private void bindAdListener(TTNativeExpressAd ad) {

    }


    private void showMsg(String msg) {
        Log.d(TAG, "msg = " + msg);
    }

}
