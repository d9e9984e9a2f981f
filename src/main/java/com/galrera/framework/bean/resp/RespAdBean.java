/*
 * Response envelope with a code, a message, total and rows kept as Strings, and a single AdBean as
 * its data; every accessor passes values through unchanged.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.AdBean;

public class RespAdBean {
    private String code;
    private String msg;

    private AdBean data;

    private String total;

    private String rows;

    public String getCode()
    {
        return code;
    }

    /**
     * Declared to return Object although setData accepts only AdBean, so callers must cast the
     * result back to AdBean to reach its members.
     */
    public Object getData()
    {
        return data;
    }

    public String getMsg()
    {
        return msg;
    }

    public String getRows()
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

    public void setData(AdBean data)
    {
        this.data = data;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setRows(String rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }


}
