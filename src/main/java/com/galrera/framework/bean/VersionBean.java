/*
 * Plain holder for version details held in ten private String fields, each with a getter and a
 * setter that read or write it directly, with no validation, defaults or conversion. Unlike the
 * other beans here, it does not extend RespBaseBean.
 */
package com.galrera.framework.bean;

public class VersionBean {

        private String des;

        /**
         * Checksum text stored as given; nothing in this class compares it with any downloaded
         * data.
         */
        private String md5;

        private String url;

        /**
         * Kept as a String rather than a boolean, so callers must compare its text to decide
         * whether an update is forced, and it is null until set.
         */
        private String forcedUpdate;

        private String status;

        private String appId;

        private String name;

        private String remark;

        private String packageName;

        private String avn;

    public String getAppId() {
        return appId;
    }

    public String getAvn() {
        return avn;
    }

    public String getDes() {
        return des;
    }

    public String getForcedUpdate() {
        return forcedUpdate;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters replace the field outright, so calling one with null clears the stored value.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAvn(String avn) {
        this.avn = avn;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setForcedUpdate(String forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
