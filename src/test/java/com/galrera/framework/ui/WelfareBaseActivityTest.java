/*
 * Runs the welfare purchase screen with a token, app id and channel in its intent, through one
 * Alipay order against the backend. The pay configuration loads first, then the product
 * description arrives from the backend. The phone number is checked on screen before the pay
 * choices appear. The Alipay attempt ends in a failure dialog, with the order still recorded in
 * its initial status.
 */
package com.galrera.framework.ui;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrera.framework.R;
import com.galrera.framework.pay.InitPayConfig;
import com.tormeto.muke.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/** Welfare purchase (nothing in the app starts it): product, phone check, order, Alipay, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WelfareBaseActivityTest extends WithBackend {
    @Test
    public void welfareOrderByAlipayEndsUnpaidAndABadPhoneIsRefused() {
        App.initPayConfig();
        // App.initPayConfig completes asynchronously; the wait ends once the Alipay flag is set
        // and the key field is no longer empty.
        assertTrue(idleUntil(() -> InitPayConfig.ALI_INIT_FLAG && InitPayConfig.RSA2_PRIVATE.length() > 0));
        // createUser returns the new account's token, which goes straight into the token extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareBaseActivity.class)
                .putExtra(WelfareBaseActivity.token_val, backend.createUser("13800000401", "pw123456"))
                .putExtra(WelfareBaseActivity.appId_val, "muke")
                .putExtra(WelfareBaseActivity.channelNumber_val, "xiaomi");
        WelfareBaseActivity welfare = Robolectric.buildActivity(WelfareBaseActivity.class, intent).setup().get();
        TextView desc = welfare.findViewById(R.id.to_pay_desc);
        assertTrue(idleUntil(() -> desc.getText().length() > 0));
        assertEquals("9.9 for the welfare pack", desc.getText().toString());

        EditText mobile = welfare.findViewById(R.id.mobile_text);
        mobile.setText("1234");
        welfare.findViewById(R.id.confirm_btn).performClick();
        // Four digits are refused with a toast, and the pay choices stay hidden.
        assertEquals("请填写正确手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, welfare.findViewById(R.id.select_pay_item).getVisibility());

        mobile.setText("13800000401");
        welfare.findViewById(R.id.confirm_btn).performClick();
        // A valid number reveals the pay choices, and Alipay is picked before the payment is
        // confirmed.
        assertEquals(View.VISIBLE, welfare.findViewById(R.id.select_pay_item).getVisibility());
        welfare.findViewById(R.id.rechage_alipay_btn).performClick();
        welfare.findViewById(R.id.confirm_pay_btn).performClick();

        // The attempt ends in a dialog whose message is the failure text.
        assertTrue(idleUntil(() -> latestDialog() != null && latestDialog().isShowing()));
        assertEquals("支付失败", String.valueOf(shadowOf(latestDialog()).getMessage()));
        // Exactly one order exists, so the refused number placed none; its status stays "0".
        List<String> orders = backend.orderNumbers();
        assertEquals(1, orders.size());
        assertEquals("0", backend.orderStatus(orders.get(0)));
    }
}
