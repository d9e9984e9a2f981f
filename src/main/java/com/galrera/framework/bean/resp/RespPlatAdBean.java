/*
 * Response envelope whose data is a single ReqAdParamBean, alongside a code, a message and rows
 * and total kept as Strings; no accessor converts or defaults anything.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.ad.ReqAdParamBean;

public class RespPlatAdBean {
    private String code;
    private String msg;

    /**
     * Unlike RespAdBean, the payload is typed as ReqAdParamBean and getData returns that type, so
     * no cast is needed.
     */
    private ReqAdParamBean data;

    private String total;

    private String rows;

    public String getCode()
    {
        return code;
    }

    public ReqAdParamBean getData()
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

    public void setData(ReqAdParamBean data)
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
