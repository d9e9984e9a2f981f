/*
 * Listener for the splash ad sent after a code "77" reply in SplashResponseCallback. Whatever the
 * ad reports, whether success, failure, error, timeout or close, it leaves for MainActivity
 * through PlatAdUtil.skipToMain, using the activity and container held by the shared
 * SplashResponseCallback.
 */
package app.ad.platform;

import com.galrera.framework.ad.AdCallBackListener;

public class FallbackToMainCallback implements AdCallBackListener {
    /**
     * Supplies the activity and ad container that each event hands to skipToMain. Each event
     * schedules its own delayed jump.
     */
    public final SplashResponseCallback callback;

    public FallbackToMainCallback(SplashResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(String result) {
        PlatAdUtil.skipToMain(callback.activity, callback.layout);
    }

    @Override
    public void fail(String msg) {
        PlatAdUtil.skipToMain(callback.activity, callback.layout);//如果加载失败，关闭当前页面，直接跳转会主页面
    }

    @Override
    public void error(String msg) {
        PlatAdUtil.skipToMain(callback.activity, callback.layout);
    }

    @Override
    public void onTimeout(String msg) {
        PlatAdUtil.skipToMain(callback.activity, callback.layout);
    }

    @Override
    public void close(String msg) {
        PlatAdUtil.skipToMain(callback.activity, callback.layout);
    }
}
