/*
 * Hosts a WebView page under a top bar with back and close buttons, configured from Intent extras.
 * initView reads the extras and loads a url extra directly when one is present. Otherwise it
 * requests the config entry named by configKey and loads the first returned config value. When the
 * welfare extra equals "welfare", the page gets a visible close button, a JavaScript bridge named
 * HtmlJS, result-returning exits and the default cache mode, while other pages prefer cached
 * content. Both load paths end in setData, which installs the client and settings before loading.
 */
package com.galrera.framework.ui;

import lib.common.base.util.StringUtils2;

import widget.prompt.dialog.ToastHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.base.StatusBarBaseUtil;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.HtmlJSUtils;

import okhttp3.Call;

public class BaseWebViewActivity extends AppCompatActivity implements View.OnClickListener{

    private WebView webCommonView;
    private TextView titleView;
    private ImageView iv_close;
    private String TAG="WebViewActivity";
    private ToastHelper promptDialog;
    private ImageView ivBack;
    private Context mcontext;
    private Activity mactivity;

    /**
     * These are request fields for the config lookup and are filled from extras in initView.
     * getStringExtra replaces these defaults with null when an extra is absent.
     */
    private String appId="";
    private String formType="0";
    private String channelNo="";
    /**
     * Must equal "welfare" to turn on the bridge, the close button and result-returning exits.
     */
    private String welfare="";
    private String appVersion="";
    /**
     * Read from the requestCode extra, or -1 if it is absent, and passed back as the result code
     * in setResult.
     */
    private int myRquestCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        StatusBarBaseUtil.setNavbarColor(this);
        StatusBarBaseUtil.setStatusBar(this,R.color.color_00000000);
        mcontext=this;
        mactivity=this;

        initView();
    }

    /**
     * Asks the config service for the entry whose keyword is key, sending appId, channelNo and
     * appVersion. The call is asynchronous. On success it loads the first entry's config value,
     * and on error or an empty list nothing is loaded apart from the log line.
     */
    private void getWebViewUrl(String key){
        try {
            ReqConfig config=new ReqConfig();
            config.setAppId(appId);
            config.setChannelNumber(channelNo);
            config.setAppCode(appVersion);
            config.setKeyword(key);
            RequestConfig.getData(config, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG,"error:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Unwraps the raw response first, because both the success check and the Gson
                    // parse operate on the unwrapped text.
                    response=ResponseBaseUtils.getRealResponse(response);
                    if(ResponseBaseUtils.isSuccess(response)){
                        Gson gson=new Gson();
                        ConfigBean bean=gson.fromJson(response,ConfigBean.class);
                        // Only the first data entry is used, and the others are ignored.
                        if(bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
                            setData(bean.getData().get(0).getConfigValue());
                        }
                    }
                }
            });
        }catch (Exception ex){

        }
    }

    /**
     * Opens a new welfare-mode instance for url and finishes this one, so back navigation does not
     * return here. Only url, welfare and a fixed title are passed, so the new page has no appId,
     * channelNo or requestCode, and its exits report result code -1.
     */
    private void goEventDetail(String url){
        try {
            Intent intent=new Intent(mactivity, BaseWebViewActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("welfare","welfare");
            intent.putExtra("title","赶紧输入手机号码，登录后马上领取...");
            mactivity.startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        ivBack= findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        iv_close=findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        View itemTop= findViewById(R.id.my_topbar);
        StatusBarBaseUtil.setMyBarHeight(itemTop,this);

        appId=getIntent().getStringExtra("appId");
        channelNo=getIntent().getStringExtra("channelNo");
        appVersion=getIntent().getStringExtra("appVersion");
        String mformType=getIntent().getStringExtra("formType");
        if(!StringUtils2.isEmpty(mformType)){
            formType=mformType;
        }
        myRquestCode=getIntent().getIntExtra("requestCode",-1);

        titleView = findViewById(R.id.web_view_title);
        webCommonView = findViewById(R.id.web_common_view);
        promptDialog=new ToastHelper(this);
        try {
            //获取前页传值
            String title=getIntent().getStringExtra("title");
            String url=getIntent().getStringExtra("url");
            welfare=getIntent().getStringExtra("welfare");

            if(!StringUtils2.isEmpty(welfare)&&StringUtils2.isEqual(welfare,"welfare")){
                iv_close.setVisibility(View.VISIBLE);
                titleView.setTextColor(getResources().getColor(R.color.webview_title));

                HtmlJSUtils htmlJSUtils=new HtmlJSUtils(mcontext, new HtmlJSUtils.HtmlListener() {
                    @Override
                    public void success(String key, String value) {
                        // key: close / main / tips / newPage
                        if(StringUtils2.isEqual(key,"close")){
                            // Both close and main finish without setting a result, unlike the
                            // top-bar buttons in welfare mode.
                            finish();
                        }else if(StringUtils2.isEqual(key,"main")){
                            finish();
                        } else if(StringUtils2.isEqual(key,"tips")&&!StringUtils2.isEmpty(value)){
                            try {
                                promptDialog.showToast(value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if(StringUtils2.isEqual(key,"newPage")&&!StringUtils2.isEmpty(value)){
                            // newPage replaces this activity with a fresh welfare instance for
                            // value.
                            goEventDetail(value);
                        }
                    }

                    @Override
                    public void error(String key, String value) {

                    }
                });
                // Added before any loadUrl call, so the first page loaded already sees the HtmlJS
                // object.
                webCommonView.addJavascriptInterface(htmlJSUtils, "HtmlJS");
            }

            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            // A url extra takes priority over configKey; with neither present, getWebViewUrl runs
            // with a null key.
            if(EmptyUtils.isNotEmpty(url)) {
                setData(url);
            }else{
                String key=getIntent().getStringExtra("configKey");
                getWebViewUrl(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * May be called either directly from initView or later from the config callback. Each call
     * replaces the client and reapplies settings before loading.
     */
    private void setData(String url){
        webCommonView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigation in this same WebView, then returns the default decision.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        WebSettings settings= webCommonView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(url);
        settings.setBlockNetworkLoads(false);
        settings.setJavaScriptEnabled(true);
        // Non-welfare pages use cached content when it is available, while welfare pages keep the
        // default mode.
        if(!StringUtils2.isEqual(welfare,"welfare")){
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setDomStorageEnabled(true);
        webCommonView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The back key finishes with any return transition and never sets a result, unlike the
        // back button in welfare mode.
        supportFinishAfterTransition();
    }

    @Override
    public void onClick(View view) {
        // In welfare mode both buttons return an Intent whose data extra says which one was
        // pressed, "back" or "close", using myRquestCode as the result code. Otherwise they just
        // finish.
        if(view.getId()==R.id.iv_back){
            if(!StringUtils2.isEmpty(welfare)&&StringUtils2.isEqual(welfare,"welfare")){
                Intent result=new Intent();
                result.putExtra("data","back");
                setResult(myRquestCode,result);
                finish();
            }else{
                supportFinishAfterTransition();
            }
        }else if(view.getId()==R.id.iv_close){
            if(!StringUtils2.isEmpty(welfare)&&StringUtils2.isEqual(welfare,"welfare")){
                Intent result=new Intent();
                result.putExtra("data","close");
                setResult(myRquestCode,result);
                finish();
            }else{
                supportFinishAfterTransition();
            }
        }
    }
}
