package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Add-video request (sent as JSON).
 */
public class ReqVideoAddBean extends ReqBaseBean {

}
