/*
 * Response envelope returning UserOssBean rows along with a code, a message and a String total. No
 * field has a default, so each getter returns null until its setter has been called.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.UserOssBean;

import java.util.List;

public class RespUserOssBean {
    private String code;
    private List<UserOssBean> rows;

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

    public List<UserOssBean> getRows()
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

    public void setRows(List<UserOssBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }


}
