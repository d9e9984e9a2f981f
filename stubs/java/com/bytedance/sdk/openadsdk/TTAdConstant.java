// Stand-in for the Pangle (CSJ) ad SDK: the constants the app reads.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
