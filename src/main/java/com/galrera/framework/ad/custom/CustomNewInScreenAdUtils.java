/*
 * Starts a custom in-screen ad: init checks the request parameters and then shows the dialog from
 * CustomInScreenAdDialog. Its success, error and close callbacks are relayed to the caller's
 * AdCallBackListener with fixed messages. A null listener on any path just means nothing is
 * reported.
 */
package com.galrera.framework.ad.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 广告入口
 */
public class CustomNewInScreenAdUtils {
    private String TAG = "CustomNewInScreenAdUtils";
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * Activity对象
     */
    private Activity activity;
    /**
     * 请求参数
     */
    private ReqAdParamBean params;
    /**
     * 回调
     */
    private AdCallBackListener listener;

    private boolean reqPermission;


    private FrameLayout mSplashAdContainer;

    public CustomNewInScreenAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout viewGroup, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mSplashAdContainer = viewGroup;
        this.listener = listener;
    }

    /**
     * 初始化
     */
    public void init() {
        try {
            // Without a listener the exception is caught below and only logged; with one, the
            // error is reported and no dialog is shown.
            if (params == null && listener == null) {
                throw new Exception("广告id不合法...");
            } else if (params == null && listener != null) {
                listener.error("广告id不合法...");
                return;
            }

            this.reqPermission = params.isReqPermission();
            //加载广告
            requestFullScreenAd();

        } catch (Exception e) {
            Log.e(TAG, "error" + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }

    public void requestFullScreenAd() {
        // Android dialog windows need an Activity-backed context, so the context given to the
        // constructor has to be one for the dialog to appear.
        CustomInScreenAdDialog.showInScreentAdDialog(context, new CustomInScreenAdDialog.CustomInScreenAdListener() {
            @Override
            public void success() {
                // Each relay checks the listener for null and passes a constant string, so callers
                // learn the outcome only from which method fires.
                if (listener != null) {
                    listener.success("success");
                }
            }

            @Override
            public void error() {
                if (listener != null) {
                    listener.error("error");
                }
            }

            @Override
            public void close() {
                if (listener != null) {
                    listener.close("close");
                }
            }
        });
    }

    public void showTips(String tip) {
        Log.d(TAG, "showTips " + tip);
    }


}
