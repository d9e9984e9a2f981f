/*
 * Build constants for the SDK: version strings, package and SDK name, build type, a debug flag and
 * a version code. Being compile-time constants, they are inlined into the code that reads them, so
 * changing one means recompiling that code.
 */
package app.sdk.config;

public final class SdkConstants {

    public static final String VERSION = "h.a.3.8.00";
    public static final boolean DEBUG = false;
    public static final String PACKAGE = "com.alipay.sdk";
    public static final String BUILD_TYPE = "release";
    public static final String SDK_NAME = "alipaySdk";
    public static final String SDK_VERSION = "15.8.00";
    public static final int VERSION_CODE = 1;
    public static final String REVISION = "b41172c-dirty";
    public static final String SDK_VERSION_FULL = "15.8.00";

}
