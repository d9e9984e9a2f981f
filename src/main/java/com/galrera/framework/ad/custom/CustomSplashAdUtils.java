/*
 * Builds and shows a custom splash screen inside a caller-supplied container:
 * requestSplashScreenAd inflates the layout, picks a background, wires the clicks and starts a
 * 15-second countdown. The countdown's end and the skip, close and skip-area taps all report
 * success to the listener, and the shared retFlag lets only the first of them do so. When an ad
 * setting string is present, a join area appears and taps open that string as a web page. The
 * first such tap starts a timer that cancels and restarts the countdown as the activity loses and
 * regains window focus.
 */
package com.galrera.framework.ad.custom;

import com.bumptech.glide.Glide;
import lib.common.base.util.StringUtils2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.galrera.framework.R;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.bean.InstallAppInfoBean;
import com.galrera.framework.ui.BaseWebViewActivity;
import com.galrera.framework.util.AppPackageUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告入口
 */
public class CustomSplashAdUtils {
    private String TAG = "CustomSplashAdUtils";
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

    public CustomSplashAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout viewGroup, AdCallBackListener listener) {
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
            // As in the other entry points, a missing listener turns bad parameters into an
            // exception that is caught here and only logged.
            if (params == null && listener == null) {
                throw new Exception("广告id不合法...");
            } else if (params == null && listener != null) {
                listener.error("广告id不合法...");
                return;
            }

            this.reqPermission = params.isReqPermission();
            //加载广告
            requestSplashScreenAd();

        } catch (Exception e) {
            Log.e(TAG, "error" + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }

    private CountDownTimer cdt;
    /**
     * Set by whichever path reports success first; every reporting path checks it, so success
     * fires at most once per instance.
     */
    public boolean retFlag = false;
    /**
     * True while the countdown is cancelled because the activity lost focus; the focus timer uses
     * it so it cancels or restarts only on a change.
     */
    private boolean countDownTimerFlag = false;//确保倒计时只被取消一次
    private boolean loadTimerTask = false;//加载定时器，确保只被调用一次


    public void requestSplashScreenAd() {
        View splash_view = LayoutInflater.from(activity).inflate(R.layout.custom_activity_splash_screen, null);
        View skip_view_area = splash_view.findViewById(R.id.custom_skip_view_area);
        ImageView bg = splash_view.findViewById(R.id.custom_splash_background);
        InstallAppInfoBean info = AppPackageUtils.getAppPackage();
        // Background choice, in order: a bundled drawable when the key names one, a remote image
        // when the key contains http, otherwise the info object's ad background.
        int bgImage = getBgImage(params.getAdKey());
        if (bgImage != -1) {
            Glide.with(activity).load(bgImage).into(bg);
        } else {
            if (!StringUtils2.isEmpty(params.getAdKey()) && params.getAdKey().contains("http")) {
                Glide.with(activity).load(params.getAdKey()).into(bg);
            } else {
                Glide.with(activity).load(info.getAdBg()).into(bg);
            }
        }

        TextView skip_view = splash_view.findViewById(R.id.custom_splash_skip_view);
        TextView close_view = splash_view.findViewById(R.id.custom_splash_close_view);
        LinearLayout detail = splash_view.findViewById(R.id.custom_splash_actionbar_native);
        View join_view_area = splash_view.findViewById(R.id.custom_join_view_area);
        // The join area is shown only when an ad setting is present; the same string is the URL
        // later opened by goEventDetail.
        if (!StringUtils2.isEmpty(params.getAdSetting())) {
            join_view_area.setVisibility(View.VISIBLE);
        }

        TextView tv_title = splash_view.findViewById(R.id.custom_splash_actionbar_text);

        if (!StringUtils2.isEmpty(params.getAdTitle())) {
            tv_title.setText(params.getAdTitle());
        }

        // Ticks every second, and the label uses whole seconds by integer division, so 9500 ms
        // left shows 9.
        cdt = new CountDownTimer(15000, 1000) {  // 15S倒计时
            public void onTick(long millisUntilFinished) {
                skip_view.setText(millisUntilFinished / 1000 + " 跳过");
            }

            public void onFinish() {
                if (listener != null && !retFlag) {
                    retFlag = true;
                    showTips("开屏广告 倒计时结束 ");
                    listener.success("成功");
                }
            }
        }.start();


        skip_view.setOnClickListener(view -> onSkipClick(view));
        close_view.setOnClickListener(view -> onCloseClick(view));
        join_view_area.setOnClickListener(view -> onJoinAreaClick(view));
        detail.setOnClickListener(view -> onActionBarClick(info, view));
        skip_view_area.setOnClickListener(view -> onSkipAreaClick(view));

        // When nothing can be displayed, success is reported right away instead of after the
        // countdown.
        if (splash_view == null || mSplashAdContainer == null || activity.isFinishing()) {
            if (listener != null && !retFlag) {
                retFlag = true;
                // retFlag is already true, so the direct onFinish call fails its guard and does
                // not report success a second time.
                if (cdt != null) {
                    cdt.onFinish();
                }
                listener.success("成功");
            }
        } else {
            // Earlier children are removed so that only this splash view occupies the container.
            mSplashAdContainer.removeAllViews();
            // 把广告加载到容器
            mSplashAdContainer.addView(splash_view);
        }

    }

    /**
     * The skip area, the skip label and the close label share this once-only pattern and differ
     * only in the logged text.
     */
    private void onSkipAreaClick(View view) {
        if (listener != null && !retFlag) {
            retFlag = true;
            if (cdt != null) {
                cdt.onFinish();
            }
            showTips("开屏广告 跳过 ");
            listener.success("成功");
        }
    }

    private void onSkipClick(View view) {
        if (listener != null && !retFlag) {
            retFlag = true;
            if (cdt != null) {
                cdt.onFinish();
            }
            showTips("开屏广告 跳过 ");
            listener.success("成功");
        }
    }

    private void onCloseClick(View view) {
        if (listener != null && !retFlag) {
            retFlag = true;
            if (cdt != null) {
                cdt.onFinish();
            }
            showTips("开屏广告 关闭 ");
            listener.success("成功");
        }
    }

    private void onJoinAreaClick(View view) {
        // Does nothing without an ad setting. The focus timer starts on the first tap from either
        // this area or the action bar, since both share loadTimerTask, and each tap opens the web
        // page again.
        if (!StringUtils2.isEmpty(params.getAdSetting())) {
            //成功计时执行器，确保只被执行一次
            if (!loadTimerTask) {
                loadTimerTask = true;
                loadTimerTask();
            }
            //跳转网页导入活动
            goEventDetail();
        }
    }

    private void onActionBarClick(InstallAppInfoBean info, View view) {
        // With an ad setting, the action bar behaves like the join area. Without one, it passes
        // the info's package names and URL to AppPackageUtils.launchTvApp.
        if (!StringUtils2.isEmpty(params.getAdSetting())) {
            //成功计时执行器，确保只被执行一次
            if (!loadTimerTask) {
                loadTimerTask = true;
                loadTimerTask();
            }
            //跳转网页导入活动
            goEventDetail();
        } else {
            showTips("开屏广告点击详情 ");
            AppPackageUtils.launchTvApp(context, info.getPackageName(), info.getPackageNameLite(), info.gethUrl());
        }
    }

    /**
     * 根据广告配置key获取背景图片资源
     */
    private int getBgImage(String adKey) {
        int resid = -1;
        // Returns -1 when the key is empty or is not one of the six file names, which sends the
        // caller to the URL or default background; for example kp_2.png gives drawable kp_2.
        if (!StringUtils2.isEmpty(params.getAdKey())) {
            switch (adKey) {
                case "kp_1.jpg":
                case "kp_1.png":
                    resid = R.drawable.kp_1;
                    break;
                case "kp_2.jpg":
                case "kp_2.png":
                    resid = R.drawable.kp_2;
                    break;
                case "kp_3.jpg":
                case "kp_3.png":
                    resid = R.drawable.kp_3;
                    break;
            }
        }
        return resid;
    }

    /**
     * 跳转网页导入活动
     */
    private void goEventDetail() {
        try {
            // The web page receives the ad setting as its url extra, plus a fixed title; a failure
            // to start it is only printed.
            Intent intent = new Intent(activity, BaseWebViewActivity.class);
            intent.putExtra("url", params.getAdSetting());
            intent.putExtra("welfare", "welfare");
            intent.putExtra("title", "赶紧输入手机号码，登录后马上领取...");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadTimerTask() {
        try {
            // The task runs on the Timer's own background thread, first after 300 ms and then
            // every second, until it sees the activity destroyed and cancels the Timer.
            Timer timer = new Timer();
            //延时启动，每1秒执行一次任务
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (activity.isDestroyed()) {
                        timer.cancel();
                        return;
                    }
                    // Regaining focus after a cancel restarts the countdown, and
                    // CountDownTimer.start begins the full 15 seconds again rather than resuming.
                    // Losing focus cancels it once, and countDownTimerFlag keeps either action
                    // from repeating on later ticks.
                    if (!activity.isDestroyed() && cdt != null) {
                        //相当于Activity处于可见状态
                        if (activity.hasWindowFocus() && countDownTimerFlag) {
                            synchronized (cdt) {
                                try {
                                    cdt.start();
                                    countDownTimerFlag = false;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (!activity.hasWindowFocus() && !countDownTimerFlag) {
                            synchronized (cdt) {
                                try {
                                    cdt.cancel();
                                    countDownTimerFlag = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }, 300, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTips(String tip) {
        Log.d(TAG, "showTips " + tip);
    }


    public static KsSplashScreenAd ksSplashScreenAd;

}
