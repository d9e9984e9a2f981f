/*
 * Holds the values of one app-pay order. buildOrderParamMap copies appId into app_id and the trade
 * fields into biz_content. privateKey is not read there; it is kept for the signing step.
 */
package com.galrera.framework.pay.alipay;

import java.util.Map;

/**
 * One Alipay app-pay order as AlipayUtils fills it; OrderInfoUtil turns it into the signed order
 * string. Field names are the order's biz_content names.
 */
public class AlipayBean {
    private String appId;
    private String privateKey;
    /**
     * The amount is a string copied as given into biz_content; no decimal or format check happens
     * here.
     */
    private String total_amount;
    private String out_trade_no;
    private String subject;
    /**
     * Preset default, so an order built without calling the setter still carries a product code;
     * buildOrderParamMap always copies it into biz_content.
     */
    private String product_code = "QUICK_MSECURITY_PAY";
    /**
     * Optional: buildOrderParamMap adds it to biz_content only when the map is non-null, and Gson
     * writes it there as a nested JSON object.
     */
    private Map<String, Object> agreement_sign_params;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public Map<String, Object> getAgreement_sign_params() {
        return agreement_sign_params;
    }

    public void setAgreement_sign_params(Map<String, Object> agreement_sign_params) {
        this.agreement_sign_params = agreement_sign_params;
    }
}
