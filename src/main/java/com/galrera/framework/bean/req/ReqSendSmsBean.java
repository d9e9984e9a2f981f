/*
 * Holds the values for an sms send request: app code and id, phone, platform, channel, sms type, a
 * nonce string and a sign. It does not extend ReqBaseBean, and no value is computed here; nonceStr
 * and sign are only stored as given.
 */
package com.galrera.framework.bean.req;

public class ReqSendSmsBean {

    private String appCode;
    private String appId;
    private String nonceStr;
    private String phone;
    private String platform;
    /**
     * sign is stored and returned unchanged. This class does not derive it from the other fields,
     * so it must be set separately, and a later change to another field leaves it as it was.
     */
    private String sign;
    private String smsType;
    private String channelNo;

    public String getAppCode() {
        return appCode;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSign() {
        return sign;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
