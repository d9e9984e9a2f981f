/*
 * A pair of callbacks whose result object type depends on the code that invokes them.
 */
package com.galrera.framework.pay.alipay;

/**
 * Outcome of an Alipay payment or authorisation started by AlipayUtils.
 */
public interface NotifyListener {

    void success(Object result);

    void error(Object result);
}
