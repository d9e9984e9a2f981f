/*
 * Fetches configuration values with a signed GET. It checks appId and keyword, then builds a
 * fixed-order query string of app_id, config_key, app_code, channel_number and device_no. The
 * string is Base64-encoded into X-Param, and X-CheckSum is the MD5 hex of appId, the Unix second
 * and X-Param. The token header is optional, and the response goes to callback.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置
 *
 */
public class RequestConfig {

    /**
     * 获取配置参参数
     *
     * @param callback
     * @param bean
     */
    public static void getData(final ReqConfig bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(bean.getKeyword())) {
            throw new Exception("keyWords不能为空");
        }
        // Missing optional fields become empty values but keep their keys. For example, appId 7
        // and keyword "k" alone give "app_id=7&config_key=k&app_code=&channel_number=&device_no=".
        StringBuffer paramsStr = new StringBuffer();
        paramsStr.append("app_id=")
                .append(bean.getAppId())
                .append("&config_key=")
                .append(EmptyUtils.isNotEmpty(bean.getKeyword()) ? bean.getKeyword() : "")
                .append("&app_code=")
                .append(EmptyUtils.isNotEmpty(bean.getAppCode()) ? bean.getAppCode() : "")
                .append("&channel_number=")
                .append(EmptyUtils.isNotEmpty(bean.getChannelNumber()) ? bean.getChannelNumber() : "")
                .append("&device_no=")
                .append(EmptyUtils.isNotEmpty(bean.getDeviceNo()) ? bean.getDeviceNo() : "");
        //请求头
        Map<String, String> headers = new HashMap<>();
        // The try is required because getBytes("UTF-8") declares a checked exception. On failure
        // the GET below is still sent.
        try {
            String appId = bean.getAppId();
            // Integer division gives whole seconds, so 1234567 ms becomes "1234". The same value
            // goes into the hash and into X-CurTime.
            String curTime = System.currentTimeMillis() / 1000 + "";
            //将请求参数进行base64编码
            byte[] bytes = Base64.encodeBase64(paramsStr.toString().getBytes("UTF-8"));
            String X_Param = new String(bytes);
            //验证攻击的md5字符串
            String checkHex = DigestUtils.md5Hex(appId + curTime + X_Param);
            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkHex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The GET carries its input only in X-Param. The token is never checked, so a missing one
        // is sent as an empty header.
        OkHttpUtils.get().url("https://app.service.example/api/config/list")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(callback);
    }
}
