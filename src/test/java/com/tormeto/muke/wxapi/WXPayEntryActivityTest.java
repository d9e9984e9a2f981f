/*
 * Builds WXPayEntryActivity with a pay response packed the way the WeChat app sends it, and checks
 * how the activity reacts to each result code. deliver writes a PayResp into extras with the
 * token, content, SDK version, package and checksum, sets up the activity and drains the main
 * looper. confirmShows checks the message, the OK result, and that the activity finishes only
 * after the dialog's positive button is tapped. A code outside those three gives a toast and
 * finishes at once.
 */
package com.tormeto.muke.wxapi;

import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The WeChat pay callback: each result code as WXPayEntryActivity handles it. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** The pay result as the WeChat app delivers it through the served SDK (token, checksum, PayResp bundle). */
    private static WXPayEntryActivity deliver(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "STUB1";
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into extras, and the message fields below are
        // added to the same bundle.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", 0x27000D00);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        // The content string, version and package passed here are the same values set as extras
        // above.
        extras.putByteArray("_mmessage_checksum", a.a(content, 0x27000D00, "com.tencent.mm"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras);
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        // Drains queued main-thread work so that any dialog or toast posted during creation exists
        // when the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void confirmShows(WXPayEntryActivity activity, String message) {
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, String.valueOf(shadowOf(dialog).getMessage()));
        // The result is already RESULT_OK before the user acts, and the activity stays open until
        // the dialog is confirmed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachPayResultCodeIsHandledAsWritten() {
        confirmShows(deliver(BaseResp.ErrCode.ERR_OK), "支付成功");
        confirmShows(deliver(BaseResp.ErrCode.ERR_USER_CANCEL), "支付取消");
        confirmShows(deliver(BaseResp.ErrCode.ERR_COMM), "支付失败");

        // Any other code, such as auth denied, shows the failure text as a toast and finishes at
        // once.
        WXPayEntryActivity other = deliver(BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        assertTrue(other.isFinishing());
    }
}
