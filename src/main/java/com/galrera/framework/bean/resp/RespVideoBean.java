/*
 * Response envelope returning VideoInfoBean rows with a code, a message and a String total.
 * setRows keeps the caller's list reference, so later changes to that list show through getRows.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class RespVideoBean {
    private String code;
    private List<VideoInfoBean> rows;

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

    public List<VideoInfoBean> getRows()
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

    public void setRows(List<VideoInfoBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }
}
