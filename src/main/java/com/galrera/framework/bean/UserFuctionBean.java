/*
 * A response bean for one function entitlement held by a user. It records the product code and
 * name, whether the entitlement is counted or time-based, its used and maximum counts, its date
 * range, a remark, a status and a creation time. Accessors store values unchanged, but the three
 * date getters return DateUtils-formatted text instead of the raw field.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;
import com.galrera.framework.util.DateUtils;

public class UserFuctionBean extends RespBaseBean {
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
     * 电话号码
     */
    private String userName;


    /**
     * 商品唯一标志
     */
    private String productCode;


    /**
     * 商品描述
     */
    private String productName;


    /**
     * 商品类型 1 计数 2 周期
     */
    private Integer useType;

    /**
     * 次数
     */
    private Long useNum;

    /**
     * 最大次数
     */
    private Long maxNum;
    /**
     * 结束时间
     */
    private String endDate;

    /**
     *起始时间
     */
    private String beginDate;

    /**
     *描述
     */
    private String remark;

    /**
     *状态
     */
    private String status;


    /**
     *创建时间
     */
    private String createTime;

    public String getAppId() {
        return appId;
    }

    /**
     * beginDate, endDate and createTime pass through DateUtils.getFormatDateString on every read,
     * so callers see formatted text while the fields keep what was set. Gson, which reads fields,
     * serializes the raw strings.
     */
    public String getBeginDate() {
        return DateUtils.getFormatDateString(beginDate);
    }

    public String getCreateTime() {
        return DateUtils.getFormatDateString(createTime);
    }

    public String getEndDate() {
        return DateUtils.getFormatDateString(endDate);
    }

    public Long getId() {
        return id;
    }

    /**
     * useNum and maxNum are boxed Longs, read back exactly as set. Nothing here stops useNum from
     * exceeding maxNum or computes what is left, so remaining uses, such as 10 - 3 = 7, must be
     * worked out by the caller.
     */
    public Long getMaxNum() {
        return maxNum;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public Long getUseNum() {
        return useNum;
    }

    /**
     * Returns the raw Integer type code, which is null until set. Nothing here rejects values
     * other than the two listed ones.
     */
    public Integer getUseType() {
        return useType;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxNum(Long maxNum) {
        this.maxNum = maxNum;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUseNum(Long useNum) {
        this.useNum = useNum;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
