/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): the builder base (url and headers).
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Map<String, String> headers;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    protected Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.add(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }

    /** The okhttp3 request this builder describes. */
    protected abstract Request buildRequest();

    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("url is null");
        }
        return new RequestCall(buildRequest());
    }
}
