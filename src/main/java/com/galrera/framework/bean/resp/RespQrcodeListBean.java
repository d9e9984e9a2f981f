/*
 * Response envelope carrying QrcodeRecodeBean records plus a code, a message, total and rows as
 * plain Strings; all accessors pass values through.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.QrcodeRecodeBean;

import java.util.List;

public class RespQrcodeListBean {
    private String code;
    private String msg;

    /**
     * The list lives in data rather than rows here, while rows is only a String, so callers that
     * read rows for the list will not find it.
     */
    private List<QrcodeRecodeBean> data;

    private String total;

    private String rows;

    public String getCode()
    {
        return code;
    }

    public List<QrcodeRecodeBean> getData()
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

    public void setData(List<QrcodeRecodeBean> data)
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
