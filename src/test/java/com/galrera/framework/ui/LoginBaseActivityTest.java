/*
 * Walks the login flow from MainActivity's Mine tab to LoginBaseActivity and back. It checks the
 * order of input validation, the server's error message, the social login buttons and the ad row
 * fed by getadsense. Screens are chained by reading the intent the current activity started and
 * building the next activity from it, and results are handed back by hand with returnResult
 * because separately built activities are not linked. The static helpers are shared with
 * BaseWebViewActivityTest.
 */
package com.galrera.framework.ui;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galrera.framework.R;
import com.galrera.framework.pay.InitPayConfig;
import com.tormeto.muke.main.activity.MainActivity;
import com.tormeto.muke.main.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ad.platform.UserSession;

/** Login: Mine tab → LoginUtil.startLogin → LoginBaseActivity → token back to MainActivity (0x999). */
@RunWith(RobolectricTestRunner.class)
public class LoginBaseActivityTest extends WithBackend {
    @Before
    public void socialLoginOff() {
        // These static flags decide whether the social buttons show. Starting them at false keeps
        // the screen the same whatever ran before.
        InitPayConfig.WX_LOGIN_INIT_FLAG = false;
        InitPayConfig.QQ_LOGIN_INIT_FLAG = false;
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        // Fails if the screen started anything other than the expected class. It then builds that
        // class from the very same intent, so the extras reach the new activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The short idle lets work queued by the click run before the caller checks toasts or
        // started intents.
        idleFor(50);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The Mine tab's header, as a guest taps it. */
    static LoginBaseActivity loginFromMine(MainActivity main) {
        // Fragment index 2 is the Mine tab, and its btn_edit is the header a guest taps to log in.
        main.getSupportFragmentManager().getFragments().get(2).requireView()
                .findViewById(com.tormeto.muke.R.id.btn_edit).performClick();
        return open(main, LoginBaseActivity.class);
    }

    /** Hands the screen's result to the activity that started it, as the system does. */
    static void returnResult(Activity screen, Activity caller) {
        // Passes the original intent, the result code and the result data to the caller, as its
        // result callback would receive them.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    @Test
    public void userLogsInFromMineTabAndTheAppShowsThemLoggedIn() {
        backend.createUser("13800000001", "pw123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginBaseActivity login = loginFromMine(main);
        type(login, R.id.lg_phone, "13800000001");
        type(login, R.id.lg_password, "pw123456");
        ((CheckBox) login.findViewById(R.id.yszc_box)).setChecked(true);
        click(login, R.id.login_btn);

        assertTrue(idleUntil(login::isFinishing));
        // 2457 is 0x999, the result code named for this flow.
        assertEquals(2457, shadowOf(login).getResultCode());
        String token = shadowOf(login).getResultIntent().getStringExtra("resultKey");
        // The token from resultKey reaches UserSession only once the result is handed back to
        // MainActivity.
        returnResult(login, main);
        assertEquals(token, UserSession.getLoginToken());

        View mine = main.getSupportFragmentManager().getFragments().get(2).requireView();
        mine.findViewById(com.tormeto.muke.R.id.btn_setting).performClick();
        SettingActivity setting = open(main, SettingActivity.class);
        // A visible logout container in settings confirms that the app now treats the user as
        // logged in.
        assertEquals(View.VISIBLE, setting.findViewById(com.tormeto.muke.R.id.login_out_container).getVisibility());
    }

    @Test
    public void loginChecksItsInputsInOrderAndShowsTheStandInsMessageOnAWrongPassword() {
        backend.createUser("13800000003", "right-pw");
        int logins = backend.hits("/api/login");
        LoginBaseActivity login = loginFromMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        type(login, R.id.lg_phone, "13800000003");
        type(login, R.id.lg_password, "wrong-pw");
        // Consent is checked first: phone and password are both filled, yet the consent toast
        // appears.
        click(login, R.id.login_btn);
        assertEquals("请勾选隐私政策和用户协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.yszc_box)).setChecked(true);
        // The phone is checked next, with one message for an empty number and another for a
        // malformed one. Only after that is an empty password caught.
        type(login, R.id.lg_phone, "");
        click(login, R.id.login_btn);
        assertEquals("账号不能为空长度为11位数字", ShadowToast.getTextOfLatestToast());
        type(login, R.id.lg_phone, "138-0000");
        click(login, R.id.login_btn);
        assertEquals("请检查账号是否正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.lg_phone, "13800000003");
        type(login, R.id.lg_password, "");
        click(login, R.id.login_btn);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // None of these local checks reached the backend.
        assertEquals(logins, backend.hits("/api/login"));

        type(login, R.id.lg_password, "wrong-pw");
        click(login, R.id.login_btn);
        // The server's own error text is shown as the toast. The screen stays open with its
        // progress dialog dismissed.
        assertTrue(idleUntil(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void socialButtonsShowOnlyWithTheirFlagsAndUmengReportsThemNotAvailable() {
        int logins = backend.hits("/api/login");
        LoginBaseActivity plain = loginFromMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        // With both flags off, the wx and qq buttons are hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.wx_login_btn).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.qq_login_btn).getVisibility());

        InitPayConfig.WX_LOGIN_INIT_FLAG = true;
        InitPayConfig.QQ_LOGIN_INIT_FLAG = true;
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing only com.tencent.mm lets the wx path find its app present, while the qq path
        // does not.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // A fresh LoginBaseActivity is built from the same intent so that the changed flags are
        // read when the screen is created.
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, plain.getIntent()).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.wx_login_btn).getVisibility());
        click(login, R.id.wx_login_btn);
        // Social login also requires consent first.
        assertEquals("请勾选隐私政策和用户协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.yszc_box)).setChecked(true);
        click(login, R.id.qq_login_btn);
        // No QQ package is installed, so the qq button stops at the install toast.
        assertEquals("请先安装QQ!", ShadowToast.getTextOfLatestToast());
        click(login, R.id.wx_login_btn);
        // WeChat is installed, so the Umeng stand-in is asked; it reports the platform not
        // available and the "logging in" prompt goes away with no login sent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(logins, backend.hits("/api/login"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void adRowComesFromGetadsenseAndItsWelfarePageLeadsToRegister() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginBaseActivity login = loginFromMine(main);
        // The ad row becomes visible only after getadsense has answered, so the test waits for it.
        assertTrue(idleUntil(() -> login.findViewById(R.id.login_ad_line).getVisibility() == View.VISIBLE));
        click(login, R.id.login_ad_view);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("welfare", page.getStringExtra("welfare"));
        // The welfare page's URL is built from the backend base.
        assertEquals(System.getProperty("api.base") + "/welfare.html", page.getStringExtra("url"));
        assertEquals(546, page.getIntExtra("requestCode", 0));
        // Delivering result 546 with data "back", as the web page's back button does, makes login
        // start RegisterBaseActivity.
        shadowOf(login).receiveResult(page, 546, new Intent().putExtra("data", "back"));
        assertEquals(RegisterBaseActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // With the getadsense reply code set to "66", the row must stay hidden. The finally block
        // restores the "0" reply for later tests.
        backend.setAdsenseReply("66", true);
        try {
            int asked = backend.hits("/api/config/getadsense");
            LoginBaseActivity other = loginFromMine(main);
            assertTrue(idleUntil(() -> backend.hits("/api/config/getadsense") > asked));
            // Seeing the hit is not enough on its own. The extra idle lets the reply be handled
            // before the row's visibility is read.
            idleFor(200);
            assertEquals(View.GONE, other.findViewById(R.id.login_ad_line).getVisibility());
        } finally {
            backend.setAdsenseReply("0", true);
        }
    }
}
