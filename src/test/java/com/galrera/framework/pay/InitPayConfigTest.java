/*
 * Tests InitPayConfig's public static keys and flags, which are filled when the pay config reply
 * arrives from the backend. The request is made either after the splash consent or by a direct
 * initConfig call. The flags follow what the request enabled, while the keys come from the
 * server's answer. Because the fields are static, every test first resets them.
 */
package com.galrera.framework.pay;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.galrera.framework.bean.req.ReqPayConfig;
import com.tormeto.muke.main.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Pay config: App.initPayConfig (after the splash consent) sets the WeChat, Alipay and QQ keys and flags from order/payconfig. */
@RunWith(RobolectricTestRunner.class)
public class InitPayConfigTest extends WithBackend {
    /** The fields are static and outlive a test: start each one from the class's initial values. */
    @Before
    public void resetFields() {
        // The setters are called with empty strings so that the isEmpty waits below start out
        // false.
        InitPayConfig.wxpay("", "", "");
        InitPayConfig.alipay("", "", "");
        InitPayConfig.WX_INIT_FLAG = InitPayConfig.WX_LOGIN_INIT_FLAG = InitPayConfig.WX_H5_INIT_FLAG = false;
        InitPayConfig.QQ_INIT_FLAG = InitPayConfig.QQ_LOGIN_INIT_FLAG = InitPayConfig.ALI_INIT_FLAG = false;
        InitPayConfig.ALI_NOTIFY_URL = "";
    }

    @Test
    public void splashConsentFillsPayKeysAndFlagsFromTheServer() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Waits for the ALI and QQ login flags. The remaining keys and flags are then asserted
        // without further waiting.
        assertTrue(idleUntil(() -> InitPayConfig.ALI_INIT_FLAG && InitPayConfig.QQ_LOGIN_INIT_FLAG));
        assertEquals("wx0000000000000000", InitPayConfig.WECHAT_APP_ID);
        assertEquals("stubwechatpaykey0000000000000000", InitPayConfig.WECHAT_SECRET_KEY);
        assertEquals("1000000001", InitPayConfig.WECHAT_MCH_ID);
        assertTrue(InitPayConfig.WX_INIT_FLAG && InitPayConfig.WX_LOGIN_INIT_FLAG && InitPayConfig.WX_H5_INIT_FLAG);
        assertEquals("2021000000000000", InitPayConfig.APPID);
        assertEquals("2088000000000000", InitPayConfig.PID);
        // Only that the private key is non-empty is checked, not its content.
        assertFalse(InitPayConfig.RSA2_PRIVATE.isEmpty());
        assertEquals("https://service.example/api/order/notify", InitPayConfig.ALI_NOTIFY_URL);
        assertTrue(InitPayConfig.QQ_INIT_FLAG);
    }

    @Test
    public void flagsSwitchedOffInTheRequestStayOffWhileKeysAreSet() {
        ReqPayConfig req = new ReqPayConfig();
        req.setAppId("YOUR_APP_ID");
        req.setWxPay(false);
        req.setWxlogin(false);
        req.setWxwebPay(false);
        req.setAilPay(false);
        req.setQqlogin(false);
        // All five flags are off in the request, yet the reply still fills the keys.
        InitPayConfig.initConfig(req);

        // The wait is on the keys, because the flags are expected to stay false and so cannot
        // signal that the reply has arrived.
        assertTrue(idleUntil(() -> !InitPayConfig.APPID.isEmpty() && !InitPayConfig.WECHAT_APP_ID.isEmpty()));
        assertFalse(InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_LOGIN_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG);
        assertFalse(InitPayConfig.ALI_INIT_FLAG || InitPayConfig.QQ_INIT_FLAG || InitPayConfig.QQ_LOGIN_INIT_FLAG);
    }
}
