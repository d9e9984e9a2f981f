/*
 * Adds the imei string to ReqBaseBean for the feedback history request; it stays null until set.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Feedback history request.
 */
public class ReqFeedBackList extends ReqBaseBean {

    private String imei;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
