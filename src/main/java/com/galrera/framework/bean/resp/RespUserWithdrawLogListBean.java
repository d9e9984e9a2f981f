/*
 * Response envelope listing withdraw log rows with a code, a message and a String total.
 * UserWithdrawLogBean has no import, so it is resolved from this same package.
 */
package com.galrera.framework.bean.resp;

import java.util.List;

public class RespUserWithdrawLogListBean {

    private String code;
    private List<UserWithdrawLogBean> rows;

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

    public List<UserWithdrawLogBean> getRows()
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

    public void setRows(List<UserWithdrawLogBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }


}
