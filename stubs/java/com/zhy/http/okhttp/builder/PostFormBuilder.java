/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): POST of a form, multipart when a file is added.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private Map<String, String> params;
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    multi.addFormDataPart(e.getKey(), e.getValue());
                }
            }
            for (Object[] f : files) {
                // Every file part is sent as application/octet-stream, whereas okhttputils guesses
                // the type from the file name and falls back to that type only when it finds none.
                multi.addFormDataPart((String) f[0], (String) f[1],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[2]));
            }
            body = multi.build();
        }
        return new Request.Builder().url(OkHttpUtils.resolveUrl(url)).headers(buildHeaders()).post(body).build();
    }
}
