/*
 * Response envelope returning PayConfigBean rows along with a code, a message and a String total.
 * The list reference is stored as given, so no copy is made and a null list stays null.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.PayConfigBean;

import java.util.List;

public class RespPayConfigBean {

    private String code;
    private List<PayConfigBean> rows;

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

    public List<PayConfigBean> getRows()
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

    public void setRows(List<PayConfigBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

}
