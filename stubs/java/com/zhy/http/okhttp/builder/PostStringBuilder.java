/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): POST of a string body.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request buildRequest() {
        if (content == null) {
            throw new IllegalArgumentException("content is null");
        }
        MediaType type = mediaType != null ? mediaType : MediaType.parse("text/plain;charset=utf-8");
        // Unlike okhttputils, resolveUrl here may redirect a .example host to the api.base
        // property's base.
        return new Request.Builder().url(OkHttpUtils.resolveUrl(url)).headers(buildHeaders())
                .post(RequestBody.create(type, content)).build();
    }
}
