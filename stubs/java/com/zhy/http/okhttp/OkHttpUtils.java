/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): the request builders the app calls, on the
 * served okhttp3; callbacks are delivered on the main thread. It holds the setting that points
 * the app at the backend stand-in: when the system property "api.base" is set
 * (e.g. http://127.0.0.1:8089), a request whose host ends in ".example" goes to that base with
 * the same path and query.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    /** System property naming the backend stand-in's base URL. */
    public static final String API_BASE_PROPERTY = "api.base";

    private static OkHttpClient client;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static OtherRequestBuilder put() {
        return new OtherRequestBuilder("PUT");
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** A handler on the main looper, where callbacks are delivered. */
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * The URL a request really goes to: a host ending in ".example" is sent to the "api.base"
     * system property's base (same path and query) when that property is set.
     */
    public static HttpUrl resolveUrl(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        String base = System.getProperty(API_BASE_PROPERTY);
        if (base == null || base.trim().isEmpty() || !parsed.host().endsWith(".example")) {
            return parsed;
        }
        String b = base.trim();
        while (b.endsWith("/")) {
            b = b.substring(0, b.length() - 1);
        }
        String query = parsed.encodedQuery();
        return HttpUrl.get(b + parsed.encodedPath() + (query != null ? "?" + query : ""));
    }
}
