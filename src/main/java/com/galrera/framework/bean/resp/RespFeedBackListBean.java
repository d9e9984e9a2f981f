/*
 * Response envelope for a feedback listing: FeedBackBean rows, code, message and a String total.
 * setRows stores the given list reference, so the caller and this bean share one list and edits by
 * either are seen by both.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.FeedBackBean;

import java.util.List;

public class RespFeedBackListBean {

    private List<FeedBackBean> rows;

    private String code;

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

    public List<FeedBackBean> getRows()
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

    public void setRows(List<FeedBackBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }


}
