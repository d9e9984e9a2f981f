/*
 * Holds one file record as plain String properties on top of RespBaseBean, with fields for file
 * name and suffix, domain, URL, code type and colour, counts, flags and user status. Every field
 * is a String, including counts such as complaintNum, scanNum and maxVisits, so any numeric
 * parsing or comparison is left to callers. Each getter returns its field unchanged except
 * getCreateTime, which passes the stored value through DateUtils.getFormatDateString, so reading
 * and writing the creation time are not symmetric.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;
import com.galrera.framework.util.DateUtils;

public class UserOssBean extends RespBaseBean {

    /**
     * 创建日期
     */
        private String createTime;

        /**
         * Identifier kept as a String like every other field, with no format check.
         */
        private String id;

    /**
     * 删除标记
     */
        private String delFlag;

    /**
     * 申述次数
     */
        private String complaintNum;

    /**
     * 文件名
     */
        private String fileName;

    /**
     * 用户备注
     */
        private String userRemark;

    /**
     * 用户模版
     */
        private String userTemplete;

    /**
     * 用户状态
     */
        private String userStatus;

    /**
     * 最大访问次数
     */
        private String maxVisits;

    /**
     * 域名
     */
        private String domain;

    /**
     * 代码颜色
     */
        private String codeColor;

        /**
         * Stored exactly as set, separately from domain, so this class never combines the two.
         */
        private String url;

    /**
     * 代码类型
     */
        private String codeType;

    /**
     * 扫描次数
     */
        private String scanNum;

    /**
     * 请求编号
     */
        private String requestNo;

    /**
     * 文件后缀
     */
        private String fileSuffix;

    /**
     * 用户删除标记
     */
        private String userDelFlag;

        /**
         * status and userStatus are independent fields, as are delFlag and userDelFlag, so setting
         * one of a pair never changes the other.
         */
        private String status;


    public String getCodeColor() {
        return codeColor;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getComplaintNum() {
        return complaintNum;
    }

    /**
     * The formatting runs on every read rather than in the setter, so the field keeps whatever
     * text the caller supplied and only readers that go through this getter see the formatted
     * form.
     */
    public String getCreateTime() {
        return DateUtils.getFormatDateString(createTime);
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getDomain() {
        return domain;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getId() {
        return id;
    }

    public String getMaxVisits() {
        return maxVisits;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getScanNum() {
        return scanNum;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getUserDelFlag() {
        return userDelFlag;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserTemplete() {
        return userTemplete;
    }

    /**
     * Setters from here down store the argument as given, with no null check, trimming or
     * conversion.
     */
    public void setCodeColor(String codeColor) {
        this.codeColor = codeColor;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setComplaintNum(String complaintNum) {
        this.complaintNum = complaintNum;
    }

    /**
     * @param createTime
     * 创建日期
     */
    public void setCreateTime(String createTime) {
        // Stores the value unformatted, so passing the result of getCreateTime back in stores
        // already formatted text, which is then run through DateUtils.getFormatDateString again on
        // the next read.
        this.createTime = createTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxVisits(String maxVisits) {
        this.maxVisits = maxVisits;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setScanNum(String scanNum) {
        this.scanNum = scanNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserDelFlag(String userDelFlag) {
        this.userDelFlag = userDelFlag;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserTemplete(String userTemplete) {
        this.userTemplete = userTemplete;
    }
}
