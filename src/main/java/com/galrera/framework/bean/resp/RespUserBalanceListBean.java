/*
 * Response envelope holding UserBalanceBean rows together with a code, a message and a total kept
 * as text. setRows stores the list reference itself, so no copy is made and null is kept as null.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.UserBalanceBean;

import java.util.List;

public class RespUserBalanceListBean {
    private String code;
    private List<UserBalanceBean> rows;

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

    public List<UserBalanceBean> getRows()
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

    public void setRows(List<UserBalanceBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }
}
