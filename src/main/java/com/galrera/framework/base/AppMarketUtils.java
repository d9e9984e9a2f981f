/*
 * Builds, once when the class loads, a shared list of app market entries. Each entry pairs a
 * drawable logo, a display name and a market package name. The static initializer fills the list
 * before any other code can reach it. The field is public and mutable, so every caller reads and
 * can change the same instance.
 */
package com.galrera.framework.base;

import com.galrera.framework.R;
import com.galrera.framework.bean.AppMarketBaseBean;

import java.util.ArrayList;
import java.util.List;

public class AppMarketUtils {

    /**
     * Filled only by the static block below, in the order of its add calls. It is a plain
     * ArrayList, so access from several threads is not synchronized.
     */
    public static List<AppMarketBaseBean> marketList = new ArrayList<>();

    static {
        AppMarketBaseBean bean = new AppMarketBaseBean();
        bean.setImg(R.drawable.huawei_logo);
        bean.setName("华为");
        bean.setPkgName("com.huawei.appmarket");
        marketList.add(bean);

        // This entry and the next set a second package name to an empty string, while the others
        // never call setPkgName2, so readers of that field must handle both states.
        AppMarketBaseBean bean1 = new AppMarketBaseBean();
        bean1.setImg(R.drawable.heytap_logo);
        bean1.setName("软件商店");
        bean1.setPkgName("com.heytap.market");
        bean1.setPkgName2("");
        marketList.add(bean1);

        AppMarketBaseBean bean2 = new AppMarketBaseBean();
        bean2.setImg(R.drawable.oppo_logo);
        bean2.setName("一加商店");
        bean2.setPkgName("com.oppo.market");
        bean2.setPkgName2("");
        marketList.add(bean2);

        AppMarketBaseBean bean3 = new AppMarketBaseBean();
        bean3.setImg(R.drawable.bbk_logo);
        bean3.setName("VIVO");
        bean3.setPkgName("com.bbk.appstore");
        marketList.add(bean3);

        AppMarketBaseBean bean4 = new AppMarketBaseBean();
        bean4.setImg(R.drawable.xiaomi_logo);
        bean4.setName("小米");
        bean4.setPkgName("com.xiaomi.market");
        marketList.add(bean4);

        AppMarketBaseBean bean5 = new AppMarketBaseBean();
        bean5.setImg(R.drawable.tencent_logo);
        bean5.setName("应用宝");
        bean5.setPkgName("com.tencent.android.qqdownloader");
        marketList.add(bean5);

        AppMarketBaseBean bean6 = new AppMarketBaseBean();
        bean6.setImg(R.drawable.dialog_qq);
        bean6.setName("安卓市场");
        bean6.setPkgName("com.hiapk.marketpho");

        AppMarketBaseBean bean7 = new AppMarketBaseBean();
        bean7.setImg(R.drawable.dialog_qq);
        bean7.setName("安智市场");
        bean7.setPkgName("cn.goapk.market");
    }
}
