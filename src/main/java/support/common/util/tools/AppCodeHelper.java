/*
 * Returns the running app's version name, as reported by AppUtils, for use as the app code.
 */
package support.common.util.tools;

import com.blankj.utilcode.util.AppUtils;

/**
 * The app code sent to the backend when a request bean carries none: the app's version name, as
 * the screens send it ("1.2.3").
 */
public class AppCodeHelper {

    public static String getAppCode() {
        return AppUtils.getAppVersionName();
    }
}
