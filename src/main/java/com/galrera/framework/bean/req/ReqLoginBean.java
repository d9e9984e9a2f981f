/*
 * Holds login and account values: account type, login account, profile fields, phone, password,
 * email and client details. It does not extend ReqBaseBean. Most fields are public and also have
 * getters and setters, while channelNo, appVersion and platform are private and can be reached
 * only through their accessors.
 */
package com.galrera.framework.bean.req;

public class ReqLoginBean {

    /**
     * The public fields can be written directly, bypassing the setters; none of the accessors here
     * adds a check, so either route gives the same result.
     */
    public String accountType;
    /**
     * appId starts as an empty string rather than null, and avatar starts with a fixed image
     * address, so both hold values before any setter runs.
     */
    public String appId = "";
    public String avatar = "http://p1.music.126.net/Yv7hFpGHIfJHWLKcjIJ2MQ==/109951164085190968.jpg";
    public String loginAccount;
    public String nickName;
    public String sex;
    public String phone;
    public String password;
    public String email;

    /**
     * These three private fields have no initial value and read null until set.
     */
    private String channelNo;
    private String appVersion;
    private String platform;

    public String getAccountType() {
        return accountType;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public String getEmail() {
        return email;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSex() {
        return sex;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
