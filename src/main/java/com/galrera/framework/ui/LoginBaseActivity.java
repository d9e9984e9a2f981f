/*
 * Shows a login screen that signs a user in by account and password or through WeChat or QQ
 * authorization, and hands the resulting token back to the caller through setResult. onCreate
 * reads the caller's settings from intent extras into fields: app id, request code, result key,
 * version, channel and platform. Every request and every screen launched from here reuses those
 * fields. A banner ad is requested at start and shown only when the server returns ad data;
 * tapping it opens a web page whose reply can lead on to the register screen. The register screen
 * and the ad page are both started for result, and onActivityResult either passes the register
 * reply up to the caller or chains into registration.
 */
package com.galrera.framework.ui;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import me.leefeng.promptlibrary.PromptDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.base.BaseUtils;
import com.galrera.framework.base.StatusBarBaseUtil;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.bean.resp.RespPlatAdBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.request.RequestLogin;
import com.galrera.framework.request.RequestPlatAd;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.PermissionLoginBaseUtil;
import com.galrera.framework.util.ValidUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * One onClick handles every tappable view by comparing view ids, except the two policy links,
 * which get their own lambdas in onCreate.
 */
public class LoginBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag used by the ad and social-login callbacks; the password login's error log uses its
     * own tag.
     */
    private String TAG = "LoginActivity";
    private PromptDialog promptDialog;
    private String appId;
    private String appVersion;
    private String channelNo;
    private String platform;
    /**
     * Request code supplied by the caller, 2457 when the extra is absent. It is also the result
     * code passed to setResult and the request code for the register screen, so onActivityResult
     * accepts a register reply only when that screen answers with this same code.
     */
    private int myRquestCode;
    /**
     * Used as both request and result code for the ad web page; a matching reply in
     * onActivityResult opens the register screen.
     */
    private int registerRquestCode = 546;
    /**
     * Extra name under which the login token is put in the result intent; becomes "token" when the
     * caller passes none.
     */
    private String resultKey;

    private ImageView ic_close;
    /**
     * Account field; toLogin requires it to be non-empty and to pass ValidUtils.isNumber.
     */
    public EditText phone;
    private EditText password;
    private Button login_btn;
    private TextView to_register;
    private ImageView wx_login_btn;
    private ImageView qq_login_btn;
    private CheckBox yszc_box;
    private TextView yszc_txt;
    private TextView yhxy_txt;
    private FrameLayout login_ad_line;
    private View login_ad_view;
    private ImageView login_ad_close;
    /**
     * Ad data from the last banner response that carried data; stays null until then, and
     * goEventDetail does nothing while it is null.
     */
    private ReqAdParamBean reqAdParamBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_base);
        StatusBarBaseUtil.setNavbarColor(this);
        StatusBarBaseUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarBaseUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        promptDialog = new PromptDialog(this);
        phone = findViewById(R.id.lg_phone);
        ic_close = findViewById(R.id.ic_close);
        ic_close.setOnClickListener(this);

        yszc_txt = findViewById(R.id.yszc_txt);
        yhxy_txt = findViewById(R.id.yhxy_txt);
        yszc_box = findViewById(R.id.yszc_box);

        login_ad_line = findViewById(R.id.login_ad_line);
        // The banner container starts hidden and is made visible only by getPlatformAd once ad
        // data arrives.
        login_ad_line.setVisibility(View.GONE);
        login_ad_view = findViewById(R.id.login_ad_view);
        login_ad_view.setOnClickListener(this);
        login_ad_close = findViewById(R.id.login_ad_close);
        login_ad_close.setOnClickListener(this);

        password = findViewById(R.id.lg_password);
        login_btn = findViewById(R.id.login_btn);
        login_btn.setOnClickListener(this);

        to_register = findViewById(R.id.to_register);
        to_register.setOnClickListener(this);

        wx_login_btn = findViewById(R.id.wx_login_btn);
        wx_login_btn.setOnClickListener(this);
        qq_login_btn = findViewById(R.id.qq_login_btn);
        qq_login_btn.setOnClickListener(this);

        // Social buttons are hidden whenever the matching InitPayConfig flag is false, so the
        // WeChat and QQ branches of onClick can only be reached while that flag is true.
        if (!InitPayConfig.QQ_LOGIN_INIT_FLAG) {
            qq_login_btn.setVisibility(View.GONE);
        }
        if (!InitPayConfig.WX_LOGIN_INIT_FLAG) {
            wx_login_btn.setVisibility(View.GONE);
        }

        // Any exception here is only printed. If it happens before the end of the block, the
        // policy link listeners and the ad request are skipped as well.
        try {
            appId = getIntent().getStringExtra("myAppId");
            myRquestCode = getIntent().getIntExtra("requestCode", 2457);
            resultKey = getIntent().getStringExtra("resultKey");
            appVersion = getIntent().getStringExtra("appVersion");
            // appVersion, channelNo and platform are replaced with "" whenever StringUtils.isEmpty
            // reports them. Later requests and extras therefore receive these values instead of
            // the raw extras.
            if (StringUtils.isEmpty(appVersion)) {
                appVersion = "";
            }
            channelNo = getIntent().getStringExtra("channelNo");
            if (StringUtils.isEmpty(channelNo)) {
                channelNo = "";
            }
            platform = getIntent().getStringExtra("platform");
            if (StringUtils.isEmpty(platform)) {
                platform = "";
            }

            // A missing result key falls back to "token", so the caller always gets a non-empty
            // extra name to read.
            if (StringUtils.isEmpty(resultKey)) {
                resultKey = "token";
            }

            yszc_txt.setOnClickListener((view) -> {
                openPrivacyPolicy(view);
            });
            yhxy_txt.setOnClickListener((view) -> {
                openUserAgreement(view);
            });

            // Called last because the ad request copies appId, channelNo and appVersion, which
            // must already be set.
            getPlatformAd();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the shared web view with a config key rather than a URL, passing app id, channel and
     * version along; openUserAgreement differs only in the key and the title.
     */
    private void openPrivacyPolicy(View view) {
        Intent intent=new Intent(LoginBaseActivity.this, BaseWebViewActivity.class);
        intent.putExtra("configKey","app.privacy.url");
        intent.putExtra("title","隐私政策");
        intent.putExtra("appId",this.appId);
        intent.putExtra("channelNo",this.channelNo);
        intent.putExtra("appVersion",this.appVersion);
        startActivity(intent);
    }

    private void openUserAgreement(View view) {
        Intent intent=new Intent(LoginBaseActivity.this, BaseWebViewActivity.class);
        intent.putExtra("configKey", "app.protocol.url");
        intent.putExtra("title","用户协议");
        intent.putExtra("appId",this.appId);
        intent.putExtra("channelNo",this.channelNo);
        intent.putExtra("appVersion",this.appVersion);
        startActivity(intent);
    }

    /**
     * Builds a banner request from this activity's fields plus a stored device id. A response with
     * code "0" or "77" and non-null data stores that data and shows the banner. Any other code, an
     * empty body or a network error leaves the banner hidden.
     */
    private void getPlatformAd() {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("banner");
            reqPlatAdBean.setAppId(this.appId);
            reqPlatAdBean.setAdsenseCode("2025021700001111001");
            reqPlatAdBean.setChannelNumber(channelNo);
            reqPlatAdBean.setAppCode(this.appVersion);
            // Device id comes from SPUtils under "app_aoid"; when it is missing or empty, the
            // fixed fallback "0000000" is sent instead.
            String deviceNo = SPUtils.getInstance().getString("app_aoid");
            if (StringUtils.isEmpty(deviceNo)) {
                deviceNo = "0000000";
            }
            reqPlatAdBean.setDeviceNo(deviceNo);
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    // The raw body is unwrapped by ResponseBaseUtils.getRealResponse; an empty
                    // result ends the callback without touching the UI.
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (EmptyUtils.isEmpty(resp)) {
                        return;
                    }
                    // The body is parsed twice: first as RespCommon only to read the code, then as
                    // RespPlatAdBean for the ad data.
                    RespCommon respCommon = new Gson().fromJson(resp, RespCommon.class);
                    if ("0".equals(respCommon.getCode())) {
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(resp, RespPlatAdBean.class);
                        if (respPlatAdBean == null) {
                            return;
                        }
                        if (respPlatAdBean.getData() != null) {
                            reqAdParamBean = respPlatAdBean.getData();
                            login_ad_line.setVisibility(View.VISIBLE);
                        }
                    } else if ("77".equals(respCommon.getCode())) {
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(resp, RespPlatAdBean.class);
                        if (respPlatAdBean == null) {
                            return;
                        }
                        if (respPlatAdBean.getData() != null) {
                            reqAdParamBean = respPlatAdBean.getData();
                            login_ad_line.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the ad's adSetting URL in the web view for result, using registerRquestCode both as
     * the request code and as an extra.
     */
    private void goEventDetail() {
        try {
            if (reqAdParamBean != null) {
                Intent intent = new Intent(this, BaseWebViewActivity.class);
                intent.putExtra("url", reqAdParamBean.getAdSetting());
                intent.putExtra("welfare", "welfare");
                intent.putExtra("title", "赶紧输入手机号码，登录后马上领取...");
                intent.putExtra("formType", "1");
                intent.putExtra("requestCode", registerRquestCode);
                startActivityForResult(intent, registerRquestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a social login that umAuthListener built. On success it shows a success prompt, puts
     * the response's data under resultKey, returns it with myRquestCode as the result code and
     * finishes. On failure it dismisses the loading prompt and toasts the server message, or a
     * generic text when there is none.
     */
    private void sendLogin(ReqLoginBean loginBean) {
        try {
            // appId is set again from this activity's field, replacing whatever value the bean
            // already held.
            loginBean.setAppId(appId);
            RequestLogin.login(loginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    // A network error replaces the loading prompt started in onClick with an info
                    // prompt.
                    promptDialog.showInfo("登录失败");
                }

                @Override
                public void onResponse(String response, int i) {
                    Log.e(TAG, "sendLogin onResponse = " + response);
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseBaseUtils.isSuccess(resp)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean respLoginBean = new Gson().fromJson(resp, RespLoginBean.class);
                        String token = respLoginBean.getData();
                        Intent intent = new Intent();
                        intent.putExtra(resultKey, token);
                        setResult(myRquestCode, intent);
                        finish();
                    } else {
                        promptDialog.dismiss();
                        RespCommon respCommon = new Gson().fromJson(resp, RespCommon.class);
                        if (respCommon != null && !StringUtils.isEmpty(respCommon.getMsg())) {
                            Toast.makeText(LoginBaseActivity.this, respCommon.getMsg(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(LoginBaseActivity.this, "操作失败,稍后重试", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks in this order: the checkbox, appId, a non-empty account, a numeric account, then a
     * non-empty password. It stops at the first failure with a toast. Otherwise it posts a
     * password login with account type "0".
     */
    private void toLogin() {
        try {
            if (!yszc_box.isChecked()) {
                Toast.makeText(LoginBaseActivity.this, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringUtils.isEmpty(appId)) {
                Toast.makeText(LoginBaseActivity.this, "请填写应用编号", Toast.LENGTH_LONG).show();
                return;
            }
            String account = phone.getText().toString();
            String pwd = password.getText().toString();

            if (StringUtils.isEmpty(account)) {
                Toast.makeText(LoginBaseActivity.this, "账号不能为空长度为11位数字", Toast.LENGTH_LONG).show();
                return;
            }
            // ValidUtils.isNumber is the only format check applied to the account here.
            if (!ValidUtils.isNumber(account)) {
                Toast.makeText(LoginBaseActivity.this, "请检查账号是否正确", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils.isEmpty(pwd)) {
                Toast.makeText(LoginBaseActivity.this, "密码不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            // This loading prompt is dismissed on every callback path: in onError, and after
            // either branch of onResponse.
            promptDialog.showLoading("");
            ReqLoginBean loginBean = new ReqLoginBean();
            loginBean.setPassword(pwd);
            loginBean.setAppId(appId);
            loginBean.setAccountType("0");
            loginBean.setAppVersion(appVersion);
            loginBean.setChannelNo(channelNo);
            loginBean.setPlatform(platform);
            loginBean.setLoginAccount(account);
            RequestLogin.login(loginBean, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int i) {
                    promptDialog.dismiss();
                    Log.e("login", "onError: " + e);
                }

                @Override
                public void onResponse(String response, int i) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    // Success is handled as in sendLogin, but no success prompt is shown; the
                    // token goes into the result intent under resultKey.
                    if (ResponseBaseUtils.isSuccess(resp)) {
                        RespLoginBean respLoginBean = new Gson().fromJson(resp, RespLoginBean.class);
                        String token = respLoginBean.getData();
                        Intent intent = new Intent();
                        intent.putExtra(resultKey, token);
                        setResult(myRquestCode, intent);
                        finish();
                    } else {
                        RespCommon respCommon = new Gson().fromJson(resp, RespCommon.class);
                        if (respCommon != null && !StringUtils.isEmpty(respCommon.getMsg())) {
                            Toast.makeText(LoginBaseActivity.this, respCommon.getMsg(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(LoginBaseActivity.this, "请求异常,稍后重试", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Runs after both branches; on success finish() has already been requested, so
                    // this only clears the prompt.
                    promptDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the outcome of getPlatformInfo started in onClick. On completion it chooses an
     * account type, builds the login bean from the returned user data with
     * ResponseBaseUtils.getUserInfo, adds channel, version and platform, and passes the bean to
     * sendLogin. Error and cancel only dismiss the loading prompt.
     */
    public UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA plat, int action, Map<String, String> data) {
            String accountType = "2";
            // Compares the platform's toString case-insensitively: a value equal to "qq" gives
            // "3", and every other platform, WeChat included, keeps "2".
            if ("QQ".equalsIgnoreCase(plat.toString())) {
                accountType = "3";
            } else if ("WEIXIN".equalsIgnoreCase(plat.toString())) {
                accountType = "2";
            }
            ReqLoginBean reqLoginBean = ResponseBaseUtils.getUserInfo(data, accountType, appId);
            reqLoginBean.setChannelNo(channelNo);
            reqLoginBean.setAppVersion(appVersion);
            reqLoginBean.setPlatform(platform);
            sendLogin(reqLoginBean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            promptDialog.dismiss();
        }
    };

    /**
     * Every result is first handed to UMShareAPI, then two cases are checked. A reply carrying
     * myRquestCode as both request and result code, with non-null data, is passed unchanged to
     * this activity's caller, and the activity finishes. A reply from the ad page with
     * registerRquestCode on both sides and data opens the register screen. Anything else is
     * ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == myRquestCode && resultCode == myRquestCode && data != null) {
            setResult(myRquestCode, data);
            finish();
        } else if (requestCode == registerRquestCode && resultCode == registerRquestCode && data != null) {
            // Started with myRquestCode, so the register screen's reply comes back through the
            // first branch and is forwarded to the caller.
            Intent intent = new Intent(this, RegisterBaseActivity.class);
            intent.putExtra("myAppId", appId);
            intent.putExtra("requestCode", myRquestCode);
            intent.putExtra("resultKey", resultKey);
            intent.putExtra("appVersion", appVersion);
            intent.putExtra("channelNo", channelNo);
            intent.putExtra("platform", platform);
            startActivityForResult(intent, myRquestCode);
        }
    }

    /**
     * Dispatches by view id. Register and the ad page open for result, and close finishes. WeChat
     * and QQ require the checkbox, then a PermissionLoginBaseUtil prompt, then an installed
     * client, before authorization starts. The ad close button only hides the banner.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.to_register) {
            // The register screen gets the same extras under the same names that onCreate reads
            // here, including the caller's request code and result key.
            Intent intent = new Intent(this, RegisterBaseActivity.class);
            intent.putExtra("myAppId", appId);
            intent.putExtra("requestCode", myRquestCode);
            intent.putExtra("resultKey", resultKey);
            intent.putExtra("appVersion", appVersion);
            intent.putExtra("channelNo", channelNo);
            intent.putExtra("platform", platform);
            startActivityForResult(intent, myRquestCode);
        } else if (viewId == R.id.ic_close) {
            // No setResult call comes before this finish, so the caller receives no token extra.
            finish();
        } else if (viewId == R.id.wx_login_btn) {
            if (!yszc_box.isChecked()) {
                Toast.makeText(LoginBaseActivity.this, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                return;
            }
            // Kept in a local so the anonymous permission listener can pass this activity to the
            // SDK calls.
            Activity activity=this;
            PermissionLoginBaseUtil.check(this, "登录功能需要读取应用列表，用于微信登录，是否申请？", new PermissionLoginBaseUtil.PermissionListener() {
                @Override
                public void allow(boolean allow) {
                    // A denied permission does nothing more. When it is allowed and WeChat is
                    // installed, a loading prompt appears and authorization starts with
                    // isNeedAuthOnGetUserInfo(true); its outcome arrives in umAuthListener.
                    if (allow){
                        if (BaseUtils.isWeixinAvilible(activity)){
                            promptDialog.showLoading("正在登录中...");
                            UMShareConfig config = new UMShareConfig();
                            config.isNeedAuthOnGetUserInfo(true);
                            UMShareAPI.get(activity).setShareConfig(config);
                            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
                        } else {
                            promptDialog.showInfo("请先安装微信!");
                        }
                    }
                }
            });
        } else if (viewId == R.id.qq_login_btn) {
            if (!yszc_box.isChecked()) {
                Toast.makeText(LoginBaseActivity.this, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                return;
            }
            Activity activity=this;
            PermissionLoginBaseUtil.check(this, "登录功能需要读取应用列表，用于QQ登录，是否申请？", new PermissionLoginBaseUtil.PermissionListener() {
                @Override
                public void allow(boolean allow) {
                    // Same flow as the WeChat branch, using the QQ client check and
                    // SHARE_MEDIA.QQ.
                    if (allow){
                        if (BaseUtils.isQQClientAvailable(activity)){
                            promptDialog.showLoading("正在登录中...");
                            UMShareConfig config = new UMShareConfig();
                            config.isNeedAuthOnGetUserInfo(true);
                            UMShareAPI.get(activity).setShareConfig(config);
                            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
                        } else {
                            promptDialog.showInfo("请先安装QQ!");
                        }
                    }
                }
            });
        } else if (viewId == R.id.login_btn) {
            toLogin();
        } else if (viewId == R.id.login_ad_close) {
            // Only hides the banner; reqAdParamBean is kept, but the ad view can no longer be
            // tapped while hidden.
            login_ad_line.setVisibility(View.GONE);
        } else if (viewId == R.id.login_ad_view) {
            goEventDetail();
        }
    }
}
