/*
 * Keeps a fixed, class-load-built list of app entries (banner drawable, display name, package
 * name, optional lite package, web URL) and hands out one at random. The other helpers open
 * content in another app or a browser. isAppInstalled asks PackageManager whether a package
 * exists, openUrl uses it to choose between an explicit component and a plain VIEW intent, and
 * launchTvApp walks a chain from primary package to alternative package to web URL. Every method
 * is static, and the only shared state is the public mutable pageList.
 */
package com.galrera.framework.util;

import lib.common.base.util.StringUtils2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.galrera.framework.R;
import com.galrera.framework.bean.InstallAppInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class AppPackageUtils {

    /**
     * Public and mutable, so any caller can change what getAppPackage returns; it is filled once,
     * in declaration order, by the static block below.
     */
    public static List<InstallAppInfoBean> pageList = new ArrayList<>();

    static {
        // One variable is reused, but a new bean is created before each group of setters, so every
        // add stores a distinct object and earlier entries are not overwritten.
        InstallAppInfoBean cInfo = null;
        cInfo = new InstallAppInfoBean();
        cInfo.setAdBg(R.drawable.taobao);
        cInfo.setName("手机淘宝");
        cInfo.setPackageName("com.taobao.taobao");
        cInfo.sethUrl("https://main.m.taobao.com");
        pageList.add(cInfo);

        new HashMap<>();
        cInfo = new InstallAppInfoBean();
        cInfo.setAdBg(R.drawable.vipshop);
        cInfo.setName("唯品会");
        cInfo.setPackageName("com.achievo.vipshop");
        cInfo.sethUrl("https://m.vip.com/v3/index.html#/");
        pageList.add(cInfo);

        cInfo = new InstallAppInfoBean();
        cInfo.setAdBg(R.drawable.jingdong);
        cInfo.setName("京东");
        cInfo.setPackageName("com.jingdong.app.mall");
        cInfo.sethUrl("https://m.jd.com");
        pageList.add(cInfo);

        cInfo = new InstallAppInfoBean();
        cInfo.setAdBg(R.drawable.pinduoduo);
        cInfo.setName("拼多多");
        cInfo.setPackageName("com.xunmeng.pinduoduo");
        cInfo.sethUrl("https://m.pinduoduo.com/home/");
        pageList.add(cInfo);

        cInfo = new InstallAppInfoBean();
        cInfo.setAdBg(R.drawable.douyin);
        cInfo.setName("抖音/极速版");
        cInfo.setPackageName("com.ss.android.ugc.aweme");
        // Only some entries carry a second package name; the later ones set it to an empty string
        // instead of leaving it unset.
        cInfo.setPackageNameLite("com.ss.android.ugc.aweme.lite");
        cInfo.sethUrl("https://www.douyin.com/?is_from_mobile_home=1&recommend=1");
        pageList.add(cInfo);

        cInfo = new InstallAppInfoBean();
        cInfo.setAdBg(R.drawable.kuaishou);
        cInfo.setName("快手/极速版");
        cInfo.setPackageName("com.smile.gifmakere");
        cInfo.setPackageNameLite("com.kuaishou.nebula");
        cInfo.sethUrl("https://www.kuaishou.com/new-reco");
        pageList.add(cInfo);

        cInfo = new InstallAppInfoBean();
        cInfo.setAdBg(R.drawable.meituan);
        cInfo.setName("美团");
        cInfo.setPackageName("com.sankuai.meituan");
        cInfo.setPackageNameLite("");
        cInfo.sethUrl("https://www.meituan.com/");
        pageList.add(cInfo);

        cInfo = new InstallAppInfoBean();
        cInfo.setAdBg(R.drawable.elme);
        cInfo.setName("饿了么");
        cInfo.setPackageName("me.ele");
        cInfo.setPackageNameLite("");
        cInfo.sethUrl("http://www.ele.me/");
        pageList.add(cInfo);
    }

    /**
     * A new Random is created per call and nextInt(size) yields 0 to size-1, so with the eight
     * entries above the index is 0–7. If pageList were emptied, nextInt(0) would throw
     * IllegalArgumentException.
     */
    public static InstallAppInfoBean getAppPackage() {
        Random mR = new Random();
        int mI = mR.nextInt(pageList.size());
        return pageList.get(mI);
    }


    /**
     * 检查APP是否已安装
     *
     * @param c           上下文
     * @param packageName 要判断应用的包名
     */
    public static boolean isAppInstalled(Context c, String packageName) {
        // An empty package name or a null context returns false before PackageManager is touched.
        if (StringUtils2.isEmpty(packageName)) {
            return false;
        }
        if (c == null) {
            return false;
        }
        PackageManager pm = c.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Only whether a PackageInfo comes back matters; NameNotFoundException is the
            // not-installed signal and is mapped to null.
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * 打开链接
     * <p>
     * 已安装指定应用时由 className 对应的 Activity 打开，未指定 className 时使用淘宝内置浏览器
     */
    public static void openUrl(Context c, String url, String packageName, String className) {
        // Three branches are tried in priority order: the installed target package, then the
        // hard-coded browser activity for matching links, then any VIEW handler. Every failure,
        // including a null url, ends in the catch below.
        try {
            //打开应用
            if (isAppInstalled(c, packageName)) {
                Intent intentTaoBao = new Intent();
                intentTaoBao.setAction("android.intent.action.VIEW");
                Uri linkskill = Uri.parse((url.startsWith("//") ? "http:" + url : url).trim());
                if (!StringUtils2.isEmpty(className)) {
                    intentTaoBao.setClassName(packageName, className);
                } else {
                    // Without a className, the intent targets the fixed browser activity even if
                    // packageName names some other app. If that component cannot be started,
                    // startActivity throws and the outer catch swallows it.
                    intentTaoBao.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                }
                // NEW_TASK lets the activity start from a non-Activity context such as an
                // Application.
                intentTaoBao.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentTaoBao.setData(linkskill);
                c.startActivity(intentTaoBao);
            } else if (!StringUtils2.isEmpty(url) && url.contains("click.taobao")
                && isAppInstalled(c, "com.taobao.taobao")) {
                /** 淘宝链接用淘宝内置浏览器打开 **/
                Intent intentTaoBao = new Intent();
                // Reached only when the target package is missing, the url contains the matched
                // link marker and the fixed package is installed.
                intentTaoBao.setAction("android.intent.action.VIEW");
                Uri linkskill = Uri.parse((url.startsWith("//") ? "http:" + url : url).trim());
                intentTaoBao.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                intentTaoBao.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentTaoBao.setData(linkskill);
                c.startActivity(intentTaoBao);
            } else {
                // No component is set, so the system picks whatever handles the URI, typically a
                // browser.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse((url.startsWith("//") ? "http:" + url : url).trim());
                intent.setData(uri);
                c.startActivity(intent);
            }
        } catch (Exception ce) {
            // Errors are only printed; the caller gets no signal that nothing was opened.
            ce.printStackTrace();
        }
    }

    /**
     * 启动其他APP
     */
    public static void launchTvApp(Context context, String packageName, String packageAnother, String url) {
        // The fallback chain is: launch packageName, else try packageAnother through the private
        // overload (which can still fall back to url), else open url. A null launch intent means
        // the package is absent or has no launcher activity.
        try {
            if ((context == null) || StringUtils2.isEmpty(packageName)) {
                return;
            }
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else if (!StringUtils2.isEmpty(packageAnother)) {
                launchTvApp(context, packageAnother, url);
            } else if (!StringUtils2.isEmpty(url)) {
                openNewWebsite(context, url);
            }
        } catch (ActivityNotFoundException e) {
            if (!StringUtils2.isEmpty(url)) {
                openNewWebsite(context, url);
            }
        }
    }

    /**
     * Plain VIEW intent with every failure silently ignored, so the caller cannot tell whether a
     * page opened.
     */
    private static void openNewWebsite(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Same as the public overload minus the alternative package; it does no null or empty checks,
     * so the caller must pass a usable context and package name.
     */
    private static void launchTvApp(Context context, String packageName, String url) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else if (!StringUtils2.isEmpty(url)) {
                openNewWebsite(context, url);
            }
        } catch (ActivityNotFoundException e) {
            if (!StringUtils2.isEmpty(url)) {
                openNewWebsite(context, url);
            }
        }
    }

    /**
     * Opens whatever URI is passed with a VIEW intent in a new task. A null packageUrl throws
     * inside Uri.parse and is caught and printed.
     */
    public static void launchAppDetail(Context context, String packageUrl) {
        try {
            Uri uri = Uri.parse(packageUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
