/*
 * Response envelope whose data is a single VersionBean, with a code, a message and rows as a
 * String. It has no total field.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.VersionBean;

public class RespVersion {

    private String code;
    private String msg;

    /**
     * Stays null until setData runs, so readers of getData must handle a response without version
     * data.
     */
    private VersionBean data;

    private String rows;

    public String getCode()
    {
        return code;
    }

    public VersionBean getData()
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

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setData(VersionBean data)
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
}
