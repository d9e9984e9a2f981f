/*
 * Requests up to three native express ads. Each returned ad view is wrapped in an AdExpressInfo
 * tagged with the platform from params and appended to a list the caller owns. init checks params,
 * copies positive width, height and count (count capped at 3), starts the SDK and calls refreshAd.
 * refreshAd builds the loader with a listener and muted video options, then starts the load. The
 * listener reports success after the list is filled, error when no ad arrives or a load error
 * occurs, fail on a render failure, and close when an ad is closed. Rendering is not started in
 * this class.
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
import com.galrera.framework.ad.AdExpressInfo;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/**
 * Description: 获取广点通 信息流 的广告
 */
public class GDTNativeAdListLoadUtils {

    public static final String TAG = "GDTNativeAdUtils";
    private Context context;
    private Activity activity;

    /**
     * The caller owns this list. Loaded ads are appended and the list is never cleared here, so
     * repeated loads add up.
     */
    private List<AdExpressInfo> mTTAds;

    private ReqAdParamBean params;

    private AdCallBackListener listener;

    private NativeExpressAD nativeExpressAD;

    /**
     * These defaults apply when params leave width or count non-positive. Width goes into ADSize
     * together with auto height.
     */
    private int width = 340;
    private int adCount = 1;


    private int height = FrameLayout.LayoutParams.WRAP_CONTENT;

    public GDTNativeAdListLoadUtils(Context context, Activity activity, ReqAdParamBean params, List<AdExpressInfo> mTTAds, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.mTTAds = mTTAds;
        this.params = params;
        this.listener = listener;
    }


    private void refreshAd() {
        ADSize adSize = new ADSize(width, ADSize.AUTO_HEIGHT); // 高度自适应，避免广告样式变形
        // Each call creates a new loader and replaces nativeExpressAD.
        nativeExpressAD = new NativeExpressAD(activity, adSize, params.getAdCodeId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Log.i(TAG, "onADLoaded: " + adList.size());
                if (adList != null && adList.size() > 0) {

                    for (NativeExpressADView view : adList) {

                        AdExpressInfo expressInfo = new AdExpressInfo();
                        expressInfo.setAdInfo(view);
                        expressInfo.setAdPlatform(params.getAdPlatform());

                        // Each ad view becomes one entry. Example: a request for 2 that returns 2
                        // views adds 2 entries and then makes a single success call.
                        mTTAds.add(expressInfo);

                    }

                    // Success fires once per load, after every view has been added, so the caller
                    // can read the full list inside the callback.
                    if (listener != null) {
                        listener.success("succ.");
                    }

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
                    // This also calls success, so a listener may receive success once after
                    // loading and again each time an ad renders.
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
                Log.i("AD_DEMO", String.format("onADError, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg()));

                if (listener != null) {
                    // The listener receives the same formatted code and message that is logged.
                    listener.error(String.format("onADError, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg()));
                }

            }
        });

        // 声明视频播放配置
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true) // 视频自动播放静音
                .build()
        );

        // Requests adCount ads. After init, that number is between 1 and 3.
        nativeExpressAD.loadAD(adCount);

    }


    public void init() {

        try {
            // With no listener, the exception is thrown and caught below, where it is only logged.
            if (params == null) {
                if (listener == null) {
                    throw new Exception("参数错误...");
                } else {
                    listener.error("参数错误...");
                }
                return;
            }

            if (params.getWidth() > 0) {
                width = params.getWidth();
            }

            if (params.getHeight() > 0) {
                height = params.getHeight();
            }

            // Example: a count of 5 becomes 3, a count of 2 stays 2, and a count of 0 or less
            // keeps the default of 1.
            if (params.getAdCount() > 0) {
                adCount = params.getAdCount();
                if (adCount > 3) { //最多加载3个广告...
                    adCount = 3;
                }
            }

            GDTADManagerHolder.init(context, params.getAdAppId());

            refreshAd();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
        }
    }



}
