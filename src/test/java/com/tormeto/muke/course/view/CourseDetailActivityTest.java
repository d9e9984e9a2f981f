/*
 * Exercises CourseDetailActivity against the backend on a phone-sized configuration, so layout
 * checks see a real screen height. Each test first sets up the user: logged out, a fresh account
 * from newUser, or one whose orders buy has marked paid. It then opens the screen through open,
 * which waits for the part list and, when the course is priced, for the price. Outcomes are read
 * from the VideoView, the buy label and RecordRepository, whose records are keyed by the title
 * extra, so each test uses its own title. payModeOn sets app.pay.switch to "0" before every test,
 * and two tests override it.
 */
package com.tormeto.muke.course.view;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.ui.LoginBaseActivity;
import com.tormeto.muke.R;
import com.tormeto.muke.course.bean.MessageEvent;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ad.platform.AppListPermissionUtil;
import app.ad.platform.RecordRepository;
import app.cache.CacheManager;
import app.ad.platform.UserSession;
import app.config.SwitchConfig;
import lib.common.base.util.AppConfig;
import okhttp3.Call;

/** The course detail: lessons, price, the unlock rule, playing, study records, collect and like; on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseDetailActivityTest extends WithBackend {
    /**
     * Counts the accounts newUser has made. It is static because the backend keeps its accounts
     * for the whole class, so no phone number repeats.
     */
    private static int users;

    /** Pay mode on, as the splash screen stores it from the stand-in's app.ad.switch. */
    @Before
    public void payModeOn() {
        AppConfig.getInstance().putString("app.pay.switch", "0");
    }

    /** The extras CourseActivity passes for lesson 1 of "Drawing basics"; title names the test's records. */
    private static Intent lesson(String title) {
        // free is absent, so open also waits for the price whenever SwitchConfig.isPaySwitchOff()
        // is true.
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("extId", "46111501").putExtra("title", title).putExtra("views", "100")
                .putExtra("img", "https://cdn.example/cover/46111501.jpg").putExtra("tag", "Drawing basics")
                .putExtra("categoryImg", "https://cdn.example/group/3484.png")
                .putExtra("fun_key", "cat3484-course461115").putExtra("single", false)
                .putExtra("vipImg", "https://cdn.example/vip/461115.png");
    }

    private static CourseDetailActivity open(Intent intent) {
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // The skeleton stands in for the screen until the lessons come; with pay mode on, so does the price.
        boolean priced = !intent.getBooleanExtra("free", false) && SwitchConfig.isPaySwitchOff();
        // free defaults to false when absent, so a free course skips the price wait.
        // list(activity) is null until the list replaces the skeleton, hence the null check before
        // the item count.
        assertTrue(idleUntil(() -> list(activity) != null && list(activity).getAdapter().getItemCount() > 0
                && (!priced || text(activity, R.id.course_price).length() > 0)));
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.course_detail_list);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int position) {
        // Scrolling and a 100 ms idle come first, because RecyclerView has no view holder for a
        // position that is not laid out, and the click would then fail on null.
        list(activity).scrollToPosition(position);
        idleFor(100);
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static VideoView player(Activity activity) {
        return activity.findViewById(R.id.dk_player);
    }

    private static boolean studied(String title) {
        // A study record is looked up by title under the kind "stu".
        return RecordRepository.exists(null, title, "stu");
    }

    /** A new user of the stand-in; returns the token. */
    private static String newUser() {
        // The first call registers 13900000001, the next 13900000002, and so on; the format pads
        // the counter to four digits.
        return backend.createUser("1390000" + String.format("%04d", ++users), "pw123456");
    }

    /** Places an order as the app does (order/add) and pays it: only a test may pay an order. */
    private static void buy(String token, int productId) throws Exception {
        ReqOrderBean order = new ReqOrderBean();
        // Builds the same order request the app sends; the order is then marked paid directly on
        // the backend.
        order.setAppId("YOUR_APP_ID");
        order.setToken(token);
        order.setPayType(2);
        order.setProductId(productId);
        AtomicBoolean answered = new AtomicBoolean();
        // Either callback ends the wait, so a failed request is not told apart here; what matters
        // is the order list read below.
        RequestGetOrderInfo.getData(order, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                answered.set(true);
            }

            @Override
            public void onResponse(String response, int id) {
                answered.set(true);
            }
        });
        assertTrue(idleUntil(answered::get));
        List<String> orders = backend.orderNumbers();
        // The newest order is taken to be the last one in orderNumbers, and markPaid must report
        // success.
        assertTrue(backend.markPaid(orders.get(orders.size() - 1)));
    }

    @Test
    public void showsTheLessonsTitleCountAndTheCoursePrice() {
        CourseDetailActivity activity = open(lesson("Detail shown"));
        assertEquals(3, list(activity).getAdapter().getItemCount());
        assertEquals("Detail shown", text(activity, R.id.course_title));
        assertEquals("共:3节", text(activity, R.id.course_num));
        // With pay mode on, the price shows both in the price field and in the unlock label.
        assertEquals("9.9", text(activity, R.id.course_price));
        assertEquals("￥9.9元解锁", text(activity, R.id.price));
        assertEquals("立即购买", text(activity, R.id.course_buy));
    }

    @Test
    public void loggedOutPlayOpensLoginAndLoggingInAsABuyerOfTheCourseUnlocksIt() throws Exception {
        String token = newUser();
        // The account buys the course before any login, so the unlock below has to come from
        // logging in, not from a purchase made on screen.
        buy(token, 9461115);
        // Granted earlier: the app-list permission LoginUtil asks for when a social login is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppListPermissionUtil.APP_LIST_PERMISSIONS);
        CourseDetailActivity activity = open(lesson("Logged out"));
        tap(activity, 0);
        // Playing while logged out starts LoginBaseActivity for a result with request code 2457,
        // and nothing plays.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2457, login.requestCode);
        assertFalse(player(activity).isPlaying());

        // The login result is delivered by hand with the token under resultKey; the screen then
        // rechecks, and its buy label turns to the unlocked text.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("resultKey", token));
        assertTrue(idleUntil(() -> "已开通".equals(text(activity, R.id.course_buy))));
        tap(activity, 0);
        assertEquals("https://cdn.example/media/461115011.mp4", player(activity).getUrl());
        assertTrue(player(activity).isPlaying());
    }

    @Test
    public void aLockedCourseShowsTheVipCardAndPlaysNothing() {
        // A logged-in account with no purchase: once the function list has been requested, the
        // first lesson stays locked.
        UserSession.setLoginToken(newUser());
        CourseDetailActivity activity = open(lesson("Locked"));
        assertTrue(idleUntil(() -> backend.hits("/api/user/func/getUserFunctionList") > 0));
        tap(activity, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vip_container).getVisibility());
        assertFalse(player(activity).isPlaying());
        // A refused play saves no study record and leaves the buy button enabled.
        assertFalse(studied("Locked"));
        assertTrue(activity.findViewById(R.id.course_buy).isEnabled());
    }

    @Test
    public void aFreeCoursePlaysWithoutPurchaseAndSavesAStudyRecord() {
        UserSession.setLoginToken(newUser());
        // The extras FragmentModelHot passes for its free chess course.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("extId", "171694").putExtra("free", true).putExtra("title", "Free chess")
                .putExtra("views", "2565").putExtra("img", "https://cdn.example/muke/56.jpg")
                .putExtra("tag", "Chess").putExtra("fun_key", "category_7-item_xqah_2").putExtra("single", true);
        // free is true, so open waits only for the list and not for a price.
        CourseDetailActivity activity = open(intent);
        assertEquals(4, list(activity).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.course_buy).getVisibility());
        tap(activity, 0);
        // The free course's first part plays from the URL the backend gives for extId 171694.
        assertEquals("https://cdn.example/media/17169401.mp4", player(activity).getUrl());
        assertTrue(player(activity).isPlaying());
        assertTrue(studied("Free chess"));
    }

    @Test
    public void aVipPlaysALessonAtTheSpeedSentOnTheBus() throws Exception {
        String token = newUser();
        // Buying product 101 makes the account a VIP, which refreshUserData fetches. The wait
        // ensures the flag is set before the screen opens.
        buy(token, 101);
        UserSession.setLoginToken(token);
        UserSession.refreshUserData();
        assertTrue(idleUntil(UserSession::isVipUser));
        // A controller is kept so the test can pause the activity later; the list wait is written
        // out because open returns only the activity.
        ActivityController<CourseDetailActivity> controller =
                Robolectric.buildActivity(CourseDetailActivity.class, lesson("Played by a VIP")).setup();
        CourseDetailActivity activity = controller.get();
        assertTrue(idleUntil(() -> list(activity) != null && list(activity).getAdapter().getItemCount() == 3));
        assertEquals("已开通", text(activity, R.id.course_buy));

        tap(activity, 1);
        VideoView player = player(activity);
        assertEquals("https://cdn.example/media/461115012.mp4", player.getUrl());
        assertTrue(player.isPlaying());
        // Playing a part moves its name into the title field, and after 100 ms the player's
        // overlay shows it too, in a view with no id.
        assertEquals("Drawing basics - lesson 1 - part 2", text(activity, R.id.course_title));
        idleFor(100);
        assertTrue(texts(player).contains("-: Drawing basics - lesson 1 - part 2"));
        assertTrue(studied("Played by a VIP"));

        // The speed is asserted right after post, so the event must reach the player on the
        // posting thread.
        EventBus.getDefault().post(new MessageEvent(1.5f));
        assertEquals(1.5f, player.getSpeed(), 0f);
        // Pausing the activity stops playback.
        controller.pause();
        assertFalse(player.isPlaying());
    }

    @Test
    public void aVipAndAPassWhoseEndDatePassedUnlockNothing() throws Exception {
        String token = newUser();
        buy(token, 101);
        buy(token, 9461115);
        // The end date is moved into the past only after both purchases have been marked paid.
        backend.setEndDate(token, "2020-01-01 00:00:00");
        UserSession.setLoginToken(token);
        UserSession.refreshUserData();
        // The wait ends once the refreshed profile has stored the new end date under expires_date,
        // so the VIP check that follows sees it.
        assertTrue(idleUntil(() -> "2020-01-01 00:00:00".equals(AppConfig.getInstance().getString("expires_date"))));
        assertFalse(UserSession.isVipUser());
        // The count is taken so the wait below ends on this screen's own function-list request.
        // 200 ms more lets its reply apply, after which the buy label must still read as
        // purchasable.
        int asked = backend.hits("/api/user/func/getUserFunctionList");
        CourseDetailActivity activity = open(lesson("Expired"));
        assertTrue(idleUntil(() -> backend.hits("/api/user/func/getUserFunctionList") > asked));
        idleFor(200);
        assertEquals("立即购买", text(activity, R.id.course_buy));
        tap(activity, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vip_container).getVisibility());
        assertFalse(player(activity).isPlaying());
    }

    @Test
    public void withPayModeOffEveryLessonPlaysWithoutPrice() {
        // Overrides payModeOn for this test only; the next @Before sets "0" again.
        AppConfig.getInstance().putString("app.pay.switch", "1");
        UserSession.setLoginToken(newUser());
        CourseDetailActivity activity = open(lesson("Pay mode off"));
        assertEquals(View.GONE, activity.findViewById(R.id.price_container).getVisibility());
        // Position 2 plays for an account with no purchase.
        tap(activity, 2);
        assertTrue(player(activity).isPlaying());
    }

    @Test
    public void aLessonInTheVideoCachePlaysFromItsFile() throws Exception {
        AppConfig.getInstance().putString("app.pay.switch", "1");
        UserSession.setLoginToken(newUser());
        // Creates an empty file where the cache proxy keeps this URL with its ?from=test query.
        // createNewFile must return true, so the file must not exist beforehand.
        File cached = CacheManager.getProxy(RuntimeEnvironment.getApplication())
                .getCacheFile("https://cdn.example/media/461115013.mp4?from=test");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        try {
            CourseDetailActivity activity = open(lesson("Cached"));
            tap(activity, 2);
            // The player is given the file's URI instead of the remote URL.
            assertEquals(Uri.fromFile(cached).toString(), player(activity).getUrl());
        } finally {
            // Removed whatever the outcome, so later tests do not find the file in the cache.
            cached.delete();
        }
    }

    /** The part list takes the room that is left, so the collect/like/buy row stays on a phone's screen. */
    @Test
    public void theBuyRowStaysOnScreenUnderACourseOfTenParts() {
        // A single course of ten parts, more than the list can show at this screen size.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("extId", "461119").putExtra("title", "Python in ten steps").putExtra("views", "870")
                .putExtra("tag", "Python in ten steps").putExtra("fun_key", "cat3484-course461119").putExtra("single", true);
        CourseDetailActivity activity = open(intent);
        assertEquals(10, list(activity).getAdapter().getItemCount());
        // 100 ms lets layout settle before the button's position is read.
        idleFor(100);
        View buy = activity.findViewById(R.id.course_buy);
        int[] at = new int[2];
        buy.getLocationOnScreen(at);
        assertTrue(buy.getHeight() > 0);
        // The button's bottom, its top y plus its height, must not pass the display height in
        // pixels.
        assertTrue("buy button bottom at " + (at[1] + buy.getHeight()),
                at[1] + buy.getHeight() <= activity.getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    public void collectAndLikeToggleTheirRecords() {
        CourseDetailActivity activity = open(lesson("Collected"));
        // Collect, like and buy share their row: each one can be seen and tapped.
        for (int id : new int[] {R.id.btn_collect, R.id.btn_liked, R.id.course_buy}) {
            // A zero width would mean the button was squeezed out of the shared row.
            assertTrue(activity.findViewById(id).getWidth() > 0);
        }
        activity.findViewById(R.id.btn_collect).performClick();
        activity.findViewById(R.id.btn_liked).performClick();
        // One tap each adds the collect and like records for this title and flips both labels.
        assertTrue(RecordRepository.exists(null, "Collected", "coll"));
        assertTrue(RecordRepository.exists(null, "Collected", "liked"));
        assertEquals("已收藏", text(activity, R.id.coll_txt));
        assertEquals("已点赞", text(activity, R.id.zan_txt));

        // A second screen with the same title reads the stored records and opens already
        // collected. Tapping both buttons again removes the records and restores both labels.
        CourseDetailActivity again = open(lesson("Collected"));
        assertEquals("已收藏", text(again, R.id.coll_txt));
        again.findViewById(R.id.btn_collect).performClick();
        again.findViewById(R.id.btn_liked).performClick();
        assertFalse(RecordRepository.exists(null, "Collected", "coll"));
        assertFalse(RecordRepository.exists(null, "Collected", "liked"));
        assertEquals("收藏", text(again, R.id.coll_txt));
        assertEquals("点赞", text(again, R.id.zan_txt));
    }
}
