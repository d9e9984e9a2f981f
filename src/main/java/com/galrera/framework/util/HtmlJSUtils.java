/*
 * Bridge object meant to be registered on a WebView so page JavaScript can call its annotated
 * methods. callMsg packs the code and message into a Message and posts it to the handler. The
 * handler then calls the listener on the thread whose Looper it was bound to, which is the thread
 * that constructed this object, so results reach the listener off the JavaScript thread.
 */
package com.galrera.framework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

/**
 * @JS交互方式
 */

public class HtmlJSUtils {

    /**
     * Bundle keys shared by callMsg (writer) and handleMessage (reader).
     */
    public static final String html_code = "HtmlCode";
    public static final String html_msg = "HtmlMsg";
    /**
     * Message.what codes: SUCCESS forwards the page's values, and anything else makes
     * handleMessage report fixed error strings.
     */
    public static final int SUCCESS = 0;
    public static final int FALI = 1;
    private Context mContext;

    public HtmlJSUtils(Context context, HtmlListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Must be non-null: handleMessage calls it without a check.
     */
    private HtmlListener listener;

    public interface HtmlListener {
        void success(String code, String msg);

        void error(String code, String msg);
    }

    /**
     * 供 JS 调用，结果经 handler 回传给 listener
     *
     * @param HtmlCode 返回 code 内容
     * @param HtmlMsg  返回 msg 内容
     */
    @JavascriptInterface
    public void callMsg(String HtmlCode, String HtmlMsg) {
        // The catch branch sends FALI with the same bundle, but handleMessage ignores the bundle
        // for that code and reports "error"/"fail".
        try {
            Message msg = new Message();
            msg.what = SUCCESS;
            Bundle data = new Bundle();
            data.putString(html_code, HtmlCode);
            data.putString(html_msg, HtmlMsg);
            msg.setData(data);
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();

            Message msg = new Message();
            msg.what = FALI;
            Bundle data = new Bundle();
            data.putString(html_code, HtmlCode);
            data.putString(html_msg, HtmlMsg);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void test(String msg) {
        Toast.makeText(mContext, "test" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread running the constructor, so
     * instances must be created on a Looper thread, typically the main thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == SUCCESS) {
                String code = "";
                String msg1 = "";
                if (msg.getData() != null) {
                    // If a key is absent the listener receives null, not the "" defaults.
                    code = msg.getData().getString(html_code);
                    msg1 = msg.getData().getString(html_msg);
                }
                listener.success(code, msg1);
            } else {
                listener.error("error", "fail");
            }
        }
    };
}
