/*
 * Loads an interstitial ad and shows it full screen as soon as it renders, reporting results
 * through an AdCallBackListener. init checks params, starts the SDK and calls getIAD. getIAD
 * closes and destroys any earlier ad, then builds a new one with the ad listener, a media
 * listener, a feedback listener and muted video options, and starts loading. From then on the SDK
 * drives display: onRenderSuccess calls showAD, which shows the ad only while it is valid. The ad
 * object lives in iad, which getIAD, showAD and showAsPopup share.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * Description: 广点通插屏广告 加载类
 */
public class GDTInScreenAdUtils {
  
    private static final String TAG = "GDTInScreenAdUtils";
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private AdCallBackListener listener;

    private UnifiedInterstitialAD iad;

    public GDTInScreenAdUtils(Context context, Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    //获取插屏对象
    private UnifiedInterstitialAD getIAD() {
        // Any earlier ad is closed and destroyed first, so a second init replaces it. After this
        // block iad is always null, so the check below always passes.
        if(iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }

        if (iad == null) {
            iad = new UnifiedInterstitialAD(activity, params.getAdCodeId(), getListener());

            iad.setMediaListener(getMediaListener());

            iad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });

            // Video autoplays muted, and the detail page is muted too.
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setAutoPlayPolicy(1)
                    .setDetailPageMuted(true)
                    .build();

            iad.setVideoOption(option);

            // Loading starts here. Everything after this happens in the listener callbacks.
            iad.loadAD();
        }
        return iad;
    }

    /**
     * 创建广告的回调
     */
    private UnifiedInterstitialADListener getListener() {
        return new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Receiving the ad only logs. Display waits for onRenderSuccess.
                Log.e(TAG, " onADReceive --" + "广告加载成功");
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, " onVideoCached --");
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, " onNoAD --" + adError.getErrorMsg() + "code" + adError.getErrorCode());
                if (listener != null) {
                    // Only the message text reaches the listener; the error code is just logged.
                    listener.error(adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpened() {
                Log.e(TAG, " onADOpened --");
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, " onADExposure --");
            }

            @Override
            public void onADClicked() {
                Log.d(TAG, " onADClicked --");
            }

            @Override
            public void onADLeftApplication() {
                Log.d(TAG, " onADLeftApplication --");
            }


            @Override
            public void onADClosed() {
                Log.d(TAG, " onADClosed --");

                if (listener != null) {
                    listener.close("close");
                }
            }

            @Override
            public void onRenderSuccess() {
                Log.d(TAG, " onRenderSuccess --" + "回调成功调用展示方法");

                //回调成功调用展示方法
                showAD();

                if(listener != null){
                    listener.success("close");
                }

            }

            @Override
            public void onRenderFail() {
                Log.d(TAG, " onRenderFail --");

                if (listener != null) {
                    // A render failure goes to fail rather than error, which lets a caller tell it
                    // apart from a no-ad result.
                    listener.fail("close");
                }
            }
        };
    }

    /**
     * 视频广告的回调
     */
    private UnifiedInterstitialMediaListener getMediaListener() {
        // Only video errors are logged. Every other video event is ignored.
        return new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
            }

            @Override
            public void onVideoLoading() {
            }

            @Override
            public void onVideoReady(long duration) {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError(AdError error) {
                Log.e(TAG, "UnifiedInterstitialMediaListener onADReceive --" + error.getErrorMsg() + "code" + error.getErrorCode());
            }

            @Override
            public void onVideoPageOpen() {
            }

            @Override
            public void onVideoPageClose() {
            }
        };
    }

    private void showAD() {
        // Validity is checked through iad seen as a LiteAbstractAD. A missing or invalid ad only
        // logs, and the listener is not called.
        LiteAbstractAD ad = iad;
        if (ad != null && ad.isValid()) {
            iad.show();
        } else {
            Log.e(TAG, "请加载广告后再进行展示 ！ ");
        }
    }

    /**
     * Uses the same validity check as showAD, but shows the ad as a popup window.
     */
    private void showAsPopup() {
        LiteAbstractAD ad = iad;
        if (ad != null && ad.isValid()) {
            iad.showAsPopupWindow();
        } else {
            Log.e(TAG, "请加载广告后再进行展示 ！ ");
        }
    }

    public void init() {

        try {
            // With no listener, the exception is thrown and caught below, where it is only logged.
            // Any exception caught in this method reaches the log only, never the listener.
            if (params == null) {
                if (listener == null) {
                    throw new Exception("参数错误...");
                } else {
                    listener.error("参数错误...");
                }
                return;
            }

                GDTADManagerHolder.init(context, params.getAdAppId());

            // The return value is not needed, because the ad is kept in iad.
            getIAD();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
        }
    }

}
