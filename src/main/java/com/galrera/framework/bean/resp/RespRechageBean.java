/*
 * Response envelope carrying RechageBean entries with a code, a message and a String total.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.RechageBean;

import java.util.List;

public class RespRechageBean {
    private String code;
    private String msg;

    /**
     * The entries sit in data, and this class has no rows field at all, unlike the list envelopes
     * that use rows.
     */
    private List<RechageBean> data;

    private String total;

    public String getCode()
    {
        return code;
    }

    public List<RechageBean> getData()
    {
        return data;
    }

    public String getMsg()
    {
        return msg;
    }

    public String getTotal()
    {
        return total;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setData(List<RechageBean> data)
    {
        this.data = data;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }


}
