/*
 * Sends three signed requests for user records: fetch one record by log id, list records a page at
 * a time, and update a record. Each method first checks the request bean, then builds a payload.
 * The payload is a query-style string for the two reads and the bean's Gson JSON for the update.
 * Each method Base64-encodes the payload into X-Param and signs it with an MD5 over app id,
 * current seconds and X-Param. The call runs asynchronously through OkHttpUtils, and the result is
 * reported only through the given StringCallback.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqUserOss;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestUserOss {

    /**
     * Fetches one record by its log id with a GET whose URL carries no query parameters; the
     * server receives the data only through the X-Param header.
     */
    public static void findData(ReqUserOss reqNumberOne, StringCallback callback) throws Exception {
        String token = "";
        // These checks throw before any header or request is built, so on invalid input the
        // callback is never called.
        if (reqNumberOne == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqNumberOne.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(reqNumberOne.getToken())) {
            throw new Exception("token不能为空");
        }
        if (StringUtils2.isEmpty(reqNumberOne.getLogId())) {
            throw new Exception("logId不能为空");
        }

        // The payload is joined without URL-encoding, since it travels Base64-encoded in a header
        // rather than in the URL.
        String params = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(reqNumberOne.getAppId()) ? reqNumberOne.getAppId() : CommonUtils.getMyAppId())
                .append("&log_id=")
                .append(reqNumberOne.getLogId()).toString();

        Map<String, String> headers = new HashMap<>();
        // getBytes("UTF-8") declares a checked exception, hence the try; a caught exception is
        // only printed, and the request still goes out with whatever headers were put so far.
        try {
            String appId = EmptyUtils.isNotEmpty(reqNumberOne.getAppId()) ? reqNumberOne.getAppId() : CommonUtils.getMyAppId();
            // Whole seconds since the epoch: 1234567 ms / 1000 gives "1234", so the checksum
            // changes once per second.
            String CurTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(params.getBytes("UTF-8")));
            // With appId "a", CurTime "1234" and X-Param "P", the signed input is "a1234P" and the
            // result is a 32-character lowercase hex string.
            String CheckSum = DigestUtils.md5Hex(appId + CurTime + X_Param);//appid+curtime+params

            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", CurTime);
            headers.put("X-CheckSum", CheckSum);

        } catch (Exception e) {
            e.printStackTrace();
        }

        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url("https://app.service.example/api/record/findById");
        // The token is added after headers(...) so that it joins the signed header map instead of
        // being set ahead of it.
        getBuilder
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqNumberOne.getToken()) ? reqNumberOne.getToken() : token)
                .build()
                .execute(callback);



    }

    /**
     * Requests one page of records; the page index and page size go into the signed payload as
     * they are, and the URL carries no query.
     */
    public static void getData(ReqUserOss reqNumberTwo, StringCallback callback) throws Exception {
        String token = "";


        if (reqNumberTwo == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqNumberTwo.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(reqNumberTwo.getToken())) {
            throw new Exception("token不能为空");
        }
        // Unlike findData, no log id is required or sent here, only the app id and the paging
        // values.
        String params = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(reqNumberTwo.getAppId()) ? reqNumberTwo.getAppId() : CommonUtils.getMyAppId())
                .append("&page_index=")
                .append(reqNumberTwo.getPageIndex())
                .append("&page_size=")
                .append(reqNumberTwo.getPageSize()).toString();

        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(reqNumberTwo.getAppId()) ? reqNumberTwo.getAppId() : CommonUtils.getMyAppId();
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

        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url("https://app.service.example/api/record/list");
        getBuilder
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqNumberTwo.getToken()) ? reqNumberTwo.getToken() : token)
                .build()
                .execute(callback);


    }

    /**
     * Updates a record identified by log id or request number; the entire bean is serialized, so
     * every field Gson writes becomes part of the signed payload.
     */
    public static void updateData(ReqUserOss reqNumberThree, StringCallback callback) throws Exception {
        String token = "";
        if (reqNumberThree == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqNumberThree.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(reqNumberThree.getToken())) {
            throw new Exception("token不能为空");
        }
        // Either identifier is enough; only when both are empty does the call stop.
        if (StringUtils2.isEmpty(reqNumberThree.getLogId()) && StringUtils2.isEmpty(reqNumberThree.getRequestNo())) {
            throw new Exception("logId和requestNo不能同时为空");
        }


        // Gson skips null fields by default, so unset fields are absent from the JSON rather than
        // sent as null.
        String json=  new Gson().toJson(reqNumberThree);

        Map<String, String> headers = new HashMap<>();
        // Declared outside the try because the request body after it uses the checksum; if signing
        // throws, it stays "".
        String CheckSum = "";
        try {
            String appId = EmptyUtils.isNotEmpty(reqNumberThree.getAppId()) ? reqNumberThree.getAppId() : CommonUtils.getMyAppId();
            String CurTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(json.getBytes("UTF-8")));
            CheckSum = DigestUtils.md5Hex(appId + CurTime + X_Param);

            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", CurTime);
            headers.put("X-CheckSum", CheckSum);
            // Set in the map as well as through mediaType below, so the header map carries it
            // alongside the signature fields.
            headers.put("Content-Type", "application/json");

            // Here the token goes into the header map directly, since this builder chain has no
            // addHeader call.
            headers.put("token", EmptyUtils.isNotEmpty(reqNumberThree.getToken()) ? reqNumberThree.getToken() : token);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // the body carries the checksum, the request data travels in X-Param
        PostStringBuilder postStringBuilder = OkHttpUtils
                .postString()
                .url("https://app.service.example/api/record/updateRecordJson");
        // The body content is built from the checksum alone, so the same value reaches the server
        // both in X-CheckSum and in the body.
        postStringBuilder
                .content("{\"data\":" + CheckSum + "}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .build()
                .execute(callback);

    }
}
