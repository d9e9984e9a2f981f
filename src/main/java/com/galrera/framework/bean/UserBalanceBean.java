package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

/**
 * One balance log row.
 */
public class UserBalanceBean extends RespBaseBean {

}
