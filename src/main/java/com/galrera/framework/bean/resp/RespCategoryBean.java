/*
 * Response envelope holding a list of CategoryBean rows together with a code, a message and a
 * total kept as text. setRows keeps the caller's list reference itself, so later changes to that
 * list show through getRows.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.CategoryBean;

import java.util.List;

public class RespCategoryBean {

    private String code;
    private List<CategoryBean> rows;

    private String msg;

    /**
     * total is a String, so a caller that needs a count must parse it.
     */
    private String total;

    public String getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }

    public List<CategoryBean> getRows()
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

    public void setRows(List<CategoryBean> rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)

    {
        this.total = total;
    }

}
