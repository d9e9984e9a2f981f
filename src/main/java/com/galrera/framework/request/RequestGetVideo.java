/*
 * Sends the video, collection and upload requests through OkHttpUtils, and each result reaches the
 * caller only through its StringCallback; nothing is returned and no state is kept between calls.
 * Each method first rejects a null bean or a blank appId, and where needed a blank token or id, by
 * throwing before any network work. Most methods then join their fields into an app_id=...&...
 * string and Base64-encode it into the X-Param header. They sign it with X-CheckSum, the MD5 hex
 * of appId + X-CurTime + X-Param, and send no query string. getMyVideo and updateCollect skip this
 * signing and send plain query parameters or a form body instead.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqVideoAddBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.req.ReqVideoCollectBean;
import com.galrera.framework.bean.req.ReqVideoExtBean;
import com.galrera.framework.bean.req.ReqVideoExtDetailBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;

public class RequestGetVideo {
    /**
     * Queries the list endpoint with a signed GET. Pairs are appended in a fixed order without
     * escaping, so a null reference among the getter values is written as the text null; only
     * status and video_type get a 0 fallback.
     */
    public static void getData(ReqVideoBean reqVideoBean, StringCallback stringCallback) throws Exception {
        // Validation throws a plain Exception before any network call, so no callback runs for a
        // null bean or a blank appId, and the caller must catch it.
        if (reqVideoBean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        // An empty videoType, as judged by EmptyUtils.isEmpty, is sent as 0.
        String videoType = EmptyUtils.isEmpty(reqVideoBean.getVideoType()) ? "0" : reqVideoBean.getVideoType();

        StringBuffer buffer = new StringBuffer();
        buffer.append("app_id=");
        buffer.append(EmptyUtils.isNotEmpty(reqVideoBean.getAppId()) ? reqVideoBean.getAppId() : CommonUtils.getMyAppId());
        buffer.append("&category_id=");
        buffer.append(reqVideoBean.getCategoryId());
        buffer.append("&order_by=");
        buffer.append(reqVideoBean.getOrderBy());
        buffer.append("&page_index=");
        buffer.append(reqVideoBean.getPageIndex());
        buffer.append("&page_size=");
        buffer.append(reqVideoBean.getPageSize());
        buffer.append("&search_val=");
        buffer.append(reqVideoBean.getSearchVal());
        buffer.append("&video_type=");
        buffer.append(videoType);
        buffer.append("&user_id=");
        buffer.append(reqVideoBean.getUserId());
        buffer.append("&ext_flag=");
        buffer.append(reqVideoBean.getExtFlag());
        buffer.append("&status=");
        // Status is checked only for null, so any non-null status is written through "" + status;
        // for example 2 is written as 2.
        buffer.append(reqVideoBean.getStatus() != null ? "" + reqVideoBean.getStatus() : "0");
        // video_id and ext_data are optional: they are appended only when non-blank, so a blank
        // value leaves the pair out of the signed string rather than sending an empty value.
        if (!StringUtils2.isBlank(reqVideoBean.getVideoId())) {
            buffer.append("&video_id=");
            buffer.append(reqVideoBean.getVideoId());
        }
        if (!StringUtils2.isBlank(reqVideoBean.getExtData())) {
            buffer.append("&ext_data=");
            buffer.append(reqVideoBean.getExtData());
        }

        // Although the name says JSON, the payload is the query-style string built above; for
        // example app_id=a1 alone Base64-encodes to YXBwX2lkPWEx.
        String dataJsonStr = buffer.toString();

        Map<String, String> headers = new HashMap<>();
        // With appId a1, curTime 100 and payload app_id=a1, X-Param is YXBwX2lkPWEx and X-CheckSum
        // is the MD5 hex of a1100YXBwX2lkPWEx. If any step here throws, the stack trace is printed
        // and the request is still sent with whatever headers were put before the failure.
        try {
            String appId = EmptyUtils.isNotEmpty(reqVideoBean.getAppId()) ? reqVideoBean.getAppId() : CommonUtils.getMyAppId();
            // The timestamp is in whole seconds: a currentTimeMillis of 1234567 becomes 1234, so
            // calls within the same second share a timestamp.
            String curTime = System.currentTimeMillis() / 1000 + "";
            String reqParamB64Str = new String(Base64.encodeBase64(dataJsonStr.getBytes("UTF-8")));
            // The digest is MD5, rendered by DigestUtils.md5Hex as 32 lowercase hex characters,
            // even though it is held in sha1Str.
            String sha1Str = DigestUtils.md5Hex(appId + curTime + reqParamB64Str);
            headers.put("X-Param", reqParamB64Str);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", sha1Str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request carries only headers and no query parameters. The token header is added
        // after the signed map is set, and a missing token is sent as an empty value rather than
        // left out.
        GetBuilder builder = OkHttpUtils.get()
                .url("https://service.example/api/video/list")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqVideoBean.getToken()) ? reqVideoBean.getToken() : "");

        RequestCall call = builder.build();
        // The response or failure reaches the caller only through stringCallback; this method
        // itself returns nothing.
        call.execute(stringCallback);
    }

    /**
     * Uses the same signing flow as getData against the listNew endpoint, adding video_min and
     * video_max and moving ext_flag after status. Because the pair order is part of the Base64
     * payload, any reordering changes both X-Param and X-CheckSum.
     */
    public static void getDataNew(ReqVideoBean reqVideoBean, StringCallback stringCallback) throws Exception {
        if (reqVideoBean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        String videoType = EmptyUtils.isEmpty(reqVideoBean.getVideoType()) ? "0" : reqVideoBean.getVideoType();

        StringBuffer buffer = new StringBuffer();
        buffer.append("app_id=");
        buffer.append(EmptyUtils.isNotEmpty(reqVideoBean.getAppId()) ? reqVideoBean.getAppId() : CommonUtils.getMyAppId());
        buffer.append("&category_id=");
        buffer.append(reqVideoBean.getCategoryId());
        buffer.append("&order_by=");
        buffer.append(reqVideoBean.getOrderBy());
        buffer.append("&page_index=");
        buffer.append(reqVideoBean.getPageIndex());
        buffer.append("&page_size=");
        buffer.append(reqVideoBean.getPageSize());
        buffer.append("&search_val=");
        buffer.append(reqVideoBean.getSearchVal());
        buffer.append("&video_type=");
        buffer.append(videoType);
        buffer.append("&user_id=");
        buffer.append(reqVideoBean.getUserId());
        buffer.append("&status=");
        buffer.append(reqVideoBean.getStatus() != null ? "" + reqVideoBean.getStatus() : "0");
        buffer.append("&video_min=");
        // String.valueOf gives the decimal text of a number, for example 30 as 30, and the text
        // null for a null reference.
        buffer.append(String.valueOf(reqVideoBean.getVideoMin()));
        buffer.append("&video_max=");
        buffer.append(String.valueOf(reqVideoBean.getVideoMax()));
        buffer.append("&ext_flag=");
        buffer.append(reqVideoBean.getExtFlag());
        if (!StringUtils2.isBlank(reqVideoBean.getVideoId())) {
            buffer.append("&video_id=");
            buffer.append(reqVideoBean.getVideoId());
        }
        if (!StringUtils2.isBlank(reqVideoBean.getExtData())) {
            buffer.append("&ext_data=");
            buffer.append(reqVideoBean.getExtData());
        }

        String dataJsonStr = buffer.toString();

        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(reqVideoBean.getAppId()) ? reqVideoBean.getAppId() : CommonUtils.getMyAppId();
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
        GetBuilder builder = OkHttpUtils.get()
                .url("https://service.example/api/video/listNew")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqVideoBean.getToken()) ? reqVideoBean.getToken() : "");

        RequestCall call = builder.build();
        call.execute(stringCallback);
    }

    /**
     * Lists the ext entries of one video and also requires a non-blank videoId. Unlike getData, it
     * defaults an empty search_val or category_id to empty text instead of appending the raw
     * value.
     */
    public static void geVideoExt(ReqVideoExtBean reqVideoBean, StringCallback stringCallback) throws Exception {
        if (reqVideoBean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getVideoId())) {
            throw new Exception("videoId不能为空");
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append("app_id=");
        buffer.append(EmptyUtils.isNotEmpty(reqVideoBean.getAppId()) ? reqVideoBean.getAppId() : CommonUtils.getMyAppId());
        buffer.append("&page_index=");
        buffer.append(reqVideoBean.getPageIndex());
        buffer.append("&page_size=");
        buffer.append(reqVideoBean.getPageSize());
        buffer.append("&video_id=");
        buffer.append(reqVideoBean.getVideoId());
        buffer.append("&order_by=");
        // The two branches have different types, so the expression is an Object: a null order
        // becomes the Integer 0 and any other order becomes its text, and append writes either as
        // text.
        buffer.append(reqVideoBean.getOrderBy() == null ? 0 : reqVideoBean.getOrderBy() + "");
        buffer.append("&status=");
        buffer.append(reqVideoBean.getStatus() != null ? "" + reqVideoBean.getStatus() : "0");
        buffer.append("&search_val=");
        buffer.append(EmptyUtils.isNotEmpty(reqVideoBean.getSearchVal()) ? reqVideoBean.getSearchVal() : "");
        buffer.append("&category_id=");
        buffer.append(EmptyUtils.isNotEmpty(reqVideoBean.getCategoryId()) ? reqVideoBean.getCategoryId() : "");

        String dataJsonStr = buffer.toString();

        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(reqVideoBean.getAppId()) ? reqVideoBean.getAppId() : CommonUtils.getMyAppId();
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
        GetBuilder builder = OkHttpUtils.get()
                .url("https://service.example/api/video/ext")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqVideoBean.getToken()) ? reqVideoBean.getToken() : "");

        RequestCall call = builder.build();
        call.execute(stringCallback);
    }

    /**
     * Fetches one ext entry of a video and requires appId, videoId and extId. It signs the same
     * pairs as geVideoExt plus ext_id, and leaves out category_id.
     */
    public static void geVideoExtDetail(ReqVideoExtDetailBean reqVideoBean, StringCallback stringCallback) throws Exception {
        if (reqVideoBean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getVideoId())) {
            throw new Exception("videoId不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getExtId())) {
            throw new Exception("extId不能为空");
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append("app_id=");
        buffer.append(EmptyUtils.isNotEmpty(reqVideoBean.getAppId()) ? reqVideoBean.getAppId() : CommonUtils.getMyAppId());
        buffer.append("&page_index=");
        buffer.append(reqVideoBean.getPageIndex());
        buffer.append("&page_size=");
        buffer.append(reqVideoBean.getPageSize());
        buffer.append("&video_id=");
        buffer.append(reqVideoBean.getVideoId());
        buffer.append("&ext_id=");
        buffer.append(reqVideoBean.getExtId());
        buffer.append("&order_by=");
        buffer.append(reqVideoBean.getOrderBy() == null ? 0 : reqVideoBean.getOrderBy() + "");
        buffer.append("&status=");
        buffer.append(reqVideoBean.getStatus() != null ? "" + reqVideoBean.getStatus() : "0");
        buffer.append("&search_val=");
        buffer.append(EmptyUtils.isNotEmpty(reqVideoBean.getSearchVal()) ? reqVideoBean.getSearchVal() : "");

        String dataJsonStr = buffer.toString();

        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(reqVideoBean.getAppId()) ? reqVideoBean.getAppId() : CommonUtils.getMyAppId();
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
        GetBuilder builder = OkHttpUtils.get()
                .url("https://service.example/api/video/detail")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqVideoBean.getToken()) ? reqVideoBean.getToken() : "");

        RequestCall call = builder.build();
        call.execute(stringCallback);
    }

    /**
     * Lists the caller's own videos without signing: no X-Param, X-CurTime or X-CheckSum headers
     * are sent, so the token, checked non-blank first, is the only extra header.
     */
    public static void getMyVideo(ReqVideoBean reqVideoBean, StringCallback stringCallback) throws Exception {
        if (reqVideoBean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getToken())) {
            throw new Exception("token不能为空");
        }

        // addParams places app_id, page_index, page_size and status in the URL query, with status
        // falling back to 0 when null.
        RequestCall call = OkHttpUtils.get()
                .url("https://service.example/api/video/myvideo")
                .addParams("app_id", EmptyUtils.isNotEmpty(reqVideoBean.getAppId()) ? reqVideoBean.getAppId() : CommonUtils.getMyAppId())
                .addParams("page_index", reqVideoBean.getPageIndex())
                .addParams("page_size", reqVideoBean.getPageSize())
                .addParams("status", reqVideoBean.getStatus() != null ? "" + reqVideoBean.getStatus() : "0")
                .addHeader("token", EmptyUtils.isNotEmpty(reqVideoBean.getToken()) ? reqVideoBean.getToken() : "")
                .build();

        call.execute(stringCallback);
    }

    // 添加视频
    public static void addVideoInfo(ReqVideoAddBean reqVideoBean, StringCallback stringCallback) throws Exception {
        if (reqVideoBean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getToken())) {
            throw new Exception("token不能为空");
        }

        // The payload here is the Gson JSON of the whole bean rather than a query string, so every
        // field Gson serializes feeds X-Param and the checksum.
        Gson gson = new Gson();
        String params = gson.toJson(reqVideoBean);// 使用GSON，直接转成Json

        Map<String, String> headers = new HashMap<>();
        // Declared outside the try because the body built below reuses the checksum; it stays
        // empty if signing throws.
        String sha1Str = "";
        try {
            String appId = EmptyUtils.isNotEmpty(reqVideoBean.getAppId()) ? reqVideoBean.getAppId() : CommonUtils.getMyAppId();
            String curTime = System.currentTimeMillis() / 1000 + "";
            String reqParamB64Str = new String(Base64.encodeBase64(params.getBytes("UTF-8")));
            sha1Str = DigestUtils.md5Hex(appId + curTime + reqParamB64Str);
            headers.put("X-Param", reqParamB64Str);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", sha1Str);
            // Content-Type is put into the header map as well as being set as the body's media
            // type below.
            headers.put("Content-Type", "application/json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the body carries the checksum; the parameters travel in the X-Param header
        PostStringBuilder builder = OkHttpUtils.postString()
                .url("https://service.example/api/video/addVideo")
                .content("{\"data\":" + sha1Str + "}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqVideoBean.getToken()) ? reqVideoBean.getToken() : "");

        RequestCall call = builder.build();
        call.execute(stringCallback);
    }

    /**
     * Changes the collect state of one video with an unsigned PUT form body. It requires appId,
     * token and videoId to be non-blank before building the request.
     */
    public static void updateCollect(ReqVideoCollectBean reqVideoBean, StringCallback stringCallback) throws Exception {
        if (reqVideoBean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getToken())) {
            throw new Exception("token不能为空");
        }
        if (StringUtils2.isBlank(reqVideoBean.getVideoId())) {
            throw new Exception("video不能为空");
        }

        // imei falls back to empty text and app_id to the fallback id, while type and video_id are
        // passed as given; video_id was already checked non-blank.
        FormBody formBody = new FormBody.Builder()
                .add("imei", EmptyUtils.isNotEmpty(reqVideoBean.getImei()) ? reqVideoBean.getImei() : "")
                .add("app_id", EmptyUtils.isNotEmpty(reqVideoBean.getAppId()) ? reqVideoBean.getAppId() : CommonUtils.getMyAppId())
                .add("type", reqVideoBean.getType())
                .add("video_id", reqVideoBean.getVideoId())
                .build();

        RequestCall call = OkHttpUtils.put()
                .url("https://service.example/api/collect/update")
                .requestBody(formBody)
                .addHeader("token", EmptyUtils.isNotEmpty(reqVideoBean.getToken()) ? reqVideoBean.getToken() : "")
                .build();
        call.execute(stringCallback);
    }

    /**
     * Lists collected videos with the same signed-header flow, signing only app_id, page_index,
     * page_size and video_type. Here video_type is appended as given, with no 0 fallback.
     */
    public static void getCollectList(ReqVideoCollectBean collectBean, StringCallback stringCallback) throws Exception {
        if (collectBean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isBlank(collectBean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isBlank(collectBean.getToken())) {
            throw new Exception("token不能为空");
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append("app_id=");
        buffer.append(EmptyUtils.isNotEmpty(collectBean.getAppId()) ? collectBean.getAppId() : CommonUtils.getMyAppId());
        buffer.append("&page_index=");
        buffer.append(collectBean.getPageIndex());
        buffer.append("&page_size=");
        buffer.append(collectBean.getPageSize());
        buffer.append("&video_type=");
        buffer.append(collectBean.getVideoType());

        String dataJsonStr = buffer.toString();

        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(collectBean.getAppId()) ? collectBean.getAppId() : CommonUtils.getMyAppId();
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
        GetBuilder builder = OkHttpUtils.get()
                .url("https://service.example/api/collect/list")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(collectBean.getToken()) ? collectBean.getToken() : "");

        RequestCall call = builder.build();
        call.execute(stringCallback);
    }
}
