/*
 * Requests a vertical reward video through the 穿山甲 SDK and plays it as soon as it loads. init
 * copies the permission switch from params, then runs three steps in order. adInit sets the SDK up
 * through TTAdManagerHolder. initTTSDKConfig creates the TTAdNative and may ask for permissions.
 * loadRewardAd builds the AdSlot and sends the request. The loaded ad gets an interaction listener
 * that turns close, completion and playback error into close, success and error. The reward flag
 * on params is cleared when an ad arrives, before that listener is attached.
 */
package com.galrera.framework.ad.pangle;

import lib.common.base.util.StringUtils2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 穿山甲 激励视频广告: loads a vertical reward video and plays it as soon as it arrives. A verified
 * reward sets params' reward flag, the end of the video reports success, closing reports close.
 */
public class CSJVideoAdUtils {

    private String TAG = "CSJVideoAdUtils";

    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private AdCallBackListener listener;
    private TTAdNative mTTAdNative;
    /**
     * Copied from params in init. Either this switch or an authority flag of "0" makes
     * initTTSDKConfig request permissions.
     */
    private boolean reqPermission;

    public CSJVideoAdUtils(Context context, Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Catches its own failure and reports it as error without rethrowing, so init goes on to
     * initTTSDKConfig.
     */
    private void adInit() {
        try {
            TTAdManagerHolder.init(context, params.getAdAppId());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }

    /**
     * Must follow adInit, because it takes the ad manager from TTAdManagerHolder.get() to create
     * the TTAdNative that loadRewardAd uses.
     */
    private void initTTSDKConfig() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        // Permissions are requested when the params switch is on or the authority flag equals "0".
        // For example, switch false with flag "1" skips the request.
        if (reqPermission || StringUtils2.isEqual(params.getAuthorityFlag(), "0")) {
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        }
    }

    private void loadRewardAd() {
        // Only the code id changes per request; deep links are allowed and the orientation is
        // fixed to vertical.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(params.getAdCodeId())
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                showMsg("激励视频广告请求失败 code = " + code + " msg = " + message);
                if (listener != null) {
                    listener.error("code= " + code + " messgage = " + message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A null ad is reported as error and nothing is shown.
                if (ad == null) {
                    if (listener != null) {
                        listener.error("未获取到广告");
                    }
                    return;
                }
                // Cleared only once an ad is in hand, so a failed request leaves the flag from the
                // last video as it was.
                params.setRewardValid(false);
                // The listener is attached before showRewardVideoAd is called.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        showMsg("激励视频广告展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        showMsg("激励视频广告点击");
                    }

                    @Override
                    public void onAdClose() {
                        showMsg("激励视频广告关闭");
                        if (listener != null) {
                            listener.close("激励视频广告关闭");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        showMsg("激励视频广告播放完成");
                        if (listener != null) {
                            listener.success("激励视频广告播放完成");
                        }
                    }

                    @Override
                    public void onVideoError() {
                        showMsg("激励视频广告播放出错");
                        if (listener != null) {
                            listener.error("激励视频广告播放出错");
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        showMsg("激励视频广告获取激励 " + rewardVerify);
                        // A callback with rewardVerify false leaves the flag false. rewardAmount
                        // and rewardName are not used.
                        if (rewardVerify) {
                            params.setRewardValid(true); //有效
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        showMsg("激励视频广告跳过");
                    }
                });
                // Played straight from the load callback; onRewardVideoCached only logs.
                ad.showRewardVideoAd(activity);
            }

            @Override
            public void onRewardVideoCached() {
                showMsg("激励视频广告缓存完成");
            }
        });
    }

    private void showMsg(String msg) {
        Log.d(TAG, "msg = " + msg);
    }

    /**
     * A null params is the only check. Any exception thrown by the later steps is caught here and
     * reported as error.
     */
    public void init() {
        try {
            if (params == null) {
                if (listener == null) {
                    throw new Exception("广告id不合法...");
                }
                listener.error("广告id不合法...");
                return;
            }
            this.reqPermission = params.isReqPermission();
            adInit();
            initTTSDKConfig();
            loadRewardAd();
        } catch (Exception e) {
            Log.e(TAG, "error" + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }
}
