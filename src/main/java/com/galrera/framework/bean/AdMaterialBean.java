package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

/**
 * One ad material row.
 */
public class AdMaterialBean extends RespBaseBean {

}
