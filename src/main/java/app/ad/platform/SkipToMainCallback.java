package app.ad.platform;

import com.galrera.framework.ad.AdCallBackListener;

/**
 * Used for the "customad" splash shown on code "66". Every event, close included, leaves for
 * MainActivity, so a second event can post a second jump.
 */
public class SkipToMainCallback implements AdCallBackListener {
    public final SplashResponseCallback callback;

    public SkipToMainCallback(SplashResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(String result) {
        PlatAdUtil.skipToMain(callback.activity, callback.layout);//直接跳转会主页面
    }

    @Override
    public void fail(String msg) {
        PlatAdUtil.skipToMain(callback.activity, callback.layout);//跳转会主页面
    }

    @Override
    public void error(String msg) {
        PlatAdUtil.skipToMain(callback.activity, callback.layout);//直接跳转会主页面
    }

    @Override
    public void onTimeout(String msg) {
        PlatAdUtil.skipToMain(callback.activity, callback.layout);//直接跳转会主页面
    }

    @Override
    public void close(String msg) {
        PlatAdUtil.skipToMain(callback.activity, callback.layout);//直接跳转会主页面
    }
}
