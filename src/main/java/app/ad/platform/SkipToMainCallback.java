package app.ad.platform;

import com.galrera.framework.ad.AdCallBackListener;

/**
 * Used for the "customad" splash shown on code "66". Every event, close included, leaves for
 * MainActivity, but only the first event posts the jump.
 */
public class SkipToMainCallback implements AdCallBackListener {
    public final SplashResponseCallback callback;
    private boolean skipped;

    public SkipToMainCallback(SplashResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(String result) {
        skipOnce();//直接跳转会主页面
    }

    @Override
    public void fail(String msg) {
        skipOnce();//跳转会主页面
    }

    @Override
    public void error(String msg) {
        skipOnce();//直接跳转会主页面
    }

    @Override
    public void onTimeout(String msg) {
        skipOnce();//直接跳转会主页面
    }

    @Override
    public void close(String msg) {
        skipOnce();//直接跳转会主页面
    }

    private synchronized void skipOnce() {
        if (skipped) {
            return;
        }
        skipped = true;
        PlatAdUtil.skipToMain(callback.activity, callback.layout);
    }
}
