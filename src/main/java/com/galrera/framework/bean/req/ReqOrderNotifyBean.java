/*
 * Holds three strings, an out trade number, a request number and a status, with plain accessors.
 * It does not extend ReqBaseBean, so none of the common fields or paging defaults apply.
 */
package com.galrera.framework.bean.req;

/**
 * Description: 订单查询<br>
 */

public class ReqOrderNotifyBean {

    private String outTradeNo;
    /**
     * The accessor names keep this exact spelling: getRequsetNo and setRequsetNo.
     */
    private String requsetNo;
    private String status;


    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getRequsetNo() {
        return requsetNo;
    }

    public String getStatus() {
        return status;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setRequsetNo(String requsetNo) {
        this.requsetNo = requsetNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
