/*
 * Requests a reward video and starts it as soon as the SDK reports it loaded. init checks params,
 * passes the app id to GDTADManagerHolder.init and calls loadRewardAd. loadRewardAd clears the
 * reward flag on params before the request, so a flag left by an earlier video cannot carry over.
 * Unlike the splash helper, the callbacks are not guarded against each other, so one video can
 * report success and then close.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.Map;

/**
 * 广点通 激励视频广告: loads a reward video and plays it as soon as it arrives. A granted reward
 * sets params' reward flag, the end of the video reports success, closing reports close.
 */
public class GDTVideoAdUtils {

    private String TAG = "GDTVideoAdUtils";

    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private AdCallBackListener listener;
    /**
     * A field because onADLoad calls showAD on it. It is assigned before loadAD runs, so it is set
     * by the time the callback arrives.
     */
    private RewardVideoAD rewardVideoAD;

    public GDTVideoAdUtils(Context context, Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    private void loadRewardAd() {
        // Reset before each request; only onReward sets it back to true.
        params.setRewardValid(false);
        rewardVideoAD = new RewardVideoAD(activity, params.getAdCodeId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                showMsg("激励视频广告加载成功");
                // Shows the ad straight from the load callback, without waiting for onVideoCached.
                rewardVideoAD.showAD(activity);
            }

            @Override
            public void onVideoCached() {
                showMsg("激励视频广告缓存完成");
            }

            @Override
            public void onADShow() {
                showMsg("激励视频广告展示");
            }

            @Override
            public void onADExpose() {
                showMsg("激励视频广告曝光");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                showMsg("激励视频广告获取激励");
                params.setRewardValid(true); //有效
            }

            @Override
            public void onADClick() {
                showMsg("激励视频广告点击");
            }

            @Override
            public void onVideoComplete() {
                showMsg("激励视频广告播放完成");
                if (listener != null) {
                    listener.success("激励视频广告播放完成");
                }
            }

            @Override
            public void onADClose() {
                showMsg("激励视频广告关闭");
                if (listener != null) {
                    listener.close("激励视频广告关闭");
                }
            }

            @Override
            public void onError(AdError error) {
                // The SDK error code and message are joined into the text passed to error.
                String msg = String.format("onError, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg());
                showMsg(msg);
                if (listener != null) {
                    listener.error(msg);
                }
            }
        });
        rewardVideoAD.loadAD();
    }

    private void showMsg(String msg) {
        Log.d(TAG, "msg = " + msg);
    }

    /**
     * Any exception from SDK setup or loading is caught and reported as error. With no listener
     * and null params, the thrown exception only reaches the log.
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
            GDTADManagerHolder.init(context, params.getAdAppId());
            loadRewardAd();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("error : " + e.getMessage());
            }
        }
    }
}
