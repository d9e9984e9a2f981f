/*
 * Sends and lists user feedback. addData serializes the whole feedback bean to JSON, while getData
 * builds a query-style paging payload. Either payload is Base64-encoded into X-Param and signed
 * with an MD5 of app id, epoch seconds and X-Param. Each request is a POST that runs
 * asynchronously through OkHttpUtils. Bad input throws before any request is made, and replies go
 * only to the StringCallback.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqFeedBack;
import com.galrera.framework.bean.req.ReqFeedBackList;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequsetFeedBack {

    /**
     * Only the app id is checked; the rest of the feedback bean goes into the signed JSON as it
     * is.
     */
    public static void addData(ReqFeedBack reqFeedBack, StringCallback callback) throws Exception {
        String token = "";

        if (reqFeedBack == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqFeedBack.getAppId())) {
            throw new Exception("appId不能为空");
        }

        // Gson omits null fields by default, so feedback fields left unset do not appear in
        // X-Param at all.
        String json= new Gson().toJson(reqFeedBack);

        Map<String, String> headers = new HashMap<>();
        // Declared outside the try because the request body after it uses the checksum; it stays
        // "" if encoding or hashing throws.
        String CheckSum = "";
        try {
            String appId = EmptyUtils.isNotEmpty(reqFeedBack.getAppId()) ? reqFeedBack.getAppId() : CommonUtils.getMyAppId();
            String CurTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(json.getBytes("UTF-8")));
            CheckSum = DigestUtils.md5Hex(appId + CurTime + X_Param);//appid+curtime+params

            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", CurTime);
            headers.put("X-CheckSum", CheckSum);
            headers.put("Content-Type", "application/json");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // the body carries the checksum, the request data travels in X-Param
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url("https://app.service.example/api/feedback/add");
        // The body holds only the checksum, and the token is added after headers(...) so it is not
        // replaced by the header map.
        postStringBuilder
                .content("{\"data\":" + CheckSum + "}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqFeedBack.getToken()) ? reqFeedBack.getToken() : token)
                .build()
                .execute(callback);
    }

    /**
     * Lists feedback one page at a time; despite the form POST, every value travels in the signed
     * X-Param header and no form field is sent.
     */
    public static void getData(ReqFeedBackList reqFeedBackList, StringCallback callback) throws Exception {
        String token = "";

        if (reqFeedBackList == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqFeedBackList.getAppId())) {
            throw new Exception("appId不能为空");
        }


        // Paging values are appended as they are; a missing IMEI is replaced by a fixed literal,
        // so the payload always carries an "&imei=" value.
        String params = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(reqFeedBackList.getAppId()) ? reqFeedBackList.getAppId() : CommonUtils.getMyAppId())
                .append("&page_index=")
                .append(reqFeedBackList.getPageIndex())
                .append("&page_size=")
                .append(reqFeedBackList.getPageSize())
                .append("&imei=")
                .append(EmptyUtils.isNotEmpty(reqFeedBackList.getImei()) ? String.valueOf(reqFeedBackList.getImei()) : "11").toString();

        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(reqFeedBackList.getAppId()) ? reqFeedBackList.getAppId() : CommonUtils.getMyAppId();
            String CurTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(params.getBytes("UTF-8")));
            // The same signing as addData, applied to the query-style payload string instead of
            // JSON.
            String CheckSum = DigestUtils.md5Hex(appId + CurTime + X_Param);//appid+curtime+params

            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", CurTime);
            headers.put("X-CheckSum", CheckSum);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The form POST has no fields added, so this request carries only headers.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://app.service.example/api/feedback/get");
        postFormBuilder
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqFeedBackList.getToken()) ? reqFeedBackList.getToken() : token)
                .build()
                .execute(callback);

    }
}
