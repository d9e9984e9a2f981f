/*
 * Validates a contact and a comment, then posts them through RequsetFeedBack with app id, channel,
 * device UUID and login token. A reply with code 0 clears the form and opens
 * FeedbackResultActivity. Validation failures, request errors and any other code show a toast and
 * leave the input untouched. The binding cast in initParams must happen before initListener and
 * initViewModel, which use it. showEvaluateTip and onEvaluateConfirm form a separate rating prompt
 * that appears only while the ad switch is off.
 */
package com.tormeto.muke.main.activity;

import lib.common.base.util.AppConfig;
import app.ui.widget.dialog.ConfirmDialog;
import app.config.SwitchConfig;
import com.galrera.framework.base.StatusBarBaseUtil;
import app.ad.platform.UserSession;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tormeto.muke.App;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.tormeto.muke.comm.system.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ActivityFeedBackBinding;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqFeedBack;
import com.galrera.framework.component.EvaluateDialogUtil;
import com.galrera.framework.request.RequsetFeedBack;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.ValidUtils;

import okhttp3.Call;

/**
 * 意见反馈界面
 */
@SuppressLint("Registered")
public class FeedbackActivity extends BaseActivity {
    private ActivityFeedBackBinding binding;

    @Override
    public void initParams() {
        binding = (ActivityFeedBackBinding) super.binding;
    }

    /**
     * Reads both fields at click time and passes them contact first, which is the order
     * submitFeedback expects.
     */
    private void onSubmitClick(View view) {
        String comment = binding.feedbackComment.getText().toString();
        String contact = binding.feedbackContact.getText().toString();
        submitFeedback(contact, comment);
    }

    private void onBackClick(View view) {
        supportFinishAfterTransition();
    }

    private void onHistoryClick(View view) {
        startActivity(FeedbackResultActivity.class);
    }

    private void onEvaluateConfirm(DialogInterface dialog, int which) {
        EvaluateDialogUtil.showEvaluateDialog(this, null);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.feedbackSubmit.setOnClickListener(v -> onSubmitClick(v));
        // Back and history views are looked up by id here, while the submit button comes from the
        // binding.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));
        findViewById(R.id.history).setOnClickListener(v -> onHistoryClick(v));
    }

    @Override
    public void initViewModel() {
        StatusBarBaseUtil.setMyBarHeight(binding.myTopbar, this);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. For
     * example, contact "abc" with a comment passes both empty checks but fails because it is
     * neither a phone number nor an email by ValidUtils.
     */
    public void submitFeedback(String contact, String comment) {
        if (TextUtils.isEmpty(contact)) {
            App.showToast("联系方式不能为空");
            return;
        }

        if (TextUtils.isEmpty(comment)) {
            App.showToast("意见描述不能为空");
            return;
        }

        if (!ValidUtils.isPhone(contact) && !ValidUtils.isEmail(contact)) {
            App.showToast("请输入正确的联系方式");
            return;
        }

        // If building or dispatching the request throws, the catch shows the same generic failure
        // toast as a failed reply.
        try {
            ReqFeedBack req = new ReqFeedBack();
            // Both app id setters receive the same value, so the request carries the id under both
            // field names.
            req.setApp_id("muke-revision");
            req.setAppId("muke-revision");
            req.setPhone_num(contact);
            req.setFeed_back(comment);
            req.setAppCode("1.2.3");
            req.setChannelNumber(AppConfig.getInstance().getString("app_channel_no"));
            req.setImei(String.valueOf(DeviceUuidFactory.getInstance(FeedbackActivity.this).getDeviceUuid()));
            req.setToken(UserSession.getLoginToken());
            RequsetFeedBack.addData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    App.showToast("反馈失败");
                    Log.e(tag, "errr:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped first; an empty unwrapped result is treated as
                    // failure, as is a non-zero code.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.e(tag, "resp : " + response);
                    if (!EmptyUtils.isEmpty(response)) {
                        Gson gson = new Gson();
                        // Reads the integer "code" member. {"code":0} takes the success path,
                        // while {"code":1} only shows the failure toast and keeps the input.
                        int code =
                                gson.fromJson(response, JsonObject.class).get("code").getAsInt();
                        if (0 == code) {
                            App.showToast("反馈成功");
                            // The form is cleared before navigating, so returning from the result
                            // list shows empty fields.
                            clearInput();
                            Intent i = new Intent(FeedbackActivity.this, FeedbackResultActivity.class);
                            startActivity(i);
                        } else {
                            App.showToast("反馈失败");
                        }
                    } else {
                        App.showToast("反馈失败");
                    }
                }
            });
        } catch (Exception e) {
            App.showToast("反馈失败");
        }
    }

    public void clearInput() {
        binding.feedbackContact.setText("");
        binding.feedbackComment.setText("");
    }

    /**
     * Shows the prompt only when SwitchConfig.isAdSwitchOff() is true. The positive button opens
     * the evaluate dialog, the negative button does nothing, and the dialog can be cancelled.
     */
    public void showEvaluateTip() {
        if (SwitchConfig.isAdSwitchOff()) {
            ConfirmDialog
                    .show(this, "温馨提示", "动动手给应用打个分吧！"
                            , "立即评价", this::onEvaluateConfirm
                            , "我要吐槽", (dialog, which) -> {
                            })
                    .setCancelable(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
