/*
 * Checks with Robolectric that the edit button on MainActivity's third fragment opens the login
 * screen only once the app-list permissions are granted. With social login switched on, a declined
 * prompt starts nothing. After two stored refusals the prompt's positive button changes to the
 * settings label, and granting the permissions finally lets the login activity start. The static
 * login flag is global, so the test sets it and an @After hook turns it off again.
 */
package app.ad.platform;

import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.ui.LoginBaseActivity;
import com.tormeto.muke.R;
import com.tormeto.muke.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.common.base.util.AppConfig;

/** LoginUtil.startLogin opens the login screen only once the app-list permission check allows it. */
@RunWith(RobolectricTestRunner.class)
public class AppListPermissionUtilTest {

    @After
    public void socialLoginOff() {
        // Static flag shared by every test in the process; resetting it keeps later tests on the
        // default path.
        InitPayConfig.WX_LOGIN_INIT_FLAG = false;
    }

    @Test
    public void withSocialLoginOnAndNoClientTheLoginWaitsForThePermission() {
        // Must be on before MainActivity is built for the permission prompt to take part in login.
        InitPayConfig.WX_LOGIN_INIT_FLAG = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment index 2 is the one whose btn_edit starts login; a change in fragment order
        // breaks this lookup.
        View header = main.getSupportFragmentManager().getFragments().get(2).requireView().findViewById(R.id.btn_edit);

        header.performClick();
        AlertDialog ask = latestDialog();
        assertEquals("登录功能需要读取应用列表，用于微信/QQ三方登录，是否申请？", shadowOf(ask).getMessage().toString());
        // Declining the prompt, then idling, must leave no started activity.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(50);
        assertNull(shadowOf(main).getNextStartedActivity());

        // After two refusals the dialog sends the user to the settings page instead.
        AppConfig.getInstance().putInt("denied", 2);
        header.performClick();
        assertEquals("去开启", latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once the shadow application holds the permissions, the next click skips the prompt and
        // starts the login activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppListPermissionUtil.APP_LIST_PERMISSIONS);
        header.performClick();
        assertEquals(LoginBaseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
