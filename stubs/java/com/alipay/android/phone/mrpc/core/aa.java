// Stand-in for the Alipay mobile RPC library's call configuration (obfuscated name "aa"):
// a(appKey) sets the app key sent with every call.
package com.alipay.android.phone.mrpc.core;

public class aa {

    private String appKey;

    public void a(String appKey) {
        this.appKey = appKey;
    }

    String getAppKey() {
        return appKey;
    }
}
