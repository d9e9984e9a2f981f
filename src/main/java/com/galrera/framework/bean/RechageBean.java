/*
 * A response bean describing one purchasable product: channel, type, id and code, prices, bonus
 * value, tags, period settings, member level, text fields, image and two further Integer settings.
 * It only stores and returns values. Nothing here relates price to salePrice or checks any range.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

public class RechageBean extends RespBaseBean {

    //渠道类型
    private String platform;

    //商品类型
    private int productType;

    //商品价格
    private double price;

    //正常售卖价格
    private double salePrice;

    //单片广告看点
    private double singleAmount;

    //商品编号
    private int productId;

    //商品唯一标志 用于产品编号  填写产品名称首字母
    private String productCode;

    //商品名称
    private String name;

    //商品赠送面值
    private int productValue;

    //商品标签
    private String tags;
    //商品周期
    private Integer period;
    //商品周期类型
    private String periodType;
    //会员级别
    private String memberType;
    //商品广告描述
    private String description;
    //备注
    private String remark;

    /**
     * productImage, signType and executeTime are carried as given. signType and executeTime are
     * boxed Integers, so they read back as null when unset.
     */
    private String productImage;

    private Integer signType;

    private Integer executeTime;

    public String getDescription() {
        return description;
    }

    public Integer getExecuteTime() {
        return executeTime;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the boxed period, which is null until set; unboxing it into an int without a check
     * throws NullPointerException.
     */
    public Integer getPeriod() {
        return period;
    }

    public String getPeriodType() {
        return periodType;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * price, salePrice and singleAmount are doubles, so 0.1 + 0.2 gives 0.30000000000000004 rather
     * than exactly 0.3. Sums used for display or charging need rounding or BigDecimal in the
     * caller.
     */
    public double getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * productId, productType and productValue are primitive ints, so an unset or absent value
     * reads back as 0 and cannot be told apart from a real 0.
     */
    public int getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public int getProductType() {
        return productType;
    }

    public int getProductValue() {
        return productValue;
    }

    public String getRemark() {
        return remark;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public Integer getSignType() {
        return signType;
    }

    public double getSingleAmount() {
        return singleAmount;
    }

    public String getTags() {
        return tags;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExecuteTime(Integer executeTime) {
        this.executeTime = executeTime;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProductValue(int productValue) {
        this.productValue = productValue;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSignType(Integer signType) {
        this.signType = signType;
    }

    public void setSingleAmount(double singleAmount) {
        this.singleAmount = singleAmount;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
