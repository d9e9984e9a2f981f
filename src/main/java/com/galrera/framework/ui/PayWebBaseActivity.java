package com.galrera.framework.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;

/**
 * The WeChat H5 pay page: loads the order's pay url with the pay domain as referer. Leaving the
 * page hands the order number back to the caller under the given result key.
 */
public class PayWebBaseActivity extends Activity {
    private String resultKey;
    private String outTradeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        resultKey = intent.getStringExtra("resultKey");
        outTradeNo = intent.getStringExtra("outTradeNo");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String domain = intent.getStringExtra("domain");
        webView.loadUrl(intent.getStringExtra("url"),
                domain == null ? Collections.emptyMap() : Collections.singletonMap("Referer", domain));
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putExtra(resultKey, outTradeNo));
        super.finish();
    }
}
