/*
 * Response envelope returning CommentBean rows plus a code, a message and a String total. The list
 * is stored by reference with no copy or null check, so getRows returns null until setRows is
 * called.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.CommentBean;

import java.util.List;

public class RespCommentBean {

    private String code;
    private String msg;

    private List<CommentBean> rows;

    private String total;

    public String getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }

    public List<CommentBean> getRows()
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

    public void setRows(List<CommentBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }


}
