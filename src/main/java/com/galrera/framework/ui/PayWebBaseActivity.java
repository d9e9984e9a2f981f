package com.galrera.framework.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.Collections;

/**
 * The WeChat H5 pay page: loads the order's pay url with the pay domain as referer. Leaving the
 * page hands the order number back to the caller under the given result key; the page's
 * weixin:// link opens WeChat.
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
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The pay page ends by opening WeChat through its weixin:// link.
                if (url != null && url.startsWith("weixin://")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(PayWebBaseActivity.this, "未安装微信", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                // Any other url loads in this WebView as usual.
                return false;
            }
        });
        setContentView(webView);
        String domain = intent.getStringExtra("domain");
        // The Referer header goes only with this first load; links followed later do not get it
        // from here.
        webView.loadUrl(intent.getStringExtra("url"),
                TextUtils.isEmpty(domain) ? Collections.emptyMap() : Collections.singletonMap("Referer", domain));
    }

    @Override
    public void finish() {
        // Both extras were read in onCreate; the result is set before super.finish so the caller
        // receives it.
        setResult(RESULT_OK, new Intent().putExtra(resultKey, outTradeNo));
        super.finish();
    }
}
