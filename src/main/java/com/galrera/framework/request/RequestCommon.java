/*
 * Thin wrappers over OkHttpUtils for any GET, form POST or JSON-string POST. They add no signing
 * headers or token. They only check that the URL, and for doPostString the body, is non-empty,
 * then send the request and pass the result to callback.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.MediaType;

/**
 * 普通请求
 *
 */
public class RequestCommon {

    /**
     * Here content is the request URL, not a body. params become query parameters and headers are
     * copied onto the request.
     */
    public static void doGet(Map<String, String> params, Map<String, String> headers, String content, StringCallback callback) throws Exception {
        if (StringUtils2.isEmpty(content)) {
            throw new Exception("请求地址有误");
        }
        OkHttpUtils.get().url(content)
                .params(params)
                .headers(headers)
                .build().execute(callback);
    }

    /**
     * Again content is the URL. params are sent as form fields of the POST body.
     */
    public static void doPost(Map<String, String> params, Map<String, String> headers, String content, StringCallback callback) throws Exception {
        if (StringUtils2.isEmpty(content)) {
            throw new Exception("请求地址有误");
        }
        OkHttpUtils.post().url(content)
                .params(params)
                .headers(headers)
                .build().execute(callback);
    }

    /**
     * content is posted raw as UTF-8 JSON, with no extra headers.
     */
    public static void doPostString(String url, String content, StringCallback callback) throws Exception {
        if (StringUtils2.isEmpty(url)) {
            throw new Exception("请求地址有误");
        }
        if (StringUtils2.isEmpty(content)) {
            throw new Exception("内容为空");
        }
        OkHttpUtils.postString().url(url)
                .content(content)
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .build().execute(callback);
    }
}
