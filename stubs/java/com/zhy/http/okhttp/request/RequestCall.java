/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): one built request; execute() runs it in the
 * background and reports to the callback on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    /**
     * A null callback ends in a NullPointerException on the main thread, whereas okhttputils puts
     * a default callback that does nothing in its place.
     */
    public <T> void execute(final Callback<T> callback) {
        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(c, e, callback);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(c, new IOException("request failed, response code: " + response.code()), callback);
                        return;
                    }
                    // The id passed to the callback, here and in deliverError, is always 0,
                    // whereas okhttputils passes the id set on the builder (0 when none is set).
                    final T result = callback.parseNetworkResponse(response, 0);
                    OkHttpUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    deliverError(c, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverError(final Call c, final Exception e, final Callback<T> callback) {
        OkHttpUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(c, e, 0);
            }
        });
    }
}
