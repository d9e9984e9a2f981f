/*
 * Drives SettingActivity under Robolectric with the login state and config values set in
 * UserSession and AppConfig before the activity is built, because the screen reads them when it is
 * set up. Results are read from the intents the activity starts, the latest toast, the session and
 * the files on disk. confirm() presses the positive button of the newest dialog and drains the
 * main looper, so what that button triggers has happened before the next assertion. The second
 * test rebuilds the activity after changing the token, so each screen sees the session state of
 * its own moment.
 */
package com.tormeto.muke.main.activity;

import static com.tormeto.muke.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.galrera.framework.ui.*;
import com.tormeto.muke.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import app.ad.platform.*;
import lib.common.base.util.*;
import stub.server.*;

/** Settings: version, filing, the "kg" switch, list pages, logout, remove account, rate/feedback, clear cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends WithBackend {
    /**
     * Always acts on the newest dialog, so it must be called right after the click that opens one.
     */
    private static void confirm() {
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedInUserSeesTheRowsOpensThePagesKeepsTheSwitchAndLogsOut() {
        // The filing text comes from this config key, so it is stored before the activity reads
        // it.
        AppConfig.getInstance().putString("app.filing.switch", "ICP 00000000-1A");
        // createUser returns a token the server accepts, which makes the session count as logged
        // in.
        UserSession.setLoginToken(backend.createUser("13800000003", "pw123456"));
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // "1.2.3" is the version name of the build under test.
        assertEquals("1.2.3", ((TextView) activity.findViewById(R.id.version_txt)).getText().toString());
        TextView filing = activity.findViewById(R.id.filing_txt);
        assertEquals("ICP 00000000-1A", filing.getText().toString());
        filing.performClick();
        assertEquals("https://beian.miit.gov.cn/", shadowOf(activity).getNextStartedActivity().getDataString());

        ((Switch) activity.findViewById(R.id.switch_kg)).performClick();
        // One click turns the switch on and stores "kg" as true.
        assertTrue(AppConfig.getInstance().getBoolean("kg", false));
        // Each pair of title and config key belongs to the row at the same index in rows.
        String[][] pages = {{"个人信息清单", "app.personal.info"}, {"SDK共享清单", "app.sdk.table"}};
        int[] rows = {R.id.ll_list_privacy, R.id.ll_list_sdk};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            // Both list rows open the same web page activity and differ only in their title and
            // configKey extras.
            assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("title"));
            assertEquals(pages[i][1], page.getStringExtra("configKey"));
        }

        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_out_container).getVisibility());
        activity.findViewById(R.id.login_out_container).performClick();
        confirm();
        assertFalse(UserSession.isLoggedIn());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // The activity finishes after the logout toast and not within the click, so the test waits
        // for it.
        assertTrue(idleUntil(activity::isFinishing));
    }

    @Test
    public void removingTheAccountLogsItOffAtTheBackendUnlessItRefuses() {
        UserSession.setLoginToken(backend.createUser("13800000004", "pw123456"));
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.remove_container).performClick();
        confirm();
        // The logoff request is asynchronous; the success toast is the sign it returned.
        assertTrue(idleUntil(() -> "已注销".equals(ShadowToast.getTextOfLatestToast())));
        // Exactly one logoff request reaches the server for one confirmed removal.
        assertEquals(1, backend.hits("/api/user/logoff"));
        assertFalse(UserSession.isLoggedIn());

        // A token the backend no longer knows is refused: the user stays logged in.
        UserSession.setLoginToken("expired-token");
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.remove_container).performClick();
        confirm();
        assertTrue(idleUntil(() -> "注销失败，请联系客服".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void guestHasNoAccountRowsRatesThroughTheDialogAndClearsTheCache() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A guest sees neither the logout row nor the remove-account row.
        assertEquals(View.GONE, activity.findViewById(R.id.login_out_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.remove_container).getVisibility());

        // Ads off: the rate row goes straight to feedback.
        activity.findViewById(R.id.comment_container).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Ads on ("0"): a dialog offers rating or feedback.
        AppConfig.getInstance().putString("app.ad.switch", "0");
        activity.findViewById(R.id.comment_container).performClick();
        // In the rate dialog the negative button is the one that leads to feedback.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // utilcodex keeps the application it first saw; in one process that is this one.
        com.blankj.utilcode.util.Utils.init(activity.getApplication());
        // A file in the image cache folder gives the clear action something to delete.
        java.io.File cached = new java.io.File(activity.getCacheDir(), "image_manager_disk_cache/entry.0");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        activity.findViewById(R.id.clear_cache_container).performClick();
        // The files are gone as soon as the click returns, before any toast.
        assertEquals(0, activity.getCacheDir().list().length);
        idleFor(500);
        // The success toast is delayed: none exists half a second after the click, and it shows up
        // only later.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(idleUntil(() -> "清理成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
