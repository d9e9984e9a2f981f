/*
 * Shows a registration form that registers either by a numeric account name or by a phone number
 * plus an SMS code, depending on a remote config switch fetched at startup. onCreate binds the
 * views, reads the caller's intent extras and then asks the config service for "app.sms.switch"; a
 * value of "0" sets registerType to 1 and reveals the SMS code row. The SMS button validates
 * input, requests a code and starts a one-second countdown that keeps the button disabled. The
 * register button validates the fields for the current registerType and posts the request. On
 * success the returned data string is put into a result intent under resultKey, and the activity
 * finishes with myRquestCode as the result code.
 */
package com.galrera.framework.ui;

import lib.common.base.util.StringUtils2;

import widget.prompt.dialog.ToastHelper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.base.StatusBarBaseUtil;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.bean.req.ReqRegisterBean;
import com.galrera.framework.bean.req.ReqSendSmsBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.request.RequestRegister;
import com.galrera.framework.request.RequestSms;
import com.galrera.framework.util.ValidUtils;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class RegisterBaseActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * resultKey falls back to "token" and appVersion, platform and channelNo fall back to "" when
     * the extras are missing; appId has no fallback and stays null if absent.
     */
    private String appVersion, platform, channelNo, appId, resultKey;
    /**
     * registerType 0 means account-name registration and 1 means SMS registration; only the config
     * callback changes it, and toRegister sends it as the smsType string "0" or "1".
     */
    private int myRquestCode,registerType = 0;

    private ToastHelper promptDialog;
    private TextView to_login, yszc_txt, yhxy_txt;
    private EditText reg_phone, reg_password, reg_r_password;
    private CheckBox yszc_box;
    private ImageView ic_close;
    private Button reg_sms_btn, reg_btn;

    private View reg_sms_code_view;
    private LinearLayout reg_sms_code_layout;
    private EditText reg_sms_code;
    //定时器
    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * usingTimer resets this to 90 before each countdown, and the timer task reads and decrements
     * it on the UI thread.
     */
    private int time = 60; //重发倒计时秒数
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_base);
        //沉浸式状态栏
        StatusBarBaseUtil.setStatusBar(this,R.color.color_00000000);
        View my_topbar = findViewById(R.id.my_topbar);
        StatusBarBaseUtil.setMyBarHeight(my_topbar ,this);

        promptDialog = new ToastHelper(this);

        ic_close = findViewById(R.id.ic_close);
        ic_close.setOnClickListener(this);

        yszc_txt = findViewById(R.id.yszc_txt);
        yhxy_txt = findViewById(R.id.yhxy_txt);
        yszc_box = findViewById(R.id.yszc_box);
        reg_phone = findViewById(R.id.reg_phone);
        reg_password = findViewById(R.id.reg_password);
        reg_r_password = findViewById(R.id.reg_r_password);

        reg_sms_code_view = findViewById(R.id.reg_sms_code_view);
        reg_sms_code_layout = findViewById(R.id.reg_sms_code_layout);
        reg_sms_code = findViewById(R.id.reg_sms_code);
        reg_sms_btn = findViewById(R.id.reg_sms_btn);
        reg_sms_btn.setOnClickListener(this);

        reg_btn = findViewById(R.id.reg_btn);
        reg_btn.setOnClickListener(this);

        to_login = findViewById(R.id.to_login);
        to_login.setOnClickListener(this);
        // Empty extras are replaced with defaults here so that later requests send "" instead of
        // null for version, channel and platform.
        try {
            appId = getIntent().getStringExtra("myAppId");
            // Falls back to 2457 when the caller passed no "requestCode"; it is later used as the
            // result code in setResult, not as a request code.
            myRquestCode = getIntent().getIntExtra("requestCode",2457);
            resultKey = getIntent().getStringExtra("resultKey");
            appVersion = getIntent().getStringExtra("appVersion");
            platform = getIntent().getStringExtra("platform");
            channelNo = getIntent().getStringExtra("channelNo");

            if(StringUtils2.isEmpty(appVersion)){ appVersion = "";}
            if(StringUtils2.isEmpty(channelNo)){ channelNo = "";}
            if(StringUtils2.isEmpty(platform)){ platform = "";}
            if(StringUtils2.isEmpty(resultKey)){resultKey = "token";}
        }catch (Exception e){e.printStackTrace();}
        // Must run after the extras are read, because the request uses appId, appVersion and
        // channelNo; until its response arrives, registerType stays 0 and the SMS row keeps its
        // layout default.
        initSendSmsConfig();
        //协议点击
        yszc_txt.setOnClickListener(view -> {
            openPrivacyPolicy(view);
        });
        yhxy_txt.setOnClickListener(view -> {
            openUserAgreement(view);
        });
    }

    /**
     * Opens the shared web page activity with the config key "app.privacy.url" so that activity
     * can look up the URL; openUserAgreement differs only in its key and title.
     */
    private void openPrivacyPolicy(View view){
        Intent intent2 = new Intent(RegisterBaseActivity.this, BaseWebViewActivity.class);
        intent2.putExtra("configKey", "app.privacy.url");
        intent2.putExtra("title", "隐私政策");
        intent2.putExtra("appId",appId);
        intent2.putExtra("channelNo",channelNo);
        intent2.putExtra("appVersion",appVersion);
        startActivity(intent2);
    }
    private void openUserAgreement(View view){
        Intent intent2 = new Intent(RegisterBaseActivity.this, BaseWebViewActivity.class);
        intent2.putExtra("configKey", "app.protocol.url");
        intent2.putExtra("title", "用户协议");
        intent2.putExtra("appId",appId);
        intent2.putExtra("channelNo",channelNo);
        intent2.putExtra("appVersion",appVersion);
        startActivity(intent2);
    }

    private void initSendSmsConfig() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId(appId);
            reqConfig.setAppCode(appVersion);
            reqConfig.setChannelNumber(channelNo);
            reqConfig.setKeyword("app.sms.switch");
            RequestConfig.getData(reqConfig, new StringCallback(){
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e("register","onError: "+e);
                }

                @Override
                public void onResponse(String response, int i) {
                    String d = ResponseBaseUtils.getRealResponse(response);
                    if(ResponseBaseUtils.isSuccess(d)){
                        ConfigBean bean = new Gson().fromJson(d, ConfigBean.class);
                        // Only the first config entry is read; a failed, empty or missing result
                        // leaves registerType and the form unchanged.
                        if(bean != null && bean.getData() != null && bean.getData().size()>0){
                            ConfigBean.DataBean onedata= bean.getData().get(0);
                            // Any other value, including null, selects account-name mode and hides
                            // the SMS code row.
                            if("0".equals(onedata.getConfigValue())){ //0 使用短信验证码注册
                                registerType = 1;//短信
                                reg_sms_code_view.setVisibility(View.VISIBLE);
                                reg_sms_code_layout.setVisibility(View.VISIBLE);
                                reg_phone.setHint("请输入手机号码");
                            }else{
                                registerType = 0;//用户名
                                reg_sms_code_view.setVisibility(View.GONE);
                                reg_sms_code_layout.setVisibility(View.GONE);
                                reg_phone.setHint("请输入11长度数字账号");
                            }
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Log.e("register SmsConfig","Exception: "+e.getMessage());
        }
    }

    /**
     * The countdown starts before the request is built, so the button is disabled even if the
     * request later fails.
     */
    private void sendSmsCode(String phone){
        try {
            usingTimer(); //定时器每隔1秒调用一次

            ReqSendSmsBean reqSendSmsBean = new ReqSendSmsBean();
            reqSendSmsBean.setAppId(appId);
            reqSendSmsBean.setAppCode(appVersion);
            reqSendSmsBean.setChannelNo(channelNo);
            reqSendSmsBean.setSmsType("0");//0 注册验证码
            reqSendSmsBean.setPhone(phone);
            reqSendSmsBean.setSign("YOUR_SMS_SIGN");
            reqSendSmsBean.setNonceStr("1686991278424");
            RequestSms.sendSmsCode(reqSendSmsBean, new StringCallback(){
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e("register  sendSmsCode","onError: "+e);
                }
                @Override
                public void onResponse(String response, int i) {
                    String d = ResponseBaseUtils.getRealResponse(response);
                    Log.d("register sendSmsCode","onResponse: "+d);
                    if(ResponseBaseUtils.isSuccess(d)){
                        Toast.makeText(RegisterBaseActivity.this,"验证码已发送",Toast.LENGTH_LONG).show();
                    }else{
                        // On failure a toast appears only when the response has a non-empty msg
                        // and its code is "9"; any other failure is seen only in the debug log
                        // above.
                        RespCommon cbean = new Gson().fromJson(d, RespCommon.class);
                        if(cbean != null && !StringUtils2.isEmpty(cbean.getMsg())){
                            if(StringUtils2.isEqual(cbean.getCode(),"9")){
                                Toast.makeText(RegisterBaseActivity.this,cbean.getMsg(),Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Log.e("register sendSmsCode","Exception: "+e.getMessage());
        }
    }
    /**
     * Checks run in a fixed order: agreement box, then mode-specific fields, then the password
     * rules that apply to both modes. The first failing check shows a toast and returns before any
     * network call is made.
     */
    private void toRegister() {
        try {
            if (!yszc_box.isChecked()) {
                Toast.makeText(this, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                return;
            }
            // The request is filled from the current field values before validation; nothing is
            // sent unless every check below passes.
            ReqRegisterBean reqRegister = new ReqRegisterBean();
            reqRegister.setAppId(appId);
            String password = reg_password.getText().toString();
            String rPassword = reg_r_password.getText().toString();
            String accountStr = reg_phone.getText().toString();
            String smsCodeStr = reg_sms_code.getText().toString();

            reqRegister.setPhoneNumber(accountStr);
            reqRegister.setPassWord(password);
            // The nickname is simply the account or phone string.
            reqRegister.setNickName(accountStr);
            reqRegister.setAppVersion(appVersion);
            reqRegister.setChannelNo(channelNo);//渠道
            reqRegister.setPlatform(platform);

            reqRegister.setSmsType(""+registerType);
            reqRegister.setSmsCode(smsCodeStr);

            if(registerType == 0){
                if(StringUtils2.isEmpty(accountStr) || StringUtils2.isEmpty(password) || StringUtils2.isEmpty(rPassword)){
                    Toast.makeText(this,"账号和密码不能为空",Toast.LENGTH_LONG).show();
                    return;
                }
                // In account mode, the account must pass ValidUtils.isNumber, and no SMS code is
                // required.
                if(!ValidUtils.isNumber(accountStr)){
                    Toast.makeText(this,"请输入11长度数字账号",Toast.LENGTH_LONG).show();
                    return;
                }
            }else{
                if(StringUtils2.isEmpty(accountStr) || StringUtils2.isEmpty(password) || StringUtils2.isEmpty(rPassword)){
                    Toast.makeText(this,"手机号、密码不能为空",Toast.LENGTH_LONG).show();
                    return;
                }
                // In SMS mode, the phone must pass ValidUtils.isPhone and the code field must be
                // non-empty.
                if(!ValidUtils.isPhone(accountStr)){
                    Toast.makeText(this,"手机号码不正确",Toast.LENGTH_LONG).show();
                    return;
                }
                if(StringUtils2.isEmpty(smsCodeStr)){
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // For example, "12345" (length 5) is rejected and "123456" passes; the length is
            // counted in Java chars.
            if (password.length() < 6) {
                Toast.makeText(this, "请输入6位以上的密码", Toast.LENGTH_LONG).show();
                return;
            }
            // The match check comes after the length check, so a short password reports its length
            // before any mismatch is reported.
            if (!StringUtils2.isEqual(password,rPassword)) {
                Toast.makeText(this, "密码输入不一致，请重新输入", Toast.LENGTH_LONG).show();
                return;
            }

            // The loading prompt appears only after validation succeeds. onResponse and the catch
            // block dismiss it, and onError swaps it for an error message.
            promptDialog.showLoading("注册中...");
            RequestRegister.getData(reqRegister, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e("register","onError: "+e);
                    promptDialog.showError("注册失败，请重试");
                }

                @Override
                public void onResponse(String response, int i) {
                    String d = ResponseBaseUtils.getRealResponse(response);
                    if(ResponseBaseUtils.isSuccess(d)){
                        RespLoginBean bean = new Gson().fromJson(d, RespLoginBean.class);
                        // If the call succeeds but data is null, no result is set and the activity
                        // stays open; the prompt is still dismissed below.
                        if(bean != null && bean.getData() != null){
                            String resp = bean.getData();
                            promptDialog.showSuccess("注册成功");
                            //返回参数
                            Intent intent = new Intent();
                            intent.putExtra(resultKey, resp);
                            // The caller reads the returned string from the extra named by
                            // resultKey, which defaults to "token"; the result code is
                            // myRquestCode rather than RESULT_OK.
                            setResult(myRquestCode, intent);
                            finish();
                        }
                    }else{
                        RespCommon cbean = new Gson().fromJson(d, RespCommon.class);
                        if(cbean != null && !StringUtils2.isEmpty(cbean.getMsg())){
                            Toast.makeText(RegisterBaseActivity.this,cbean.getMsg(),Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(RegisterBaseActivity.this,"请求异常,稍后重试",Toast.LENGTH_LONG).show();
                        }
                    }
                    // Runs on both branches, including after finish() on success, so the loading
                    // prompt never stays up after a response.
                    promptDialog.dismiss();
                }
            });
        }catch (Exception e){
            Log.e("register","onError: "+e);
            promptDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * 使用Timer,schedule(TimerTask task, long delay, long period)
     * 安排指定的任务从指定的延迟后开始进行重复的固定延迟执行
     */
    private void usingTimer() {
        //停止上一次的倒计时，避免多个任务同时递减
        if (mTimerTask != null) {
            // Cancelling both the old task and the old timer ensures that only one countdown ever
            // decrements time.
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        // With a delay of 0, the first tick shows "90秒后重发" at once. The tick that reads 1 shows
        // "1秒后重发", and the next tick, reading 0, re-enables the button. Later ticks keep
        // decrementing below zero and leave the button enabled until the timer is cancelled.
        time=90;//设置默认90秒后重发
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so button updates are posted to the UI
                // thread. The decrement is inside the same runnable, so every read and write of
                // time happens on that one thread.
                runOnUiThread(() -> {
                    if(time<=0){
                        reg_sms_btn.setEnabled(true);
                        reg_sms_btn.setText("发送验证码");
                    }else {
                        reg_sms_btn.setEnabled(false);
                        reg_sms_btn.setText(time+"秒后重发");
                    }
                    time--;
                });
            }
        };
        // First run at once, then every 1000 ms, until the next usingTimer call or onDestroy
        // cancels the timer.
        mTimer.schedule(mTimerTask,0,1000);
    }
    @Override
    protected void onDestroy() {
        // Cancelling the timer discards its scheduled task, so no runnable is posted to this
        // activity after it is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the UMShareAPI singleton, so the share SDK can handle
        // results for screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onClick(View v) {
        // Both to_login and ic_close finish without calling setResult, so the caller receives
        // Android's default canceled result.
        int viewId=v.getId();
        if (viewId == R.id.to_login) {
            finish();
        }  else if (viewId == R.id.ic_close) {
            finish();
        }  else if (viewId == R.id.reg_btn) {
            toRegister();
        } else if (viewId == R.id.reg_sms_btn) {
            String phone = reg_phone.getText().toString();
            // The SMS button checks the phone first, then the agreement box, then that both
            // password fields are filled and the first has at least six characters. The code is
            // requested only after all of these pass.
            if(StringUtils2.isEmpty(phone) || !ValidUtils.isPhone(phone)){
                Toast.makeText(this,"请输入正确的手机号码",Toast.LENGTH_LONG).show();
                return;
            }
            if (!yszc_box.isChecked()) {
                Toast.makeText(this, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                return;
            }
            String password = reg_password.getText().toString();
            String rPassword = reg_r_password.getText().toString();
            if(StringUtils2.isEmpty(password) || StringUtils2.isEmpty(rPassword)){
                Toast.makeText(this,"密码不能为空长度6位以上",Toast.LENGTH_LONG).show();
                return;
            }
            if (password.length() < 6) {
                Toast.makeText(this, "请输入6位以上的密码", Toast.LENGTH_LONG).show();
                return;
            }

            //发送验证码
            sendSmsCode(phone);
            //定时器
            usingTimer();
        }
    }
}
