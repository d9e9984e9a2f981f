/*
 * Adds feedback text, imei, phone number, user id and app_id to the common fields. The names use
 * underscores, and app_id is a separate field from the inherited appId, so setting one leaves the
 * other unchanged.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqFeedBack extends ReqBaseBean {
    /**
     * The accessors are named getApp_id and setApp_id, so they do not override getAppId or
     * setAppId in the base class.
     */
    private String app_id;

    private String feed_back;

    private String imei;

    private String phone_num;

    private String user_id;


    public String getApp_id() {
        return app_id;
    }

    public String getFeed_back() {
        return feed_back;
    }

    public String getImei() {
        return imei;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setFeed_back(String feed_back) {
        this.feed_back = feed_back;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
