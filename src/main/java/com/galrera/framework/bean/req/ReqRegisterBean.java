/*
 * Holds registration values: app id and version, channel, nickname, password, phone number,
 * platform, and an sms code with its type. It does not extend ReqBaseBean, so it has no token,
 * paging or device fields. Every accessor passes its value through unchanged, and each field reads
 * null until set.
 */
package com.galrera.framework.bean.req;

public class ReqRegisterBean {

    private String appId;
    private String appVersion;
    private String channelNo;
    private String nickName;
    /**
     * The field is named passWord, so its accessors are getPassWord and setPassWord rather than
     * getPassword.
     */
    private String passWord;
    private String phoneNumber;
    private String platform;
    /**
     * smsCode and smsType are both strings with no default; the getters return exactly what the
     * caller set.
     */
    private String smsCode;
    private String smsType;

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
