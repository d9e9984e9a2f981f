/*
 * Callback contract through which every ad helper here reports how an ad request ended.
 */
package com.galrera.framework.ad;

/**
 * Result of one ad request, as every ad helper reports it.
 */
public interface AdCallBackListener {

    void success(String result);

    void fail(String msg);

    void error(String msg);

    void onTimeout(String msg);

    void close(String msg);
}
