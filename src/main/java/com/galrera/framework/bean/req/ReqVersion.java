/*
 * Adds an imei and a package name to the common fields with plain accessors. Both read null until
 * set, and the paging defaults come from ReqBaseBean.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Description: 版本更新请求类
 */

public class ReqVersion extends ReqBaseBean {

    private String imei;
    private String packageName;

    public String getImei() {
        return imei;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
