/*
 * Response envelope returning VideoExtBean rows plus a code, a message and a total kept as text.
 * The list reference is stored as given, with no copy or null check, and is returned unchanged.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public class RespVideoExtBean {
    private String code;
    private List<VideoExtBean> rows;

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

    public List<VideoExtBean> getRows()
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

    public void setRows(List<VideoExtBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }


}
