/*
 * Adds the coupon text to ReqBaseBean; the bean stores it as given, without trimming or
 * validation.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Coupon check request.
 */
public class ReqCoupon extends ReqBaseBean {

    private String coupon;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}
