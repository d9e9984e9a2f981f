// Stand-in for the Kuaishou ad SDK: the request description of one ad position.
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        private final KsScene scene = new KsScene();

        /**
         * posId and every setting below are dropped, and build() returns the same empty scene each
         * time.
         */
        public Builder(long posId) {
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder screenOrientation(int orientation) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
