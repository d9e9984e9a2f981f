/*
 * Holds payment and social-login channel settings in mutable static fields and fills them from a
 * server response. initConfig sends the request through RequestPayConfig; the asynchronous
 * onResponse callback then walks each returned PayConfigBean row. App type "1" with trade type
 * "app" goes to wxpay and initWxShare, "2" goes to alipay and the notify URLs, and "3" goes to
 * initQQShare. Each *_INIT_FLAG turns true only when a matching row arrives and the request asked
 * for that channel. Code reading these fields must wait until the callback has run, because until
 * then they keep their defaults.
 */
package com.galrera.framework.pay;

import lib.common.base.util.StringUtils2;

import android.util.Log;

import com.google.gson.Gson;
import com.umeng.socialize.PlatformConfig;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.PayConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqPayConfig;
import com.galrera.framework.bean.resp.RespPayConfigBean;
import com.galrera.framework.request.RequestPayConfig;

import okhttp3.Call;

public class InitPayConfig {
    private static String TAG = "InitPayConfig";
    public static String APPID = "";
    public static String RSA2_PRIVATE = "";
    // 商户PID
    public static String PID = "";

    /**
     * These flags are only ever set to true, never reset here, so a later initConfig that omits a
     * channel leaves an earlier true in place.
     */
    public static boolean WX_INIT_FLAG = false;
    public static boolean WX_LOGIN_INIT_FLAG = false;
    public static boolean WX_H5_INIT_FLAG = false;
    public static boolean QQ_INIT_FLAG = false;
    public static boolean QQ_LOGIN_INIT_FLAG = false;
    public static boolean ALI_INIT_FLAG = false;


    /**
     * These stay at their defaults until a type "2" row supplies a non-empty notifyUrl or
     * signNotifyUrl; only the sign URL is trimmed before it is stored.
     */
    public static String ALI_NOTIFY_URL = "http://api.service.example:8089/pay/api/alinotify";// 支付回调地址
    public static String ALI_SIGNNOTIFY_URL = "http://api.service.example:8089/pay/api/alisignnotify";// 签约回调地址
    // 商户私钥，pkcs8格式
    public static final String RSA_PRIVATE = "";

    /**
     * Message.what codes that AlipayUtils uses to tell its handler whether msg.obj holds a pay
     * result or an auth result.
     */
    public static final int SDK_PAY_FLAG = 1;

    public static final int SDK_AUTH_FLAG = 2;

    ///////////////////////微信配置
    public static String WECHAT_APP_ID = "";
    public static String WECHAT_SECRET_KEY = "";
    public static String WECHAT_MCH_ID = "";


    /**
     * <p>Description:微信支付配置 </p>
     */
    public static void wxpay(String app_id, String secret, String mch_id) {
        // All three fields are overwritten together on every call, so when a response has several
        // type "1" app rows, the last one wins.
        WECHAT_APP_ID = app_id;
        WECHAT_SECRET_KEY = secret;
        WECHAT_MCH_ID = mch_id;

    }


    //////////////////////////////支付宝配置

    /**
     * <p>Description:支付宝配置 </p>
     */
    public static void alipay(String app_id, String partner, String private_key) {
        // The row's mchId becomes the partner PID and its privateKey becomes RSA2_PRIVATE; once
        // that key has any characters, AlipayUtils.pay signs with it in RSA2 mode.
        APPID = app_id;
        PID = partner;
        RSA2_PRIVATE = private_key;

    }

    /**
     * 初始化渠道参数
     */
    public static void initConfig(ReqPayConfig req) {
        // The try covers only building and sending the request; exceptions thrown later inside the
        // callback are outside it.
        try {
            RequestPayConfig.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("InitPayConfig", "erre onError.." + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped before the success check; on failure no field
                    // changes, but the four flags are still logged.
                    String respContent = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseBaseUtils.isSuccess(respContent)) {
                        Gson gson = new Gson();
                        RespPayConfigBean respBean = gson.fromJson(respContent, RespPayConfigBean.class);
                        if (respBean != null && respBean.getRows() != null && respBean.getRows().size() > 0) {
                            for (PayConfigBean info : respBean.getRows()) {
                                if ("1".equals(info.getAppType())) {
                                    if (StringUtils2.isEqual("app", info.getTradeType())) {
                                        // The WeChat credentials are stored whether or not isWxPay
                                        // is set; the flag only records that the caller asked for
                                        // app pay.
                                        wxpay(info.getAppId(), info.getPayKey(), info.getMchId());
                                        if (req.isWxPay()) {
                                            WX_INIT_FLAG = true;
                                        }
                                        // Only "app" rows register WeChat with PlatformConfig, so
                                        // a response with only other trade types leaves WeChat
                                        // sharing unconfigured.
                                        initWxShare(info, req.getAppProvider(), req.isWxlogin());
                                    } else {
                                        // Any other trade type only raises the H5 flag; that row's
                                        // appId and keys are not stored.
                                        if (req.isWxwebPay()) {
                                            WX_H5_INIT_FLAG = true;
                                        }
                                    }
                                } else if ("2".equals(info.getAppType())) {
                                    alipay(info.getAppId(), info.getMchId(), info.getPrivateKey());
                                    if (!StringUtils2.isEmpty(info.getNotifyUrl())) {
                                        ALI_NOTIFY_URL = info.getNotifyUrl();
                                    }
                                    if (!StringUtils2.isEmpty(info.getSignNotifyUrl())) {
                                        ALI_SIGNNOTIFY_URL = info.getSignNotifyUrl().trim();
                                    }
                                    if (req.isAilPay()) {
                                        ALI_INIT_FLAG = true;
                                    }
                                } else if ("3".equals(info.getAppType())) {
                                    initQQShare(info, req.getAppProvider(), req.isQqlogin());
                                }
                            }
                        }
                    }

                    Log.d(TAG, "微信APP初始化参数：" + WX_INIT_FLAG);
                    Log.d(TAG, "微信H5初始化参数：" + WX_H5_INIT_FLAG);
                    Log.d(TAG, "QQ初始化参数：" + QQ_INIT_FLAG);
                    Log.d(TAG, "支付宝初始化参数：" + ALI_INIT_FLAG);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("InitPayConfig", "erre 初始化失败.." + e.getMessage());
        }

    }


    /**
     * Registers the row's appId and privateKey for WeChat; the file provider is set only when
     * appProvider is non-empty, and an exception from PlatformConfig skips the login flag.
     */
    private static void initWxShare(PayConfigBean info, String appProvider, boolean flag) {
        try {
            PlatformConfig.setWeixin(info.getAppId(), info.getPrivateKey());
            if (!StringUtils2.isEmpty(appProvider)) {
                PlatformConfig.setWXFileProvider(appProvider);
            }
            if (flag) {//启动微信登录
                WX_LOGIN_INIT_FLAG = true;
            }
        } catch (Exception e) {
            Log.e("initWxShare", "erre 初始化失败.." + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as initWxShare for QQ, but the login request raises both QQ flags, so
     * QQ_INIT_FLAG stays false when qqlogin is off even though the keys were registered.
     */
    private static void initQQShare(PayConfigBean info, String appProvider, boolean flag) {
        try {
            PlatformConfig.setQQZone(info.getAppId(), info.getPrivateKey());
            if (!StringUtils2.isEmpty(appProvider)) {
                PlatformConfig.setQQFileProvider(appProvider);
            }
            if (flag) {//启动QQ登录
                QQ_INIT_FLAG = true;
                QQ_LOGIN_INIT_FLAG = true;
            }
        } catch (Exception e) {
            Log.e("initQQShare", "erre 初始化失败.." + e.getMessage());
            e.printStackTrace();
        }
    }


}
