/*
 * registerApp must run first: it creates the shared IWXAPI and registers the app id, and startPay
 * returns false while that handle is null. startPay fills a PayReq from the order reply's data,
 * falling back to the pay config's app id, merchant id and key wherever the reply leaves them
 * empty. It then signs the six request fields and hands the request to WeChat. The static api is
 * shared by all callers, and a second registerApp replaces it.
 */
package com.galrera.framework.pay.wxpay;

import android.app.Activity;
import android.util.Log;

import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.util.EmptyUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.commons.codec.digest.DigestUtils;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * WeChat app pay through the WeChat OpenSDK: registers the app id from the pay config and sends
 * a PayReq for an order, signed on the device with the pay config's key. The result comes back
 * to com.tormeto.muke.wxapi.WXPayEntryActivity.
 */
public class WXPayUtil {
    private static final String TAG = "WXPayUtil";
    private static IWXAPI api;

    public static void registerApp(Activity activity) {
        // Uses the application context so the API object does not keep a reference to the
        // activity.
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), InitPayConfig.WECHAT_APP_ID, true);
        api.registerApp(InitPayConfig.WECHAT_APP_ID);
    }

    /** Sends the pay request; false when it could not be sent (no WeChat, not registered). */
    public static boolean startPay(RespOrderBean respOrderBean, RechageBean rechageBean) {
        // Guards against a call before registerApp and against an order reply without data.
        if (api == null || respOrderBean == null || respOrderBean.getData() == null) {
            Log.e(TAG, "WeChat pay not ready");
            return false;
        }
        RespOrderBean.DataBean data = respOrderBean.getData();
        PayReq req = new PayReq();
        // These fields are filled before signing because the signature is computed from the same
        // req values.
        req.appId = EmptyUtils.isNotEmpty(data.getAppid()) ? data.getAppid() : InitPayConfig.WECHAT_APP_ID;
        req.partnerId = EmptyUtils.isNotEmpty(data.getPartnerid()) ? data.getPartnerid() : InitPayConfig.WECHAT_MCH_ID;
        req.prepayId = data.getPrepayid();
        req.packageValue = "Sign=WXPay";
        // A random UUID with its dashes removed gives a 32-character hex nonce.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Seconds, not milliseconds, e.g. 1234567890123 ms becomes "1234567890".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // A TreeMap keeps the keys sorted, so sign sees appid, noncestr, package, partnerid,
        // prepayid, timestamp in that order.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("package", req.packageValue);
        params.put("noncestr", req.nonceStr);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params, EmptyUtils.isNotEmpty(data.getPaykey()) ? data.getPaykey() : InitPayConfig.WECHAT_SECRET_KEY);
        // sendReq returns false when the request cannot be handed to WeChat; the payment outcome
        // arrives later, not through this return value.
        return api.sendReq(req);
    }

    /** MD5 sign of the sorted "k=v&...&key=<key>" text, upper case. */
    private static String sign(Map<String, String> sorted, String key) {
        // Every pair ends with '&', so the key pair follows directly, e.g.
        // "appid=A&...&timestamp=T&key=K".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(key);
        // md5Hex yields lowercase hex, which is upper-cased into the 32-character signature.
        return DigestUtils.md5Hex(sb.toString()).toUpperCase();
    }
}
