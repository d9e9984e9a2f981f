/*
 * Runs the settings screen: it shows the version and filing text, restores a toggle from
 * AppConfig, and wires the rows to cache clearing, rating or feedback, logout and account removal,
 * plus two in-app web pages. The base class calls initParams, then the other init hooks, which all
 * read viewBinding. initView hides two rows for guests. Logout only clears the local UserSession,
 * while account removal asks the server first and clears the session only on success. Both finish
 * the screen 500 ms after their toast.
 */
package com.tormeto.muke.main.activity;

import lib.common.base.util.AppConfig;
import app.ui.widget.dialog.ConfirmDialog;
import app.config.SwitchConfig;
import com.galrera.framework.base.StatusBarBaseUtil;
import app.ad.platform.UserSession;
import com.galrera.framework.bean.ResponseBaseUtils;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.CleanUtils;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ActivitySettingBinding;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.component.EvaluateDialogUtil;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.ui.BaseWebViewActivity;

import okhttp3.Call;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until initParams casts the base-class binding. Reading it earlier throws a
     * NullPointerException.
     */
    private ActivitySettingBinding viewBinding;


    @Override
    public void initParams() {
        // Must run before the other init hooks, because they all use viewBinding rather than the
        // base-class binding.
        viewBinding = (ActivitySettingBinding) binding;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        // The version is a literal and matches the "appVersion" extra sent to both web pages
        // below, so change all three together.
        viewBinding.textView3.setText("1.2.3");
        // Shows whatever was last stored under "app.filing.switch". SplashActivity's config fetch
        // writes that key after privacy consent.
        viewBinding.textView1.setText(AppConfig.getInstance().getString("app.filing.switch"));
    }


    @Override
    public void initListener() {
        // supportFinishAfterTransition lets any exit transition play instead of closing at once.
        viewBinding.imageView1.setOnClickListener(this::onBackClick);
        // These four rows share onClick, which picks an action by view id. A row whose id matches
        // no branch does nothing.
        viewBinding.linearLayout8.setOnClickListener(this);
        viewBinding.linearLayout2.setOnClickListener(this);
        viewBinding.linearLayout6.setOnClickListener(this);
        viewBinding.linearLayout1.setOnClickListener(this);

        // ACTION_VIEW hands the filing site to whatever app handles web links, outside this app.
        viewBinding.textView1.setOnClickListener(this::openFilingWebsite);

        // 初始化开关状态
        boolean kg = AppConfig.getInstance().getBoolean("kg", false);
        // The saved state is applied before the listener is attached on the next line, so
        // restoring it does not write "kg" back.
        viewBinding.switchToggle.setChecked(kg);

        // 设置开关监听器
        viewBinding.switchToggle.setOnCheckedChangeListener((buttonView, isChecked) -> AppConfig.getInstance().putBoolean("kg", isChecked));


        // Both list rows open BaseWebViewActivity with the same app id, version and stored
        // channel. Only the title and configKey extras differ.
        findViewById(R.id.ll_list_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, BaseWebViewActivity.class).putExtra("appId", "muke-revision").putExtra("appVersion", "1.2.3").putExtra("channelNo", AppConfig.getInstance().getString("app_channel_no", "xiaomi")).putExtra("title", "个人信息清单").putExtra("configKey", "app.personal.info"));
            }
        });
        findViewById(R.id.ll_list_sdk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, BaseWebViewActivity.class).putExtra("appId", "muke-revision").putExtra("appVersion", "1.2.3").putExtra("channelNo", AppConfig.getInstance().getString("app_channel_no", "xiaomi")).putExtra("title", "SDK共享清单").putExtra("configKey", "app.sdk.table"));
            }
        });

    }


    @Override
    public void initViewModel() {
        // Gives the view1 spacer the status bar's height so content sits below it.
        StatusBarBaseUtil.setMyBarHeight(viewBinding.view1, this);
    }


    /**
     * Only linearLayout8 and linearLayout6 change. GONE removes them from layout, so the rows
     * below move up instead of leaving a gap.
     */
    public void setSettingsVisible(boolean visible) {
        if (visible) {
            viewBinding.linearLayout8.setVisibility(View.VISIBLE);
            viewBinding.linearLayout6.setVisibility(View.VISIBLE);
        } else {
            viewBinding.linearLayout8.setVisibility(View.GONE);
            viewBinding.linearLayout6.setVisibility(View.GONE);
        }
    }

    public void clearCache() {
        // Empties the app's cache folder (Glide's disk cache lives there); the success toast shows
        // 2000 ms after the tap.
        CleanUtils.cleanInternalCache();
        new Handler().postDelayed(this::showCacheCleared, 2000);
    }


    public void showRemoveAccountDialog() {
        // Guests get no dialog, so the tap is silently ignored.
        if (UserSession.isLoggedIn()) {
            ConfirmDialog.show(SettingActivity.this, "温馨提示", "确定注销此账号吗？", "确定", this::logOff, "取消", (dialog, which) -> {
            }).setCancelable(true);
        }
    }


    public void showLogoutDialog() {
        // Local logout only: unlike logOff, no server request is made before the session is
        // cleared.
        showExitConfirm("您确定退出吗？", "退出成功");
    }


    public void showCommentDialog() {
        // When the ad switch is off the user chooses between rating and feedback. Otherwise the
        // tap goes straight to FeedbackActivity.
        if (SwitchConfig.isAdSwitchOff()) {
            ConfirmDialog.show(SettingActivity.this, "温馨提示", "动动手给应用打个分吧！", "立即评价", this::openEvaluateDialog, "我要吐槽", this::openFeedback).setCancelable(true);
        } else {
            startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
        }
    }


    private void showCacheCleared() {
        showToast("清理成功");

    }

    @Override
    public void initView() {
        // Login state is read once, when the view is built. Logout and account removal both finish
        // this screen instead of re-hiding the rows.
        if (UserSession.isLoggedIn()) {
            setSettingsVisible(true);
        } else {
            setSettingsVisible(false);
        }
    }


    /**
     * 设置页各选项的点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_out_container) {
            showLogoutDialog();
        } else if (id == R.id.comment_container) {
            showCommentDialog();
        } else if (id == R.id.clear_cache_container) {
            clearCache();
        } else if (id == R.id.remove_container) {
            showRemoveAccountDialog();
        }
    }

    private void onBackClick(View view) {
        supportFinishAfterTransition();
    }


    private void openFilingWebsite(View view) {
        Uri uri = Uri.parse("https://beian.miit.gov.cn/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void closeActivity() {
        finish();
    }


    /**
     * The session is cleared only after the server answers successfully. On a request error, a
     * refusal or a thrown exception the user stays logged in and sees the failure toast.
     */
    private void logOff(DialogInterface dialog, int which) {
        // The server identifies the account by the current login token sent with the app id.
        ReqUser reqUser = new ReqUser();
        reqUser.setAppId("muke-revision");
        reqUser.setToken(UserSession.getLoginToken());
        try {
            RequestGetUserInfo.userLogOff(reqUser, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("注销失败，请联系客服");
                }

                @Override
                public void onResponse(String response, int id) {
                    // getRealResponse unwraps the raw body before isSuccess judges it. Any
                    // non-success answer keeps the session.
                    if (!UserSession.isSuccess(ResponseBaseUtils.getRealResponse(response))) {
                        showToast("注销失败，请联系客服");
                        return;
                    }
                    showToast("已注销");
                    UserSession.clearSession();
                    // The 500 ms delay gives "已注销" time to appear before the screen closes.
                    new Handler().postDelayed(() -> finishAfterLogOff(), 500);
                }

                private void finishAfterLogOff() {
                    finish();
                }
            });
        } catch (Exception e) {
            showToast("注销失败，请联系客服");
            e.printStackTrace();
        }
    }


    /**
     * The session is cleared before the toast. The activity finishes 500 ms later, so the success
     * message shows first.
     */
    private void onExitConfirmed(String successMessage, DialogInterface dialog, int which) {
        UserSession.clearSession();
        showToast(successMessage);
        // 将关闭活动操作封装到一个方法中，使用 Handler().postDelayed 进行延迟操作
        new Handler().postDelayed(() -> closeActivity(), 500);
    }


    private void openEvaluateDialog(DialogInterface dialog, int which) {
        EvaluateDialogUtil.showEvaluateDialog(SettingActivity.this, null);
    }


    private void openFeedback(DialogInterface dialog, int which) {
        Intent intent = new Intent(SettingActivity.this, FeedbackActivity.class);
        startActivity(intent);
    }

    /**
     * successMessage is captured by the confirm lambda and shown only if the user presses 确定.
     */
    private void showExitConfirm(String message, String successMessage) {
        ConfirmDialog.show(SettingActivity.this, "温馨提示", message, "确定", (dialog, which) -> onExitConfirmed(successMessage, dialog, which), "取消", (dialog, which) -> {
        }).setCancelable(true);
    }


    @Override
    public int getLayoutId() {
        // The base class inflates this layout and exposes it as binding, which initParams casts.
        return R.layout.activity_setting;
    }


}
