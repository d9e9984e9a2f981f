/*
 * Sends a login request whose parameters are the Gson JSON of the whole ReqLoginBean,
 * Base64-encoded into the X-Param header. It is signed with X-CheckSum, the MD5 hex of appId + a
 * seconds timestamp + X-Param, and the result arrives only through the callback.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestLogin {
    /**
     * Requires appId, accountType and loginAccount to be non-blank and throws before any network
     * work otherwise. Unlike the video calls, it adds no token header.
     */
    public static void login(ReqLoginBean loginBean, StringCallback stringCallback) throws Exception {
        if (loginBean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isBlank(loginBean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isBlank(loginBean.getAccountType())) {
            throw new Exception("accountType不能为空");
        }
        if (StringUtils2.isBlank(loginBean.getLoginAccount())) {
            throw new Exception("loginAccount不能为空");
        }

        Gson gson = new Gson();
        String params = gson.toJson(loginBean);// 使用GSON，直接转成Json

        Map<String, String> headers = new HashMap<>();
        // Declared outside the try so the body below can reuse it; if signing throws, it stays
        // empty and the headers put so far are still sent.
        String sha1Str = "";
        try {
            String appId = EmptyUtils.isNotEmpty(loginBean.getAppId()) ? loginBean.getAppId() : CommonUtils.getMyAppId();
            String curTime = System.currentTimeMillis() / 1000 + "";
            String reqParamB64Str = new String(Base64.encodeBase64(params.getBytes("UTF-8")));
            sha1Str = DigestUtils.md5Hex(appId + curTime + reqParamB64Str);
            headers.put("X-Param", reqParamB64Str);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", sha1Str);
            headers.put("Content-Type", "application/json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the body carries the checksum; the parameters travel in the X-Param header
        RequestCall call = OkHttpUtils.postString()
                .url("https://service.example/api/login")
                .content("{\"data\":" + sha1Str + "}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .build();

        // The response or failure reaches the caller only through stringCallback.
        call.execute(stringCallback);
    }
}
