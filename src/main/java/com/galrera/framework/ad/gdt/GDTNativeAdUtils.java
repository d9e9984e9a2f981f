/*
 * Loads a single native express ad and reports its outcome through an AdCallBackListener. The
 * caller builds the helper and calls init. init checks params and container, takes the width from
 * params when it is positive, and passes the app id to GDTADManagerHolder.init. refreshAd then
 * requests one ad. The first loaded ad goes to GDTNativeAdShowUtils.showAd with the same container
 * and listener. Render success, render failure, no ad and closing become success, fail, error and
 * close calls, and closing also empties the container.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/**
 * 广点通 信息流广告: loads one native express ad and shows it in the container through
 * GDTNativeAdShowUtils.
 */
public class GDTNativeAdUtils {

    public static final String TAG = "GDTNativeAdUtils";
    private Context context;
    private Activity activity;
    private FrameLayout container;
    private ReqAdParamBean params;
    private AdCallBackListener listener;
    /**
     * Replaced on every refreshAd call, so only the latest request is referenced here.
     */
    private NativeExpressAD nativeExpressAD;

    /**
     * Ad width in ADSize units: 340 unless params give a positive width. A params width of 0 keeps
     * 340.
     */
    private int width = 340;

    public GDTNativeAdUtils(Context context, Activity activity, FrameLayout container, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.container = container;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Reads width, params and container, so it is only reached from init after the null checks
     * pass.
     */
    private void refreshAd() {
        ADSize adSize = new ADSize(width, ADSize.AUTO_HEIGHT); // 高度自适应，避免广告样式变形
        nativeExpressAD = new NativeExpressAD(activity, adSize, params.getAdCodeId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // A null or empty list is reported as error, the same kind of result as onNoAD,
                // not as fail.
                if (adList != null && adList.size() > 0) {
                    Log.i(TAG, "onADLoaded: " + adList.size());
                    // Only the first ad is shown, because loadAD asks for one. Success is reported
                    // later from onRenderSuccess, not here.
                    GDTNativeAdShowUtils.showAd(adList.get(0), container, activity, listener);
                } else {
                    if (listener != null) {
                        listener.error("没有广告...");
                    }
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Log.i(TAG, "onRenderFail");
                if (listener != null) {
                    listener.fail("onRenderFail");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Log.i(TAG, "onRenderSuccess");
                if (listener != null) {
                    listener.success("success");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Log.i(TAG, "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Log.i(TAG, "onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Log.i(TAG, "onADClosed");
                // The container is cleared before the listener is told, so the closed ad no longer
                // takes space when close runs.
                if (container != null) {
                    container.removeAllViews();
                }
                if (listener != null) {
                    listener.close("close");
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Log.i(TAG, "onADLeftApplication");
            }

            @Override
            public void onNoAD(AdError error) {
                // The SDK error code and message are both put into the text, in the "%d" and "%s"
                // slots.
                String msg = String.format("onADError, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg());
                Log.i(TAG, msg);
                if (listener != null) {
                    listener.error(msg);
                }
            }
        });

        // 声明视频播放配置
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true) // 视频自动播放静音
                .build()
        );
        // Requests one ad; the result arrives in onADLoaded or onNoAD.
        nativeExpressAD.loadAD(1);
    }

    /**
     * Every failure ends in one listener.error call. When there is no listener, the checks throw
     * instead, so the catch still logs the problem.
     */
    public void init() {
        try {
            if (params == null) {
                if (listener == null) {
                    throw new Exception("参数错误...");
                }
                listener.error("参数错误...");
                return;
            }
            if (container == null) {
                if (listener == null) {
                    throw new Exception("显示内容的容器不能为空...");
                }
                listener.error("显示内容的容器不能为空...");
                return;
            }
            // A width of 0 or less keeps the current value, which is 340 at first.
            if (params.getWidth() > 0) {
                width = params.getWidth();
            }
            // SDK setup must come before refreshAd builds the NativeExpressAD.
            GDTADManagerHolder.init(context, params.getAdAppId());
            refreshAd();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("error : " + e.getMessage());
            }
        }
    }
}
