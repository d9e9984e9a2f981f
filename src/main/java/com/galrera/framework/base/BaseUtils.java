/*
 * Static helpers that ask Android's PackageManager whether packages or activities are present.
 * Most lookups build an Intent limited to one package and count the activities returned, turning
 * failures into null or false. Two checks for fixed packages store their answer through AppConfig
 * under "key_" plus the package name and reuse it on later calls.
 */
package com.galrera.framework.base;

import lib.common.base.util.AppConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class BaseUtils {
    private BaseUtils(){}
    /**
     * Reads this app's own package info, so the result matches context.getPackageName(); it falls
     * back to null only if the lookup throws NameNotFoundException.
     */
    public static String getPackageName(Context context) {
        String pkgName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            pkgName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            pkgName = null;
        }

        return pkgName;
    }


    /**
     * 查询指定包名下的第一个Activity信息
     */
    @SuppressLint("WrongConstant")
    public static ResolveInfo getResolveInfo(Context context,
                                             String marketPkg) {

        ResolveInfo appInfo = null;
        try {
            PackageManager manager = context.getPackageManager();
            // The Intent carries only a package, with no action or category. The first entry of
            // the query result is returned, or null when the list is empty or any exception is
            // caught.
            Intent intent = new Intent().setPackage(marketPkg);

            // 通过getPackageManager()的queryIntentAcitivities方法遍历,获取所有Activity，大于等于1说明支持
            List<ResolveInfo> apps = manager.queryIntentActivities(intent,
                    PackageManager.GET_INTENT_FILTERS);
            if (apps != null && apps.size() >= 1)
                appInfo = apps.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appInfo;
    }

    @SuppressLint("WrongConstant")
    public static boolean isIntentAvailable(final Context context, final Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        // Unlike the other checks, this one has no try/catch or null check, so an exception from
        // the query reaches the caller.
        return list.size() > 0;
    }

    /**
     * 判断apk包是否存在
     */
    @SuppressLint("WrongConstant")
    public static boolean isPackageExist(Context context, String marketPkg) {

        // Uses the same query as getResolveInfo but reduces it to a boolean; an exception leaves
        // the flag at false.
        boolean flag = false;
        try {
            PackageManager manager = context.getPackageManager();
            Intent intent = new Intent().setPackage(marketPkg);

            // 通过getPackageManager()的queryIntentAcitivities方法遍历,获取所有Activity，大于等于1说明支持
            List<ResolveInfo> apps = manager.queryIntentActivities(intent,
                    PackageManager.GET_INTENT_FILTERS);
            if (apps != null && apps.size() >= 1) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }


    /**
     * 检查QQ是否安装，结果缓存在配置中
     */
    public static boolean isQQClientAvailable(Context context) {
        String qqPackageName = "com.tencent.mobileqq";

        String key = "key_" + qqPackageName;

        try {
            // The stored int has three states: -1 (the default) means not yet checked, 1 means
            // installed and 0 means not installed. After the first lookup, the stored value is
            // returned without asking PackageManager again, so a later install or uninstall is not
            // seen.
            int exist = AppConfig.getInstance().getInt(key, -1);

            if (exist == -1) {
                // The returned info is unused; only whether getPackageInfo throws matters. A
                // normal return leads to storing 1.
                PackageInfo info = context.getPackageManager().getPackageInfo(qqPackageName, 1);
                AppConfig.getInstance().putInt(key, 1);

                return true;

            } else return 1 == exist;

        } catch (PackageManager.NameNotFoundException e) {
            // Storing 0 makes later calls return false from the stored value.
            AppConfig.getInstance().putInt(key, 0);
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        // Follows the same caching scheme as isQQClientAvailable, under the key
        // "key_com.tencent.mm", even though the local variable is named for the other package.
        String qqPackageName = "com.tencent.mm";

        String key = "key_" + qqPackageName;

        try {
            int exist = AppConfig.getInstance().getInt(key, -1);

            if (exist == -1) {
                PackageInfo info = context.getPackageManager().getPackageInfo(qqPackageName, 1);
                AppConfig.getInstance().putInt(key, 1);

                return true;

            } else return 1 == exist;

        } catch (PackageManager.NameNotFoundException e) {
            AppConfig.getInstance().putInt(key, 0);
            return false;
        }
    }
}
