/*
 * Static facade over TidHelper: each method hands the context to the matching TidHelper call. The
 * three info loaders pass the result through CopiedInfo.copyOf, so a null result stays null.
 */
package app.sdk.info;

import tid.store.TidHelper;

import android.content.Context;

public class SdkInfoProvider extends TidHelper {

    public static String getTidString(Context ctx) {
        return TidHelper.getTidString(ctx);
    }

    public static void clearTid(Context ctx) {
        TidHelper.clearTid(ctx);
    }

    public static String getDeviceId(Context ctx) {
        return TidHelper.getDeviceId(ctx);
    }

    public static String getDeviceImsi(Context ctx) {
        return TidHelper.getDeviceImsi(ctx);
    }

    /**
     * Static synchronized methods lock on SdkInfoProvider.class, so this method and loadConfig
     * block each other. Direct calls to TidHelper are not covered by that lock.
     */
    public static synchronized String getTidOrEmpty(Context ctx) {
        return TidHelper.getTidOrEmpty(ctx);
    }

    public static String getSecondaryId(Context ctx) {
        return TidHelper.getSecondaryId(ctx);
    }

    public static CopiedInfo loadLetterInfo(Context ctx) {
        return CopiedInfo.copyOf(TidHelper.getTidInfo(ctx));
    }

    public static boolean resetTid(Context ctx) throws Exception {
        return TidHelper.resetTid(ctx);
    }

    public static synchronized CopiedInfo loadConfig(Context ctx) {
        return CopiedInfo.copyOf(TidHelper.loadOrCreateTidInfo(ctx));
    }

    public static CopiedInfo loadSnapshot(Context ctx) {
        return CopiedInfo.copyOf(TidHelper.loadTidInfo(ctx));
    }

}
