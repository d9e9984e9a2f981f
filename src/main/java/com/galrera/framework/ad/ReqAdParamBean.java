/*
 * Mutable holder for one ad request's settings, with no validation: unset strings stay null and
 * numbers stay 0. RequestAdUtils reads adPlatform and then adType to choose a loader. It writes
 * reqPermission back before dispatch and passes the whole bean to the chosen loader. A bean can
 * therefore be changed by sending a request with it.
 */
package com.galrera.framework.ad;

public class ReqAdParamBean {
    //广告APPID
    private String adAppId;
    //广告类型
    private String adType;
    //广告平台
    private String adPlatform;
    //广告位置
    private String adPosition;
    //广告ID
    private String adCodeId;
    //广告设置
    private String adSetting;
    //广告标题
    private String adTitle;
    //广告授权标识
    private String authorityFlag;
    //可允许广告个数
    private int adCount;
    //设置广告图片的大小
    private int width;
    /**
     * Together with width this gives the image size, and both stay 0 unless set.
     */
    private int height;
    /**
     * Because the field name starts with "is", its accessors are isRewardValid and setRewardValid.
     */
    private boolean isRewardValid;

    private String adKey;

    public String getAdAppId() {
        return adAppId;
    }

    private String remark;

    private boolean downloadPopup;

    //是否允许自己申请权限
    private boolean reqPermission;
    //是否显示开屏下载条
    private boolean splashDownloadBar;

    public String getAdCodeId() {
        return adCodeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getAdKey(){
        return adKey;
    }

    /**
     * Compared case-insensitively with "csjad", "gdtad", "ksad" and "customad". A null or any
     * other value matches none, so no load happens and no listener is called.
     */
    public String getAdPlatform() {
        return adPlatform;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getAdSetting() {
        return adSetting;
    }

    public String getAdTitle() {
        return adTitle;
    }

    /**
     * Compared case-insensitively with banner, video, inscreen, splash, draw, native and
     * newinscreen. An unmatched value loads nothing and calls no listener, and each platform
     * accepts a different subset.
     */
    public String getAdType() {
        return adType;
    }

    public String getAuthorityFlag() {
        return authorityFlag;
    }

    public int getHeight() {
        return height;
    }

    public String getRemark() {
        return remark;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDownloadPopup() {
        return downloadPopup;
    }

    /**
     * RequestAdUtils replaces this before dispatch. The container path ORs it with its argument,
     * and the list and deprecated paths overwrite it with their argument.
     */
    public boolean isReqPermission() {
        return reqPermission;
    }

    public boolean isRewardValid() {
        return isRewardValid;
    }

    public boolean isSplashDownloadBar() {
        return splashDownloadBar;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    /**
     * No range check, so 0 or a negative count is stored as given.
     */
    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setAdSetting(String adSetting) {
        this.adSetting = adSetting;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAuthorityFlag(String authorityFlag) {
        this.authorityFlag = authorityFlag;
    }

    public void setDownloadPopup(boolean downloadPopup) {
        this.downloadPopup = downloadPopup;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReqPermission(boolean reqPermission) {
        this.reqPermission = reqPermission;
    }

    public void setRewardValid(boolean rewardValid) {
        isRewardValid = rewardValid;
    }

    public void setSplashDownloadBar(boolean splashDownloadBar) {
        this.splashDownloadBar = splashDownloadBar;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
