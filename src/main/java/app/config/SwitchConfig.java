/*
 * Reads two server switches from AppConfig. Each check is true only when the stored string is
 * exactly "0", so a missing, null or any other value reads as false.
 */
package app.config;

import lib.common.base.util.AppConfig;

/**
 * The server's feature switches as stored at the splash screen. A stored "0" turns the feature on.
 */
public class SwitchConfig {

    /** True when ads are to be shown ("app.ad.switch" is "0"). */
    public static boolean isAdSwitchOff() {
        return "0".equals(AppConfig.getInstance().getString("app.ad.switch"));
    }

    /** True when paid content (member banner, prices) is to be shown ("app.pay.switch" is "0"). */
    public static boolean isPaySwitchOff() {
        return "0".equals(AppConfig.getInstance().getString("app.pay.switch"));
    }
}
