/*
 * Adds one keyword string to ReqBaseBean for looking up config entries; it stays null until set.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Config list request (config_key).
 */
public class ReqConfig extends ReqBaseBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
