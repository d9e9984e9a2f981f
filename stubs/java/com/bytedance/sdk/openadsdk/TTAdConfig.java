// Stand-in for the Pangle (CSJ) ad SDK: the SDK set-up values.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
