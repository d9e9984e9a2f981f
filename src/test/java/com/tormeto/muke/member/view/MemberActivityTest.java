/*
 * Drives the member centre activity under Robolectric against the test backend that WithBackend
 * provides. open loads the pay config, waits for both pay flags and builds the activity with the
 * caller's extras. page finds a hosted fragment's view by class. The fragment and course tests use
 * both helpers. The tests check the header for a logged-in non-VIP user and for a logged-out user,
 * and which of the two pages the "vip" extra selects.
 */
package com.tormeto.muke.member.view;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.ui.LoginBaseActivity;
import com.tormeto.muke.App;
import com.tormeto.muke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.platform.UserSession;

/** The member centre's header (user, VIP state, login) and its two pages. */
@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest extends WithBackend {
    /** Loads the pay config as the splash does, then opens the member centre as its callers do. */
    public static MemberActivity open(Intent extras) {
        App.initPayConfig();
        // Blocks until both the Alipay and WeChat init flags are set; if idleUntil gives up and
        // returns false, the test fails here rather than in a later check.
        assertTrue(idleUntil(() -> InitPayConfig.ALI_INIT_FLAG && InitPayConfig.WX_INIT_FLAG));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class).putExtras(extras);
        // setup() runs create, start, post-create and resume, so the returned activity already has
        // its fragments attached.
        return Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
    }

    /** The view of the member centre's page of the given class. */
    public static View page(MemberActivity member, Class<?> fragment) {
        // isInstance also matches subclasses, so the first matching fragment in the manager's
        // order wins.
        for (Fragment f : member.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.requireView();
            }
        }
        // With no fragment of that class this fails with the class name instead of returning null.
        throw new AssertionError(fragment.getName());
    }

    @Test
    public void headerShowsTheUserAsNotVipAndVipOpensTheMemberPage() {
        // The token is set before open, so the header loads this user.
        UserSession.setLoginToken(backend.createUser("13800000001", "pw123456"));
        MemberActivity member = open(new Intent().putExtra("vip", true));
        TextView name = member.findViewById(R.id.user_name);
        // The name arrives after a backend call, so the test waits until it is non-empty before
        // comparing.
        assertTrue(idleUntil(() -> name.getText().length() > 0));
        assertEquals("13800000001", name.getText().toString());
        assertEquals("您还不是会员，无法使用高级功能", ((TextView) member.findViewById(R.id.user_tip)).getText().toString());
        ViewPager pager = member.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // With the "vip" extra the pager starts on the second of its two pages; tapping the type
        // container moves it to page 0.
        assertEquals(1, pager.getCurrentItem());
        member.findViewById(R.id.type_container).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void loggedOutHeaderTapStartsLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.android.permission.GET_INSTALLED_APPS");
        MemberActivity member = open(new Intent());
        assertEquals("未登陆", ((TextView) member.findViewById(R.id.user_name)).getText().toString());
        // Without the extra the pager stays on page 0.
        assertEquals(0, ((ViewPager) member.findViewById(R.id.viewPager)).getCurrentItem());
        member.findViewById(R.id.login_container).performClick();
        // The login activity is started asynchronously, so the test polls for it; peek leaves it
        // queued for getNextStartedActivity below.
        assertTrue(idleUntil(() -> shadowOf(member).peekNextStartedActivity() != null));
        Intent login = shadowOf(member).getNextStartedActivity();
        assertEquals(LoginBaseActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2457, login.getIntExtra("requestCode", 0));
    }
}
