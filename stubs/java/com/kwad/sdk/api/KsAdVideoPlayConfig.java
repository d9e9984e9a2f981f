// Stand-in for the Kuaishou ad SDK: video playing options of a feed ad.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {

    /**
     * Every option is dropped, and build() always gives an empty config.
     */
    public static class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder dataFlowAutoStart(boolean autoStart) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
