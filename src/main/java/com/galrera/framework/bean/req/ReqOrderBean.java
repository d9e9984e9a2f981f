/*
 * Holds order-creation values on top of the common fields: amount, product id, pay channel and
 * method, mobile, order number and three bless fields. Every accessor stores or returns its value
 * unchanged, with no defaults or checks.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * @Description: 创建订单
 */

public class ReqOrderBean extends ReqBaseBean {

    /**
     * amount, payId, payType and productId are boxed Integers, so each reads null until set, and
     * unboxing a null into an int throws a NullPointerException.
     */
    private Integer amount;
    private String blessDesc;
    private String blessName;
    private String mobile;
    private Integer payId; //支付渠道
    private Integer payType;  //支付方式
    private Integer productId;
    /**
     * orderNo and blessType are strings, while productId is an Integer, so callers must pass the
     * matching type to each setter.
     */
    private String orderNo; //商户平台订单编号
    private String blessType;

    public Integer getAmount() {
        return amount;
    }

    public String getBlessDesc() {
        return blessDesc;
    }

    public String getBlessName() {
        return blessName;
    }

    public String getBlessType() {
        return blessType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPayId() {
        return payId;
    }

    public Integer getPayType() {
        return payType;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBlessDesc(String blessDesc) {
        this.blessDesc = blessDesc;
    }

    public void setBlessName(String blessName) {
        this.blessName = blessName;
    }

    public void setBlessType(String blessType) {
        this.blessType = blessType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayId(Integer payId) {
        this.payId = payId;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
