// Stand-in for the Umeng share SDK's UMShareConfig: holds the one setting the app sets.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }

    public boolean getNeedAuthOnGetUserInfo() {
        return needAuthOnGetUserInfo;
    }
}
