/*
 * Holds the common values (app code and id, platform, paging, token, channel number, device number
 * and status) that most req beans inherit through plain getters and setters; the only logic is in
 * the two paging getters, which substitute defaults when their fields are null.
 */
package com.galrera.framework.bean.common;

public class ReqBaseBean {
    /**
     * Paging values are kept as strings, so a caller that needs numbers must parse them.
     */
    private String appCode, platform, pageSize, appId, token, pageIndex, channelNumber;
    /**
     * Boxed so that an unset status stays null rather than 0.
     */
    private Integer status;
    private String deviceNo;

    public String getAppCode() {
        return appCode;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getPageIndex() {
        // Returns "1" while pageIndex is null but does not store it, so a later setPageIndex still
        // wins; any non-null value is returned unchanged, with no check of its content.
        return pageIndex == null ? "1" : pageIndex;
    }

    public String getPageSize() {
        // Same null-only default for pageSize: an unset bean reads page index "1" and page size
        // "30".
        return pageSize == null ? "30" : pageSize;
    }

    public String getPlatform() {
        return platform;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
