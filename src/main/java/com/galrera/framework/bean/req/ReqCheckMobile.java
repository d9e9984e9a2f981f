/*
 * Adds a mobile number and a product id, both strings, to the common fields; every accessor stores
 * or returns its value unchanged.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * @Description: 查询号段
 */

public class ReqCheckMobile extends ReqBaseBean {

    private String mobile;
    private String productId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


}
