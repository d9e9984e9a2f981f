/*
 * Shows a web page under a title bar, with the title taken from the "title" extra. The URL comes
 * from the "url" extra. Otherwise the "configKey" extra is loaded directly when a "type" extra is
 * present, or it is looked up on the config service and the returned value is loaded. setData
 * configures the WebView and starts the load. Back closes the screen.
 */
package com.tormeto.muke.main.activity;

import lib.common.base.util.AppConfig;
import lib.common.base.util.StringUtils2;
import com.galrera.framework.base.StatusBarBaseUtil;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ActivityWebviewBinding;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;

import okhttp3.Call;

@SuppressLint({"Registered"})
public class WebViewActivity extends BaseActivity {

    // Null until initParams casts the base-class binding.
    private ActivityWebviewBinding viewBinding;


    @Override
    public void initParams() {
        viewBinding = (ActivityWebviewBinding) binding;
    }


    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // An empty title leaves the layout's own title text in place.
        if (!StringUtils2.isEmpty(title)) {
            viewBinding.webViewTitle.setText(title);
        }
        // A non-empty "url" takes precedence, and configKey and type are then ignored.
        String url = getIntent().getStringExtra("url");
        if (!StringUtils2.isEmpty(url)) {
            setData(url);
        } else {
            String configKey = getIntent().getStringExtra("configKey");
            String type = getIntent().getStringExtra("type");
            // With a non-empty "type", configKey is treated as the URL itself. Otherwise it is
            // used as a config keyword to fetch.
            if (!StringUtils2.isEmpty(type)) {
                setData(configKey);
            } else {
                fetchUrl(configKey);
            }
        }
    }

    @Override
    public void initListener() {
        viewBinding.ivBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initViewModel() {
        StatusBarBaseUtil.setMyBarHeight(viewBinding.myTopbar, this);
    }

    // Requests one config key and loads the first entry's value as the URL. Errors are only logged
    // and nothing is loaded.
    public void fetchUrl(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("muke-revision");
            reqConfig.setChannelNumber(AppConfig.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.2.3");
            reqConfig.setKeyword(keyword);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(tag, "error:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.e(tag, "resp:" + resp);
                    Gson gson = new Gson();
                    ConfigBean configDaoW = gson.fromJson(resp, ConfigBean.class);
                    // Unlike the splash fetches, there is no isSuccess check. Any response that
                    // parses with a non-empty data list is loaded, and an empty list leaves the
                    // page blank.
                    if (configDaoW != null && configDaoW.getData() != null && configDaoW.getData().size() > 0) {
                        setData(configDaoW.getData().get(0).getConfigValue());
                    }
                }
            });
        } catch (Exception e) {
            Log.e(tag, "initWebView: " + e);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setData(String url) {
        // Each setData call installs a fresh client and reapplies settings before loadUrl, so they
        // apply to this load.
        viewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书无效时不继续加载
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        WebSettings settings = viewBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置是否运行执行js代码
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许javaScript打开窗口
        settings.setUseWideViewPort(true);//设置是否使用viewport
        settings.setLoadWithOverviewMode(true);//设置WebView是否使用预览方式加载页面
        settings.setSupportZoom(false);//设置WebView是否支持缩放
        settings.setBuiltInZoomControls(true);//设置WebView是提供缩放工具栏
        settings.setDisplayZoomControls(false);//设置WebView是否显示内置变焦按钮
        settings.setAllowFileAccess(true);//设置是否允许访问文件数据
        settings.setDomStorageEnabled(true);//设置是否打开本地DOM存储。
        settings.setDatabaseEnabled(true);//设置是否打开数据库存储API权限。
        settings.setAppCacheEnabled(true);//启用或禁用缓存访问方法。
        settings.setAppCachePath(url);//设置应用缓存的路径
        settings.setBlockNetworkLoads(false);//设置禁止访问网络方法。
        // With LOAD_CACHE_ELSE_NETWORK, a cached copy is shown even if expired, and the network is
        // used only when none is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存模式：优先使用缓存。
        settings.setDomStorageEnabled(true);
        viewBinding.webView.loadUrl(url);
    }


    @Override
    public void initView() {

    }

    // supportFinishAfterTransition lets any exit transition play before the screen closes.
    private void onBackClick(View view) {
        supportFinishAfterTransition();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }


}
