/*
 * Holds five boolean switches and an app provider string on top of the common fields. Every switch
 * starts as true, so a fresh bean reports all of them enabled until a setter turns one off.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqPayConfig extends ReqBaseBean {
    /**
     * These are primitive booleans, so they can never be null. The is-prefixed getters return the
     * current value, which is true by default.
     */
    private boolean ailPay = true;
    private boolean qqlogin = true;
    private boolean wxPay = true;
    private boolean wxlogin = true;
    private boolean wxwebPay = true;
    /**
     * appProvider has no default and reads null until set.
     */
    private String appProvider;

    public String getAppProvider() {
        return appProvider;
    }


    public boolean isAilPay() {
        return ailPay;
    }

    public boolean isQqlogin() {
        return qqlogin;
    }

    public boolean isWxPay() {
        return wxPay;
    }

    public boolean isWxlogin() {
        return wxlogin;
    }

    public boolean isWxwebPay() {
        return wxwebPay;
    }

    public void setAilPay(boolean ailPay) {
        this.ailPay = ailPay;
    }

    public void setAppProvider(String appProvider) {
        this.appProvider = appProvider;
    }

    public void setQqlogin(boolean qqlogin) {
        this.qqlogin = qqlogin;
    }

    public void setWxPay(boolean wxPay) {
        this.wxPay = wxPay;
    }

    public void setWxlogin(boolean wxlogin) {
        this.wxlogin = wxlogin;
    }

    public void setWxwebPay(boolean wxwebPay) {
        this.wxwebPay = wxwebPay;
    }
}
