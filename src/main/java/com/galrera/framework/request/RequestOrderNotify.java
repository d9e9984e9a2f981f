/*
 * Posts an order's payment result to the server. It checks the bean, builds an
 * "out_trade_no=...&request_no=...&status=..." text, Base64-encodes it into the X-Param header,
 * and adds X-AppId, X-CurTime and an MD5 X-CheckSum. The response reaches the given callback
 * asynchronously.
 */
package com.galrera.framework.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqOrderNotifyBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付结果通知
 */
public class RequestOrderNotify {

    /**
     * Throws before any network call when the bean is null or has no out trade number; an empty
     * request number or status is sent as an empty value.
     */
    public static void notify(ReqOrderNotifyBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (EmptyUtils.isEmpty(bean.getOutTradeNo())) {
            throw new Exception("outTradeNo不能为空");
        }
        StringBuffer paramsStr = new StringBuffer();
        paramsStr.append("out_trade_no=")
                .append(bean.getOutTradeNo())
                .append("&request_no=")
                .append(EmptyUtils.isNotEmpty(bean.getRequsetNo()) ? bean.getRequsetNo() : "")
                .append("&status=")
                .append(EmptyUtils.isNotEmpty(bean.getStatus()) ? bean.getStatus() : "");
        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(CommonUtils.getMyAppId()) ? CommonUtils.getMyAppId() : "";
            // Seconds since the epoch, as text.
            String curTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(paramsStr.toString().getBytes("UTF-8")));
            // The checksum is MD5 of appId, time and X-Param joined with no separators, so the
            // receiver can recompute it from the other three headers.
            String checkHex = DigestUtils.md5Hex(appId + curTime + X_Param);
            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkHex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url("https://service.example/api/order/notify")
                .headers(headers)
                .addHeader("token", "")
                .build().execute(callback);
    }
}
