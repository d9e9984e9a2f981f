// Stand-in for the Alipay mobile RPC library's HTTP service factory (obfuscated name "h").
// Each call of a service interface is an HTTP POST of the arguments as a JSON array (Gson) to
// <gateway>/<interface simple name>/<method name>, with the app key in the header "appKey".
// The reply body is the result: as it is for a String result, else JSON read by Gson into the
// method's return type. The gateway is the system property "mrpc.gateway" (for example
// http://127.0.0.1:8090); without it, as without a network, every call throws.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class h extends w {

    public static final String GATEWAY_PROPERTY = "mrpc.gateway";

    private final Gson gson = new Gson();

    /** The context is not needed by this stand-in: it calls over plain HTTP. */
    public h(Context context) {
    }

    @Override
    public <T> T a(final Class<T> service, final aa config) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                String reply = post(service.getSimpleName() + "/" + method.getName(),
                        gson.toJson(args == null ? new Object[0] : args), config.getAppKey());
                if (method.getReturnType() == String.class) {
                    return reply;
                }
                return gson.fromJson(reply, method.getGenericReturnType());
            }
        };
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler));
    }

    private static String post(String operation, String body, String appKey) throws IOException {
        String gateway = System.getProperty(GATEWAY_PROPERTY);
        if (gateway == null || gateway.isEmpty()) {
            throw new IOException("no RPC gateway");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(gateway + "/" + operation).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (appKey != null) {
                connection.setRequestProperty("appKey", appKey);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("RPC " + operation + " answered HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
