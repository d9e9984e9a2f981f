/*
 * Fetches payment configuration with a signed GET whose payload is just app_id=<appId>. With appId
 * a1, X-Param is YXBwX2lkPWEx and X-CheckSum is the MD5 hex of a1 + the seconds timestamp + that
 * text.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqPayConfig;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestPayConfig {
    /**
     * Throws before any network call for a null bean or a blank appId. No query parameters are
     * sent, so the server receives app_id only through X-Param.
     */
    public static void getData(ReqPayConfig reqBean, StringCallback stringCallback) throws Exception {
        if (reqBean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isBlank(reqBean.getAppId())) {
            throw new Exception("appId不能为空");
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append("app_id=");
        buffer.append(EmptyUtils.isNotEmpty(reqBean.getAppId()) ? reqBean.getAppId() : CommonUtils.getMyAppId());

        String dataJsonStr = buffer.toString();

        Map<String, String> headers = new HashMap<>();
        // If any signing step throws, the stack trace is printed and the GET still goes out with
        // the headers put so far.
        try {
            String appId = EmptyUtils.isNotEmpty(reqBean.getAppId()) ? reqBean.getAppId() : CommonUtils.getMyAppId();
            String curTime = System.currentTimeMillis() / 1000 + "";
            String reqParamB64Str = new String(Base64.encodeBase64(dataJsonStr.getBytes("UTF-8")));
            String sha1Str = DigestUtils.md5Hex(appId + curTime + reqParamB64Str);
            headers.put("X-Param", reqParamB64Str);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", sha1Str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token header is added after the signed map is set, and a missing token is sent as an
        // empty value.
        GetBuilder builder = OkHttpUtils.get()
                .url("https://service.example/api/order/payconfig")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqBean.getToken()) ? reqBean.getToken() : "");

        RequestCall call = builder.build();
        call.execute(stringCallback);
    }
}
