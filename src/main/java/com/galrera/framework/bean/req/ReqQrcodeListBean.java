/*
 * Adds a list of order strings to ReqBaseBean; the setter keeps the caller's list object itself,
 * so later changes to that list show up in the request.
 */
package com.galrera.framework.bean.req;

import java.util.List;
import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Record list request (sent as JSON).
 */
public class ReqQrcodeListBean extends ReqBaseBean {

    private List<String> orderList;

    public List<String> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<String> orderList) {
        this.orderList = orderList;
    }
}
