/*
 * Adds year, money, from, to, code, bank code and shop code to the common fields, and every
 * accessor passes its value through unchanged. money is the only numeric field; it is a boxed
 * Integer that reads null until set. year is held as a string.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqUsdBean extends ReqBaseBean {

    private String year;
    private Integer money;
    /**
     * to and from are plain strings; nothing here checks them or compares them with each other.
     */
    private String to;
    private String from;
    private String code;
    private String bankCode;
    private String shopCode;


    public String getBankCode() {
        return bankCode;
    }

    public String getCode() {
        return code;
    }

    public String getFrom() {
        return from;
    }

    public Integer getMoney() {
        return money;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getTo() {
        return to;
    }

    public String getYear() {
        return year;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
