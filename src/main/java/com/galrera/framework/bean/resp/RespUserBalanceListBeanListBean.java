/*
 * Response envelope for a balance log listing: UserBalanceLogBean rows, code, message and a String
 * total. The list is stored by reference and returned unchanged, so edits made through getRows
 * change this bean's contents.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.UserBalanceLogBean;

import java.util.List;

public class RespUserBalanceListBeanListBean {

    private String code;
    private List<UserBalanceLogBean> rows;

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

    public List<UserBalanceLogBean> getRows()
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

    public void setRows(List<UserBalanceLogBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

}
