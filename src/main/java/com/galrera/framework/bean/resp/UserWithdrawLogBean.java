/*
 * Holds one withdrawal request record for display: account, amount, audit text, status, user and
 * timestamps. It extends RespBaseBean. Most accessors pass values straight through. The two time
 * getters are the exception: they reformat the stored string through DateUtils on every read.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.util.DateUtils;

public class UserWithdrawLogBean extends RespBaseBean {

    private String acctName;
    private String acctNo;
    /**
     * The amount is a boxed Long, so it is null when no value was set.
     */
    private Long amount;
    private String appId;
    private String auditMgs;
    private String createTime;
    private String requestNo; //申请单号
    private Integer status;
    private String updateTime;
    private Long userId;
    private String userName;

    public String getAcctName() {
        return acctName;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public Long getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    public String getAuditMgs() {
        return auditMgs;
    }

    /**
     * The raw value given to setCreateTime is stored untouched and formatted only here. As a
     * result, get and set do not round-trip, and each call formats it again.
     */
    public String getCreateTime() {
        return DateUtils.getFormatDateString(createTime);
    }

    public String getRequestNo() {
        return requestNo;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * This works the same way as getCreateTime. The stored update time stays raw, and only the
     * returned value passes through DateUtils.getFormatDateString.
     */
    public String getUpdateTime() {
        return DateUtils.getFormatDateString(updateTime);
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAuditMgs(String auditMgs) {
        this.auditMgs = auditMgs;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
