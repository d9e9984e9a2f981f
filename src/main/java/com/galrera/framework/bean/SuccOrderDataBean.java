/*
 * A paged order result holding a message, a code, a total and a list of SuccOrderBean rows. It
 * does not extend RespBaseBean and declares its own code and msg fields. The total is a String, so
 * callers must parse it before using it as a number.
 */
package com.galrera.framework.bean;

import java.util.List;

public class SuccOrderDataBean {
    private String msg;
    private String code;
    private String total;

    private List<SuccOrderBean> rows;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SuccOrderBean> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<SuccOrderBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
