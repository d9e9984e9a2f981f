/*
 * Carries a balance or withdraw request on top of the ReqBaseBean fields: account name and number,
 * an amount and a type.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Balance and withdraw request (sent as JSON).
 */
public class ReqBalanceBean extends ReqBaseBean {

    private String acctName;
    private String acctNo;
    /**
     * A boxed Integer, so it is null until set; no range or sign check happens here.
     */
    private Integer amount;
    private String type;

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
