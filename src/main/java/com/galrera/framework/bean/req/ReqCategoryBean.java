/*
 * Carries the code and useType filters of a category list request on top of the ReqBaseBean
 * fields; both are plain strings and null until set.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Category list request.
 */
public class ReqCategoryBean extends ReqBaseBean {

    private String code;
    private String useType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
