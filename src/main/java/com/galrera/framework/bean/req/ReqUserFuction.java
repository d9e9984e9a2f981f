/*
 * Adds a function id, a product code and a use count to the common fields. funcId is a boxed Long
 * and useNum a boxed Integer, so both read null until set, and the accessors do no checks.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqUserFuction extends ReqBaseBean {

    /*
     * 功能id
     * */
    private Long funcId;
    /*
     * 产品code
     * */
    private String productCode;
    /**
     * Integer 次数
     */
    private Integer useNum;

    public Long getFuncId() {
        return funcId;
    }

    public String getProductCode() {
        return productCode;
    }

    public Integer getUseNum() {
        return useNum;
    }

    public void setFuncId(Long funcId) {
        this.funcId = funcId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setUseNum(Integer useNum) {
        this.useNum = useNum;
    }
}
