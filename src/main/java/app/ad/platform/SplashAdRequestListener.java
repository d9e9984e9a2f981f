/*
 * Listener for splash ads of platforms other than "toponad", sent by SplashResponseCallback
 * through AdCommonUtils. Success, failure, error and timeout each clear the shared container at
 * once, schedule the delayed jump to MainActivity and log the outcome through PlatAdUtil.logAd.
 */
package app.ad.platform;

import com.galrera.framework.ad.AdCallBackListener;

public class SplashAdRequestListener implements AdCallBackListener {
    public final SplashResponseCallback callback;

    public SplashAdRequestListener(SplashResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void fail(String msg) {

        // The container is emptied right away and again by skipToMain when the delayed jump runs.
        callback.layout.removeAllViews();
        PlatAdUtil.skipToMain(callback.activity, callback.layout);//加载失败
        PlatAdUtil.logAd("splash fail is= " + msg);
    }

    @Override
    public void error(String msg) {
        callback.layout.removeAllViews();
        PlatAdUtil.skipToMain(callback.activity, callback.layout);//加载异常
        PlatAdUtil.logAd("splash error");
    }

    @Override
    public void onTimeout(String msg) {
        callback.layout.removeAllViews();
        PlatAdUtil.skipToMain(callback.activity, callback.layout);//加载超时
        PlatAdUtil.logAd("splash timeout");
    }

    /**
     * close does nothing, so leaving is driven only by success, fail, error or timeout.
     */
    @Override
    public void close(String msg) {

    }

    @Override
    public void success(String result) {
        // Only the success path checks layout for null before clearing it.
        if (callback.layout != null) {
            callback.layout.removeAllViews();
        }
        PlatAdUtil.skipToMain(callback.activity, callback.layout);//成功
        PlatAdUtil.logAd("splash success");
    }

}
