/*
 * Runs the launch screen: once privacy consent is given it starts analytics and pay setup, fetches
 * remote config keys into AppConfig, and asks the server whether to show a splash ad. fetchConfig
 * only stores values. fetchAdConfig decides between loading the ad and going to MainActivity.
 * Navigation goes through enterMain, which works with onPause and onResume through the
 * canEnterMain flag. A request that completes while the screen is paused therefore only arms the
 * flag, and the switch happens on the next onResume. Refusing consent closes every task.
 */
package com.tormeto.muke.main.activity;

import lib.common.base.util.AppConfig;
import lib.common.base.util.StringUtils2;
import lib.log.core.AppLogger;
import app.ui.PrivacyDialog;
import app.config.UmengInit;
import app.ad.platform.PlatAdUtil;
import app.ad.platform.UserSession;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.tormeto.muke.App;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.tormeto.muke.comm.system.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ActivitySplashBinding;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.util.EmptyUtils;

import okhttp3.Call;

/**
 * @Description: 欢迎页
 */
public class SplashActivity extends BaseActivity {
    /**
     * Log tag for the Log and AppLogger calls below.
     */
    private final String TAG = "SplashActivity";
    private ActivitySplashBinding viewBinding;


    @Override
    public void initParams() {
        viewBinding = (ActivitySplashBinding) binding;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViewModel() {

    }

    /**
     * Fetches one config key and stores the first entry's value in AppConfig under that same key.
     * On a network error, a non-success response or an empty list, nothing is written and any
     * earlier value stays.
     */
    public void fetchConfig(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("muke-revision");
            reqConfig.setChannelNumber(AppConfig.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.2.3");
            reqConfig.setKeyword(keyword);

            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override

                public void onError(Call call, Exception e, int id) {
                    AppLogger.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (UserSession.isSuccess(resp)) {
                        Log.d(TAG, resp);

                        Gson gson = new Gson();
                        ConfigBean configDaoW = gson.fromJson(resp, ConfigBean.class);
                        if (configDaoW != null && configDaoW.getData() != null && configDaoW.getData().size() > 0) {
                            // Only the first data entry is used. Further entries are ignored.
                            String configValue = configDaoW.getData().get(0).getConfigValue();
                            AppConfig.getInstance().putString(keyword, configValue);
                            // This key also stores the entry's remark as "html_url", in addition
                            // to its value.
                            if (keyword.equals("app.frequently.switch")) {
                                AppConfig.getInstance().putString("html_url", configDaoW.getData().get(0).getRemark());
                            }
                            Log.e(TAG, "onResponse: " + configValue);

                        }

                    }

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setConfig: " + e);
        }
    }

    // 控制开屏页是否可以跳转到主页
    public boolean canEnterMain = false;


    /**
     * Asks for "app.ad.switch" together with the device number. On success it stores the ad
     * switch, ad type and pay switch, then either loads the splash ad or heads to MainActivity.
     * Every failure path also heads to MainActivity, so the launch screen does not stall without
     * network.
     */
    public void fetchAdConfig() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("muke-revision");
            reqConfig.setChannelNumber(AppConfig.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.2.3");
            reqConfig.setKeyword("app.ad.switch");
            String aoid = String.valueOf(DeviceUuidFactory.getInstance(SplashActivity.this).getDeviceUuid());
            String asoid = AppConfig.getInstance().getString("app.aoid");
            // A non-empty stored "app.aoid" takes precedence. Otherwise the device UUID from
            // DeviceUuidFactory is sent.
            reqConfig.setDeviceNo(StringUtils2.isEmpty(asoid) ? aoid : asoid);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e);
                    jumpToMain(SplashActivity.this);
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (UserSession.isSuccess(resp)) {
                        Gson gson = new Gson();
                        ConfigBean configDaoW = gson.fromJson(resp, ConfigBean.class);
                        // Defaults used when the data list is missing or empty.
                        String configValue = "-1";
                        String adType = "csjad";
                        String payType = "-1";
                        if (configDaoW != null && configDaoW.getData() != null && configDaoW.getData().size() > 0) {
                            configValue = configDaoW.getData().get(0).getConfigValue();
                            adType = configDaoW.getData().get(0).getAdType();
                            payType = configDaoW.getData().get(0).getPayType();

                            // An empty ad type from the server falls back to the same default.
                            if (EmptyUtils.isEmpty(adType)) {
                                adType = "csjad";
                            }
                        }
                        // Written on every successful response, even an empty one. An earlier "0"
                        // is thus replaced by "-1", which turns the ad off on the next launch too.
                        AppConfig.getInstance().putString("app.ad.switch", configValue);
                        AppConfig.getInstance().putString("app.ad.type", adType);
                        AppConfig.getInstance().putString("app.pay.switch", payType);
                        Log.e(TAG, "onResponse: " + payType);

                        // Only the exact string "0" loads the splash ad. For example "1", "-1" or
                        // null all go to jumpToMain.
                        if ("0".equals(configValue)) {
                            PlatAdUtil.loadSplashAd(SplashActivity.this, viewBinding.splashContainer);
                        } else {
                            jumpToMain(SplashActivity.this);
                        }
                    } else {
                        jumpToMain(SplashActivity.this);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "initSplashConfig: " + e);
            // Failures while building or sending the request go to enterMain directly, the same
            // target as jumpToMain.
            enterMain();
        }
    }

    @Override
    public void initView() {
        // All startup work waits for the privacy result. error() ends all tasks, so nothing below
        // runs without consent.
        PrivacyDialog.checkPrivacy(this, new PrivacyDialog.PrivacyCallback() {
            @Override
            public void error() {
                App.finishAllTasks();
            }

            @Override
            public void success() {
                App.initPayConfig();
                UmengInit.init(SplashActivity.this);
                // Only fetchAdConfig decides navigation. The seven fetchConfig calls run
                // independently and may finish after MainActivity has started.
                fetchAdConfig();
                fetchConfig("app.game.switch");
                fetchConfig("app.filing.switch");
                fetchConfig("app.qq.group.switch");
                fetchConfig("app.wx.group.switch");
                fetchConfig("app.frequently.switch");
                fetchConfig("app.vip.service.protocol");
                fetchConfig("app.renewal.agreement");
            }
        });
    }


    // 拦截返回键和 Home 键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back cannot leave the launch screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes an enterMain call that arrives while paused arm the flag instead
        // of starting MainActivity in the background.
        canEnterMain = false;
    }

    /**
     * Two-step gate: it navigates only when the flag is already true, and otherwise sets it.
     * Example: after onResume sets true, a response arrives and MainActivity starts at once. If
     * the response came while paused, it sets true and the next onResume navigates.
     */
    private void enterMain() {
        if (canEnterMain) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            // Clears any splash ad views added to the container before the screen finishes.
            viewBinding.splashContainer.removeAllViews();
            finish();
        } else {
            canEnterMain = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A true flag here means enterMain already ran while paused, so navigation happens now. On
        // the first resume the flag is still false and only gets set.
        if (canEnterMain) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        canEnterMain = true;
    }


    /**
     * Static entry that forwards to the given activity's enterMain gate.
     */
    public static void jumpToMain(SplashActivity act) {
        act.enterMain();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


}
