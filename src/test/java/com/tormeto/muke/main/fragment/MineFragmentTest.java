/*
 * Robolectric tests of the Mine page of MainActivity, which the tests reach by moving the
 * ViewPager to item 2. They check the guest header and its login entry, and the name a user gets
 * back from the server after login. They also check that a profile reply landing after the
 * activity is destroyed does no harm. Each row either moves the pager to the records tab (item 1)
 * with the matching underline shown, or starts the named activity. mine and text look views up
 * inside the MineFragment's own view, and RecordFragmentTest.loginHaving sets up logged-in users
 * with bought products on the shared backend before the activity is built.
 */
package com.tormeto.muke.main.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.viewpager.widget.*;
import com.galrera.framework.pay.*;
import com.galrera.framework.ui.*;
import com.tormeto.muke.*;
import com.tormeto.muke.main.activity.*;
import com.tormeto.muke.member.view.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import app.ad.platform.*;
import lib.common.base.util.*;
import stub.server.*;

/** Mine tab: the user header and VIP state, and each entry opening what its word says. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends WithBackend {
    /** The Mine page's own view (the Records page also has a btn_edit). */
    private static View mine(MainActivity main, int id) {
        // Only the fragments the activity's manager holds are searched, so the id is resolved
        // inside the Mine page; an activity-wide findViewById could return the Records page's
        // btn_edit instead.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.requireView().findViewById(id);
            }
        }
        // Fails the test when no MineFragment is attached, rather than returning null to the
        // caller.
        throw new AssertionError("no Mine page");
    }

    private static String text(MainActivity main, int id) {
        View view = mine(main, id);
        // An entry is either a TextView itself or a container whose first child holds the label;
        // any other layout throws ClassCastException here.
        TextView label = view instanceof TextView ? (TextView) view : (TextView) ((ViewGroup) view).getChildAt(0);
        return label.getText().toString();
    }

    @Test
    public void guestSeesTheLoginPromptAndTheHeaderOpensLogin() {
        // setup() takes the activity through create, start, resume and visible, so the fragments'
        // views exist before the pager is moved.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        assertEquals("点击登录", text(main, R.id.tv_phone_number));
        assertEquals("普通用户", text(main, R.id.level_badge));
        assertEquals(View.GONE, mine(main, R.id.vip_layout).getVisibility());
        // As in a fresh process: no social login set up (an earlier test's start may have left it on), so no app-list question.
        InitPayConfig.WX_LOGIN_INIT_FLAG = InitPayConfig.QQ_LOGIN_INIT_FLAG = false;
        // With both login flags off, the click goes straight to LoginBaseActivity. Robolectric's
        // shadow records the startActivity call instead of launching it, and
        // getNextStartedActivity reads it back.
        mine(main, R.id.btn_edit).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginBaseActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void aUserBackFromLoginSeesTheirNameFromTheServer() {
        // Clears any name an earlier test's login left, so the wait below can only pass once the
        // server's reply has been applied.
        UserSession.setUserName("");
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // The result is delivered while the activity is paused and followed by resume, the order
        // it has when another activity returns to it.
        controller.pause();
        String token = backend.createUser("13800000077", "pw123456");
        // Request code 0x999 and result -1 (Activity.RESULT_OK) go with a resultKey extra carrying
        // the token the backend issued.
        main.onActivityResult(0x999, -1, new Intent().putExtra("resultKey", token));
        controller.resume();
        // The name starts with the phone number because createUser registers the phone as the
        // user's nickname, which user/get returns as userName.
        assertTrue(Screens.idleUntil(() -> text(main, R.id.tv_phone_number).startsWith("13800000077")));
    }

    @Test
    public void aProfileReplyAfterMainHasGoneIsDropped() {
        RecordFragmentTest.loginHaving(backend);
        // Every /api/user/get reply is held 2000 ms, so the activity is destroyed while its
        // profile request is still in flight.
        backend.setReplyDelay("/api/user/get", 2000);
        int asked = backend.hits("/api/user/get");
        try {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            // Waits until the request has reached the backend, so the delayed reply is known to be
            // pending after destroy.
            assertTrue(Screens.idleUntil(() -> backend.hits("/api/user/get") > asked));
            // Idles 2500 ms, past the 2000 ms delay, so the late reply is delivered; the test
            // passes if nothing throws when it arrives.
            Screens.idleFor(2500);
        } finally {
            // Cleared in finally so later tests sharing the backend are not slowed, even when an
            // assertion above failed.
            backend.setReplyDelay("/api/user/get", 0);
        }
    }

    @Test
    public void myCoursesRowLandsOnTheCourseTabOfAUserWithAPass() {
        // Product 201 gives the user a pass, which is what makes the records tab offer "my
        // courses".
        RecordFragmentTest.loginHaving(backend, 201);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // course_learn turns visible only after the user's functions have been loaded, so the test
        // waits for it before clicking.
        assertTrue(Screens.idleUntil(() -> main.findViewById(R.id.course_learn).getVisibility() == View.VISIBLE));
        mine(main, R.id.layout_favorites).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.coll_line).getVisibility());
        pager.setCurrentItem(2, false);
        // With a pass, the "my courses" row switches to item 1 and shows course_line, while
        // coll_line from the previous click is hidden again.
        mine(main, R.id.btn_all_orders).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.course_line).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.coll_line).getVisibility());
    }

    @Test
    public void vipUserSeesNameAndDaysAndEachEntryOpensWhatItSays() {
        // Set before the activity is built so the praise entry can pass this url on as its "url"
        // extra.
        AppConfig.getInstance().putString("html_url", "https://help.example/faq.html");
        // Product 101 makes the user a VIP. loginHaving numbers phones 1380000010 plus a counter,
        // which is why only that prefix is checked.
        RecordFragmentTest.loginHaving(backend, 101);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The records tab's functions reply: a VIP is offered no "my courses".
        assertTrue(Screens.idleUntil(() -> main.findViewById(R.id.course_learn).getVisibility() == View.GONE));
        assertTrue(text(main, R.id.tv_phone_number).startsWith("1380000010"));
        assertEquals("VIP会员", text(main, R.id.level_badge));
        assertEquals(View.VISIBLE, mine(main, R.id.vip_layout).getVisibility());
        // Only the shape of the text is checked, not the number of days.
        assertTrue(text(main, R.id.vipremain).matches("剩余\\d+天"));

        // A records row lands on its own tab (the line under it); a VIP is offered no "my courses",
        // so that row leaves the records tab where it was.
        Object[][] entries = {
                {R.id.btn_order_completed, "学习记录", R.id.lean_line}, {R.id.layout_favorites, "我的收藏", R.id.coll_line},
                {R.id.btn_all_orders, "我的课程", R.id.coll_line}, {R.id.layout_history, "观看历史", R.id.lean_line},
                {R.id.btn_order_pending, "购买课程", MemberActivity.class},
                {R.id.btn_member_center, "会员中心", MemberActivity.class},
                {R.id.btn_my_wallet, "赞赏", PraiseActivity.class},
                {R.id.btn_my_coupons, "意见反馈", FeedbackActivity.class},
                {R.id.btn_my_points, "声明", DeclareActivity.class},
                {R.id.btn_setting, "设置", SettingActivity.class}};
        // Each entry is {view id, expected label, target}: an Integer target is the underline that
        // must show on the records tab, a Class the activity that must be started.
        for (Object[] entry : entries) {
            int id = (Integer) entry[0];
            // Returns to the Mine page each round, because a records row leaves the pager on item
            // 1.
            pager.setCurrentItem(2, false);
            assertEquals(entry[1], text(main, id));
            mine(main, id).performClick();
            if (entry[2] instanceof Integer) {
                assertEquals(entry[1] + " opens the records tab", 1, pager.getCurrentItem());
                assertEquals(entry[1].toString(), View.VISIBLE, main.findViewById((Integer) entry[2]).getVisibility());
            } else {
                // getNextStartedActivity consumes the recorded intent, so each entry sees only the
                // start its own click caused.
                Intent next = shadowOf(main).getNextStartedActivity();
                assertEquals(entry[1].toString(), ((Class<?>) entry[2]).getName(), next.getComponent().getClassName());
                if (entry[2] == PraiseActivity.class) {
                    assertEquals("https://help.example/faq.html", next.getStringExtra("url"));
                }
            }
        }
    }
}
