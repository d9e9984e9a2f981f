/*
 * A response bean for one balance change record: the owner, the giver, the balances before and
 * after, the change amount, its type, a request number and timestamps. Most accessors store and
 * return values unchanged. The two time getters, however, reformat through DateUtils, so the value
 * read back can differ from the value set.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;
import com.galrera.framework.util.DateUtils;

public class UserBalanceLogBean extends RespBaseBean {

    //公司普通用户编号

    private Long id;

    /**
     * 渠道标识
     */

    private String appId;

    /**
     * 用户ID
     */
    private Long userId;


    /**
     * 用户昵称
     */
    private String userName;


    /**
     * 起始余额
     */
    private Long startBalance;

    /**
     * 结束余额
     */
    private Long endBalance;

    /**
     * 交易金额
     */
    private Long amount;

    /**
     * 1收入，2支出
     */
    private Integer type;
    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;


    /**
     * 请求号
     */
    private String requestNo;

    /**
     * 赠送方用户编号
     */
    private Long fromUserId;

    /**
     * 赠送方用户名
     */
    private String fromUserName;

    /**
     * fromUserAvatar and userAvatar are plain Strings, kept exactly as set.
     */
    private String fromUserAvatar;

    private String userAvatar;

    /**
     * The amount and both balances are boxed Longs with no unit conversion here. Nothing checks
     * that endBalance equals startBalance plus or minus amount.
     */
    public Long getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns DateUtils.getFormatDateString of the stored text rather than the field itself, so
     * setCreateTime followed by getCreateTime may not round-trip. Gson, which reads fields,
     * serializes the raw value, while getter-based code sees the formatted one.
     */
    public String getCreateTime() {
        return DateUtils.getFormatDateString(createTime);
    }

    public Long getEndBalance() {
        return endBalance;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public Long getId() {
        return id;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public Long getStartBalance() {
        return startBalance;
    }

    /**
     * Returns the raw Integer code, which is null when unset. No value outside the two listed
     * codes is rejected.
     */
    public Integer getType() {
        return type;
    }

    /**
     * Formatted the same way as getCreateTime, while the raw updateTime stays in the field.
     */
    public String getUpdateTime() {
        return DateUtils.getFormatDateString(updateTime);
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndBalance(Long endBalance) {
        this.endBalance = endBalance;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setStartBalance(Long startBalance) {
        this.startBalance = startBalance;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
