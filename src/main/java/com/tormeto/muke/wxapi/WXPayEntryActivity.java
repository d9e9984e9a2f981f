/*
 * Receives WeChat SDK callback intents and shows the outcome of a WeChat payment. onCreate creates
 * the IWXAPI with the configured app id and hands it the launching intent, and onNewIntent does
 * the same for intents delivered to an existing instance. The SDK then calls onResp, which for pay
 * responses picks a dialog or toast by error code, sets the result and finishes the activity.
 * onCreate also writes four static DisplaySettings fields, which are shared with any other code
 * that reads them.
 */
package com.tormeto.muke.wxapi;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.display.core.config.DisplaySettings;
import app.ad.platform.UserSession;

import widget.prompt.dialog.ToastHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.galrera.framework.pay.InitPayConfig;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    /**
     * Created in onCreate and reused by onNewIntent, which relies on the Android lifecycle running
     * onCreate first.
     */
    private IWXAPI api;
    private static final String TAG = "WXPayEntryActivity";
    /**
     * Recreated on every onResp; only the fallback branch shows a toast through it.
     */
    private ToastHelper promptDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, InitPayConfig.WECHAT_APP_ID);
        // Passes the launching intent to the SDK, which parses it and calls back onReq or onResp
        // on this handler.
        api.handleIntent(getIntent(), this);

        /* 设置显示参数 */
        DisplaySettings.enabled = true;

        DisplaySettings.layoutType = 2;

        DisplaySettings.panelType = 1;

        DisplaySettings.buttonType = 0;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one the
        // activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp resp) {
        // Logs every response at error level before the type check, so non-pay responses are
        // logged too.
        Log.e(TAG, "Robin = " + resp.toString());
        promptDialog = new ToastHelper(this);
        // A response of any other type skips the switch, so no dialog is shown and the activity is
        // not finished here.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Log.d(TAG, "======支付成功======");
                    // -1 is Activity.RESULT_OK; every pay branch sets this same value, so the
                    // dialog text, not the result code, carries the outcome.
                    setResult(-1);
                    // Only the success branch makes this call, and it runs before the dialog is
                    // shown.
                    UserSession.refreshUserData();
                    // Shows title 提示 (notice) and message 支付成功 (payment succeeded); both the
                    // confirm and cancel listeners call finish, so either button closes the
                    // activity.
                    new XPopup.Builder(this)
                            .asConfirm("提示", "支付成功", "", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            }, false)
                            .show();
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.d(TAG, "======支付取消======");
                    setResult(-1);
                    new XPopup.Builder(this)
                            .asConfirm("提示", "支付取消", "", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            }, false)
                            .show();
                    break;

                // A general error gets the same dialog pattern as a cancel, with message 支付失败
                // (payment failed).
                case BaseResp.ErrCode.ERR_COMM:
                    Log.e(TAG, "======支付失败======");
                    setResult(-1);
                    new XPopup.Builder(this)
                            .asConfirm("提示", "支付失败", "", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            }, false)
                            .show();
                    break;

                // Any other error code logs a failure, shows the 支付失败 toast and finishes at once,
                // without waiting for user input.
                default:
                    Log.e(TAG, "======支付失败======");
                    promptDialog.showToast("支付失败");
                    setResult(-1);
                    finish();
                    break;
            }
        }
    }
}
