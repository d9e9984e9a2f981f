package support.common.util.tools;

import support.core.common.utils.MetaDataHelper;

/**
 * The app code sent to the backend when a request bean carries none: the manifest meta-data
 * APP_CODE, or "" when the manifest has none.
 */
public class AppCodeHelper {

    public static String getAppCode() {
        String code = MetaDataHelper.getMetaData("APP_CODE");
        return code == null ? "" : code;
    }
}
