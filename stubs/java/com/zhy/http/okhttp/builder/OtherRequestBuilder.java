/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): a request with another method (PUT) and a given body.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request buildRequest() {
        // An absent body becomes an empty form body here, whereas okhttputils rejects a PUT that
        // has neither a body nor content.
        RequestBody body = requestBody != null ? requestBody : new FormBody.Builder().build();
        return new Request.Builder().url(OkHttpUtils.resolveUrl(url)).headers(buildHeaders())
                .method(method, body).build();
    }
}
