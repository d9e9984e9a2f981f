/*
 * Asks the server for version information for this app. The request names the package, the app
 * code, the channel and the device IMEI. It checks the required fields and builds a query-style
 * payload from them. That payload is Base64-encoded into X-Param and signed with an MD5 of app id,
 * current seconds and X-Param. The GET itself carries no URL parameters, and the reply reaches the
 * caller only through the StringCallback.
 */
package com.galrera.framework.request;

import support.common.util.tools.AppCodeHelper;
import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取版本信息
 */
public class RequestVersion {

    public static void getData(ReqVersion reqVersion, StringCallback callback) throws Exception {
        if (reqVersion == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqVersion.getAppId())) {
            throw new Exception("appId不能为空");
        }
        // App code and channel number are both required, so the request never goes out without
        // them.
        if (StringUtils2.isEmpty(reqVersion.getAppCode())) {
            throw new Exception("版本号不能为空");
        }
        if (StringUtils2.isEmpty(reqVersion.getChannelNumber())) {
            throw new Exception("渠道号不能为空");
        }
        // Package name and IMEI are optional and become empty values, for example
        // "&package_name=&app_code=…", rather than being dropped from the payload.
        String params = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(reqVersion.getAppId()) ? reqVersion.getAppId() : CommonUtils.getMyAppId())
                .append("&package_name=")
                .append(EmptyUtils.isNotEmpty(reqVersion.getPackageName()) ? reqVersion.getPackageName() : "")
                .append("&app_code=")
                .append(EmptyUtils.isNotEmpty(reqVersion.getAppCode()) ? reqVersion.getAppCode() : AppCodeHelper.getAppCode())
                .append("&channel_id=")
                .append(EmptyUtils.isNotEmpty(reqVersion.getChannelNumber()) ? reqVersion.getChannelNumber() : "Umeng")
                .append("&imei=")
                .append(EmptyUtils.isNotEmpty(reqVersion.getImei()) ? reqVersion.getImei() : "").toString();
        String token = "";
        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(reqVersion.getAppId()) ? reqVersion.getAppId() : CommonUtils.getMyAppId();
            // Seconds rather than milliseconds, matching the other signed requests, so the server
            // can compare all of them on the same scale.
            String CurTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(params.getBytes("UTF-8")));
            String CheckSum = DigestUtils.md5Hex(appId + CurTime + X_Param);//appid+curtime+params

            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", CurTime);
            headers.put("X-CheckSum", CheckSum);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The token header is added after headers(...) so it joins the map that already holds
        // X-Param, X-AppId, X-CurTime and X-CheckSum.
        GetBuilder getBuilder = OkHttpUtils.get().url("https://app.service.example/api/version/get");
        getBuilder
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqVersion.getToken()) ? reqVersion.getToken() : token)
                .build()
                .execute(callback);
    }

}
