/*
 * Carries one count, times, for a limit check; as a boxed Integer it stays null until set.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Limit check request.
 */
public class ReqCheckQrcodeLimit extends ReqBaseBean {

    private Integer times;

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }
}
