// Stand-in for the GDT ad SDK: global privacy settings.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    /**
     * The map is dropped, and no setting is kept.
     */
    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> privacyInfo) {
    }
}
