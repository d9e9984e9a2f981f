// Stand-in for the Kuaishou ad SDK: video playing options of a full-screen ad.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    /**
     * Both flags are dropped, and build() always gives an empty config.
     */
    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
