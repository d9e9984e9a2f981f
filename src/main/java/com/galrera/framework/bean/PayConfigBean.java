/*
 * A response bean describing one payment channel's settings: its identifiers, merchant and app
 * numbers, endpoint URLs, trade type, logo and key strings. All twelve fields are Strings that
 * stay null until set. Every accessor stores or returns the value unchanged, with no validation,
 * trimming or decoding.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

public class PayConfigBean extends RespBaseBean {

    //支付渠道
    private String appId;

    //支付名称
    private String appName;

    //支付类型
    private String appType;

    //商户号
    private String mchId;

    //应用号
    private String myAppId;

    //支付接口地址
    private String signNotifyUrl;

    //回调地址
    private String notifyUrl;

    //支付密钥
    private String payKey;

    //支付交易类型
    private String tradeType;

    //logo
    private String logo;

    //公钥
    private String publicKey;
    //密钥
    private String privateKey;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppType() {
        return appType;
    }

    public String getLogo() {
        return logo;
    }

    public String getMchId() {
        return mchId;
    }

    /**
     * myAppId is a separate field from appId. The two are set and read independently, and nothing
     * here ties one to the other.
     */
    public String getMyAppId() {
        return myAppId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * Returns the stored key text as given. This bean does no decoding or format check, so any
     * parsing into a usable key has to happen in the caller.
     */
    public String getPayKey() {
        return payKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * signNotifyUrl and notifyUrl are distinct fields, and setting one leaves the other untouched.
     */
    public String getSignNotifyUrl() {
        return signNotifyUrl;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setMyAppId(String myAppId) {
        this.myAppId = myAppId;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setSignNotifyUrl(String signNotifyUrl) {
        this.signNotifyUrl = signNotifyUrl;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
