/*
 * Adds one code string to ReqBaseBean that selects which ad list is requested; it stays null until
 * set.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Ad code list request.
 */
public class ReqGetAdListBean extends ReqBaseBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
