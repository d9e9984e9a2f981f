/*
 * Both methods receive the same JSON shape; which method is called is the only signal of the
 * outcome.
 */
package com.galrera.framework.request.bilibili;

/**
 * Result of RequestBilibili.getPlayUrl: a JSON text {"code","msg","data"} either way.
 */
public interface BilibiliCallBackListener {

    void success(String result);

    void fail(String result);
}
