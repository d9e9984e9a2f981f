/*
 * Adds the device token to ReqBaseBean for device registration; the string is stored unchanged and
 * never checked for null or empty.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Device registration request (sent as JSON).
 */
public class ReqRegisterDeviceBean extends ReqBaseBean {

    private String deviceToken;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
