/*
 * Adds a filter code, product code, use type and its own platform field to the common fields; two
 * of the getters fill in defaults.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;
import com.galrera.framework.util.EmptyUtils;

/**
 * Description: 请求充值
 */

public class ReqRechageBean extends ReqBaseBean {

    private String filterCode;

    /**
     * This private field hides the platform field in ReqBaseBean. The overriding getPlatform and
     * setPlatform use only this one, so the base class field stays unset.
     */
    private String platform;
    private String productCode;   //产品code

    private String useType;

    public String getFilterCode() {
        return filterCode;
    }

    @Override
    public String getPlatform() {
        // When EmptyUtils.isEmpty reports the value as empty, "android" is stored back into the
        // field, so the default persists after the first read.
        if (EmptyUtils.isEmpty(platform)) {
            platform = "android";
        }
        return platform;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getUseType() {
        // Same write-back default, using "0" for useType.
        if (EmptyUtils.isEmpty(useType)) {
            useType = "0";
        }
        return useType;
    }

    public void setFilterCode(String filterCode) {
        this.filterCode = filterCode;
    }

    @Override
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
