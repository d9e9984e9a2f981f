package com.galrera.framework.bean.resp;

/**
 * Base of the reply item beans.
 */
public class RespBaseBean {
}
