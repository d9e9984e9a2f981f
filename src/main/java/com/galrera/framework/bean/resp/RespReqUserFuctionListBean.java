/*
 * Response envelope returning UserFuctionBean rows with a code, a message and a String total. The
 * list reference is kept as passed to setRows, so changes made to that list afterwards are visible
 * through getRows.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.UserFuctionBean;

import java.util.List;

public class RespReqUserFuctionListBean {

    private String code;
    private List<UserFuctionBean> rows;

    private String msg;

    private String total;

    public String getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }

    public List<UserFuctionBean> getRows()
    {
        return rows;
    }

    public String getTotal()
    {
        return total;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setRows(List<UserFuctionBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

}
