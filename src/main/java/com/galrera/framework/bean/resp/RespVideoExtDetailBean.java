/*
 * Holds one paged reply carrying video extension detail entries: a status code and message, the
 * row list and a total. Every field is a plain getter/setter pair with no logic or checks.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.VideoExtDetailBean;

import java.util.List;

public class RespVideoExtDetailBean {

    private String code;
    private String msg;
    private List<VideoExtDetailBean> rows;
    /**
     * The total is kept as a String rather than a number, so callers must parse it themselves
     * before doing any arithmetic.
     */
    private String total;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<VideoExtDetailBean> getRows() {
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

    public void setRows(List<VideoExtDetailBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
