/*
 * Drives registration through the real screens against the backend that WithBackend starts:
 * MainActivity opens login, login's register button starts RegisterBaseActivity, and the result is
 * handed back down that chain. Before every test, socialLoginOff turns the social-login flags off
 * and sets app.sms.switch to "1", the value under which the SMS code row stays hidden. The SMS
 * test sets the switch back to "0" itself. One backend serves the whole class, so each test
 * registers its own phone number.
 */
package com.galrera.framework.ui;

import com.tormeto.muke.WithBackend;
import static com.galrera.framework.ui.LoginBaseActivityTest.click;
import static com.galrera.framework.ui.LoginBaseActivityTest.loginFromMine;
import static com.galrera.framework.ui.LoginBaseActivityTest.open;
import static com.galrera.framework.ui.LoginBaseActivityTest.returnResult;
import static com.galrera.framework.ui.LoginBaseActivityTest.type;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.galrera.framework.R;
import com.galrera.framework.pay.InitPayConfig;
import com.tormeto.muke.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ad.platform.UserSession;

/** Register: Login's "to_register" → RegisterBaseActivity → token back through Login to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterBaseActivityTest extends WithBackend {
    @Before
    public void socialLoginOff() {
        // Both social logins are switched off before each test, so the login screen is built
        // without them.
        InitPayConfig.WX_LOGIN_INIT_FLAG = false;
        InitPayConfig.QQ_LOGIN_INIT_FLAG = false;
        backend.setConfig("app.sms.switch", "1");
    }

    /**
     * Builds the register screen from the intent that login actually started, so it carries
     * whatever login put on it. The controller is returned rather than the activity, so a caller
     * can drive the lifecycle, as the SMS test does with destroy.
     */
    static ActivityController<RegisterBaseActivity> registerFromLogin(MainActivity main) {
        LoginBaseActivity login = loginFromMine(main);
        click(login, R.id.to_register);
        ActivityController<RegisterBaseActivity> register =
                Robolectric.buildActivity(RegisterBaseActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // The screen asks /api/config/list on start; the wait ends once the backend has counted at
        // least one request to that path.
        assertTrue(idleUntil(() -> backend.hits("/api/config/list") > 0));
        return register;
    }

    /**
     * Types the account, the password and its repeat, in that order, into the three fields.
     */
    static void fill(RegisterBaseActivity r, String account, String password, String again) {
        type(r, R.id.reg_phone, account);
        type(r, R.id.reg_password, password);
        type(r, R.id.reg_r_password, again);
    }

    @Test
    public void newUserRegistersAndTheAppHoldsTheirToken() {
        // The chain is built by hand here so the login activity stays in reach, because the result
        // must later pass back through it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginBaseActivity login = loginFromMine(main);
        click(login, R.id.to_register);
        RegisterBaseActivity register = open(login, RegisterBaseActivity.class);
        fill(register, "13800000002", "pw123456", "pw123456");
        ((CheckBox) register.findViewById(R.id.yszc_box)).setChecked(true);
        click(register, R.id.reg_btn);

        // The screen finishes once the backend has replied. 2457 is the result code it sets, the
        // same number the course detail screen uses as its login request code.
        assertTrue(idleUntil(register::isFinishing));
        assertEquals(2457, shadowOf(register).getResultCode());
        // The result is delivered by hand, first into login, which finishes on it, then into
        // MainActivity, after which UserSession holds a non-empty token.
        returnResult(register, login);
        assertTrue(login.isFinishing());
        returnResult(login, main);
        String token = UserSession.getLoginToken();
        assertFalse(token.isEmpty());

        // The next start of MainActivity refreshes the profile with the stored token.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The fresh MainActivity loads the profile asynchronously, so the test waits for the user
        // name to become the registered number.
        assertTrue(idleUntil(() -> "13800000002".equals(UserSession.getUserName())));
    }

    @Test
    public void accountModeChecksItsInputsBeforeAskingTheStandIn() {
        // Registered in advance, so the final valid attempt meets the backend's duplicate-account
        // reply.
        backend.createUser("13800000004", "pw123456");
        RegisterBaseActivity r = registerFromLogin(Robolectric.buildActivity(MainActivity.class).setup().get()).get();
        // With app.sms.switch at "1", the SMS code row is GONE.
        assertEquals(View.GONE, r.findViewById(R.id.reg_sms_code_layout).getVisibility());
        // Request count taken before any click. It must be unchanged after every refused attempt,
        // which shows these checks never reach the backend.
        int asked = backend.hits("/api/register");
        fill(r, "13800000004", "pw123456", "pw123456");
        click(r, R.id.reg_btn);
        // The privacy box is still unchecked, so its toast comes first even though the inputs are
        // valid.
        assertEquals("请勾选隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) r.findViewById(R.id.yszc_box)).setChecked(true);
        // Each row is account, password, repeat and expected toast: an empty password, a
        // non-numeric account, a five-character password and a mismatched repeat, each breaking
        // one local check.
        String[][] cases = {
                {"13800000004", "", "pw123456", "账号和密码不能为空"},
                {"abc", "pw123456", "pw123456", "请输入11长度数字账号"},
                {"13800000004", "pw123", "pw123", "请输入6位以上的密码"},
                {"13800000004", "pw123456", "pw654321", "密码输入不一致，请重新输入"},
        };
        for (String[] c : cases) {
            fill(r, c[0], c[1], c[2]);
            click(r, R.id.reg_btn);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(asked, backend.hits("/api/register"));

        fill(r, "13800000004", "pw123456", "pw123456");
        click(r, R.id.reg_btn);
        // Only this attempt reaches the backend; its error message becomes the toast and the
        // screen stays open.
        assertTrue(idleUntil(() -> "account already registered".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(r.isFinishing());
    }

    @Test
    public void smsModeSendsTheCodeCountsDownAndRegistersWithIt() {
        // Set before the screen is built, since the screen reads the switch through its config
        // request and only then shows the code row.
        backend.setConfig("app.sms.switch", "0");
        ActivityController<RegisterBaseActivity> screen = registerFromLogin(Robolectric.buildActivity(MainActivity.class).setup().get());
        RegisterBaseActivity r = screen.get();
        assertTrue(idleUntil(() -> r.findViewById(R.id.reg_sms_code_layout).getVisibility() == View.VISIBLE));
        ((CheckBox) r.findViewById(R.id.yszc_box)).setChecked(true);
        // 12345678901 has eleven digits, yet both the send-code button and the register button
        // refuse it, each with its own toast.
        fill(r, "12345678901", "pw123456", "pw123456");
        click(r, R.id.reg_sms_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        click(r, R.id.reg_btn);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());

        fill(r, "13800000005", "pw123456", "pw123456");
        click(r, R.id.reg_btn);
        // A valid number with an empty code field is refused with yet another toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Button sms = r.findViewById(R.id.reg_sms_btn);
        click(r, R.id.reg_sms_btn);
        assertTrue(idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        // After a successful send the button is disabled and its label turns into a countdown.
        assertFalse(sms.isEnabled());
        assertTrue(idleUntil(() -> "89秒后重发".equals(sms.getText().toString())));

        type(r, R.id.reg_sms_code, "not-it");
        click(r, R.id.reg_btn);
        assertTrue(idleUntil(() -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast())));
        // backend.smsCode gives the code issued for this number, so this attempt passes where
        // "not-it" was rejected by the backend.
        type(r, R.id.reg_sms_code, backend.smsCode("13800000005"));
        click(r, R.id.reg_btn);
        assertTrue(idleUntil(r::isFinishing));
        // The token comes back under the result extra "resultKey", the key the detail test also
        // uses for login's result.
        assertFalse(shadowOf(r).getResultIntent().getStringExtra("resultKey").isEmpty());

        // Once the screen is gone its countdown stops.
        screen.destroy();
        String shown = sms.getText().toString();
        idleFor(1500);
        assertEquals(shown, sms.getText().toString());
    }
}
