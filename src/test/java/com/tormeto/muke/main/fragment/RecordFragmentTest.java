/*
 * Robolectric tests of the records tab, item 1 of MainActivity's ViewPager. The tab shows study
 * ("stu") and collection ("coll") rows from the local RecordRepository, plus a "my courses" list
 * built from the logged-in user's functions on the test backend. clearRecords empties both types
 * before each test and record inserts rows directly. loginHaving creates a user, orders each
 * product through RequestGetOrderInfo, pays it with the backend's markPaid and refreshes
 * UserSession. Tests then build the activity, open the tab and wait with idleUntil for the
 * asynchronous list loads before clicking rows and the edit, select and delete controls.
 */
package com.tormeto.muke.main.fragment;

import static com.tormeto.muke.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import androidx.viewpager.widget.*;
import com.galrera.framework.bean.req.*;
import com.galrera.framework.request.*;
import com.tormeto.muke.*;
import com.tormeto.muke.comm.db.entity.*;
import com.tormeto.muke.course.view.*;
import com.tormeto.muke.main.activity.*;
import com.zhy.http.okhttp.callback.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import java.util.*;
import app.ad.platform.*;
import okhttp3.*;
import stub.server.*;

/** Records tab: study records and collections from the local DB, and "my courses" from the user's functions. */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest extends WithBackend {
    /**
     * Counter appended to the phone prefix so every loginHaving call in the run makes a new
     * account; it is static and never reset.
     */
    private static int users;

    /** RecordRepository keeps the first test's database for the whole run: start with no records. */
    @Before
    public void clearRecords() {
        // Only the two types the tab shows are cleared; rows of any other type would remain.
        RecordRepository.deleteByType("stu");
        RecordRepository.deleteByType("coll");
    }

    private static void record(String type, String videoId, String title) {
        Records r = new Records();
        r.setModfiy(new Date());
        r.setTitle(title);
        r.setVideoId(videoId);
        r.setVideoType("课程");
        // currentType decides which list the row belongs to: "stu" for study records, "coll" for
        // collections.
        r.setCurrentType(type);
        RecordRepository.insert(r);
    }

    /** Logs a new user in, having bought the given products (paid by the test's own markPaid). */
    static void loginHaving(BackendStub backend, int... productIds) {
        // Phones run 13800000100, 13800000101 and so on, and createUser returns a fresh token for
        // the new phone user.
        String token = backend.createUser("1380000010" + users++, "pw123456");
        // The token is set first so the order request below is made on behalf of this user.
        UserSession.setLoginToken(token);
        for (int productId : productIds) {
            ReqOrderBean order = new ReqOrderBean();
            order.setAppId("YOUR_APP_ID");
            order.setToken(token);
            order.setProductId(productId);
            // Counting orders before the call lets the new order be found by position, since
            // orderNumbers lists the oldest first.
            int before = backend.orderNumbers().size();
            try {
                // The callbacks are empty: the test learns that the order was placed by watching
                // the backend's order list, not from the reply.
                RequestGetOrderInfo.getData(order, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            assertTrue(idleUntil(() -> backend.orderNumbers().size() > before));
            // markPaid grants the product to the order's user; it returns false if the order was
            // already paid or its user is gone.
            assertTrue(backend.markPaid(backend.orderNumbers().get(before)));
        }
        // Reloads the profile so name and VIP state reflect the payments; the wait below ends once
        // a non-empty name has arrived.
        UserSession.refreshUserData();
        assertTrue(idleUntil(() -> !UserSession.getUserName().isEmpty()));
    }

    private static MainActivity openRecordsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView binds rows asynchronously and only for laid-out positions, so this waits
        // until the holder exists.
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.record_title)).getText().toString();
    }

    private static void confirmDelete(MainActivity main) {
        main.findViewById(R.id.btn_delete).performClick();
        // The positive button of the latest dialog confirms the delete, and idling the main looper
        // runs the work it queued before the assertions.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void studyRecordsAreEditedSelectedAndDeletedAndCollectionsOpenTheirCourse() {
        record("stu", "461113", "Guitar for beginners");
        record("stu", "461115", "Drawing basics");
        record("coll", "472802", "Cooking for one");
        MainActivity main = openRecordsTab();
        RecyclerView list = main.findViewById(R.id.record_list);
        // A guest has no "my courses": the tab is hidden and the study records show.
        assertEquals(View.GONE, main.findViewById(R.id.course_learn).getVisibility());
        // Only the two "stu" rows show here; the "coll" row belongs to the collection list.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, main.findViewById(R.id.select_container).getVisibility());

        TextView edit = main.findViewById(R.id.btn_edit);
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.select_container).getVisibility());
        // The title at position 1 is taken before position 0 is deleted, so the surviving row can
        // be checked without relying on list order.
        String kept = title(list, 1);
        row(list, 0).findViewById(R.id.select).performClick();
        confirmDelete(main);
        assertEquals(1, RecordRepository.queryByType("stu").size());
        assertEquals(kept, RecordRepository.queryByType("stu").get(0).getTitle());
        // A finished delete ends edit mode, so the button reads 编辑 again instead of 取消.
        assertEquals("编辑", edit.getText().toString());

        edit.performClick();
        TextView selectAll = main.findViewById(R.id.select_all);
        selectAll.performClick();
        assertEquals("取消全选", selectAll.getText().toString());
        confirmDelete(main);
        assertEquals(0, RecordRepository.queryByType("stu").size());
        // With both study rows gone, the empty view shows and the edit button hides, as nothing is
        // left to edit.
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_container).getVisibility());
        assertEquals(View.GONE, edit.getVisibility());

        main.findViewById(R.id.record_collect).performClick();
        assertEquals("Cooking for one", title(list, 0));
        row(list, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A collection row opens the course detail, passing its videoId as the extId extra.
        assertEquals("472802", detail.getStringExtra("extId"));
    }

    /** Every video whose first or second tag part is a function's product code, once, in server order. */
    @Test
    public void myCoursesHoldEachVideoTaggedWithAFunctionsCodeOnce() {
        // 201 is the pass to cat3484's eight courses, 9461113 the first of them again.
        loginHaving(backend, 201, 9461113, 9472201);
        MainActivity main = openRecordsTab();
        RecyclerView list = main.findViewById(R.id.record_list);
        // Nine rows: the pass's eight courses plus video 472201 from product 9472201. Product
        // 9461113 names a course already in the pass and adds no second row.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 9));
        assertEquals(View.VISIBLE, main.findViewById(R.id.course_learn).getVisibility());
        assertEquals("Guitar for beginners", title(list, 0));
        // 共:5节课 is the lesson count shown for the first course.
        assertEquals("共:5节课", ((TextView) row(list, 0).findViewById(R.id.record_num)).getText().toString());
        assertEquals("Drawing basics", title(list, 1));
        // Position 8 is off screen, so no view holder exists for it until the list is scrolled
        // there.
        list.scrollToPosition(8);
        assertEquals("Logo design", title(list, 8));
        row(list, 8).performClick();
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        // The last row is the separately bought course, opened in CourseActivity by its videoId
        // 472201.
        assertEquals("472201", course.getStringExtra("videoId"));
    }

    /** A guest who logs in while the app runs is offered "my courses"; its reply leaves the study tab's rows. */
    @Test
    public void aLoginWhileTheAppRunsOffersMyCoursesAndKeepsTheStudyTab() {
        record("stu", "461115", "Drawing basics");
        MainActivity main = openRecordsTab();
        ViewPager pager = main.findViewById(R.id.viewPager);
        RecyclerView list = main.findViewById(R.id.record_list);
        assertEquals(View.GONE, main.findViewById(R.id.course_learn).getVisibility());

        // The user logs in after the activity exists; the test then switches to the Mine tab and
        // back before waiting for the course tab.
        loginHaving(backend, 201);
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(1, false);
        assertTrue(idleUntil(() -> main.findViewById(R.id.course_learn).getVisibility() == View.VISIBLE));
        // The course tab appears, but the list still holds the one study row, and clicking it
        // opens that record's detail.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("461115", detail.getStringExtra("extId"));
    }

    /** The course tab the fragment starts on is hidden for them: the study tab shows their records instead. */
    @Test
    public void myCoursesAreHiddenForAVipOrAUserWithoutFunctionsWhoSeeTheirStudyRecords() {
        record("stu", "461115", "Drawing basics");
        // 101 makes a VIP, checked just below; 9461113 adds a function as well, yet the course tab
        // must stay hidden.
        loginHaving(backend, 101, 9461113);
        assertTrue(UserSession.isVipUser());
        assertStudyTabShown(openRecordsTab());

        // A user with no products has no functions, so the course tab is hidden for them too.
        loginHaving(backend);
        assertStudyTabShown(openRecordsTab());
    }

    /** A course list that can't be had hides the course tab as well. */
    @Test
    public void myCoursesAreHiddenWhenTheirVideoListFails() {
        record("stu", "461115", "Drawing basics");
        loginHaving(backend, 201);
        // video/list answers HTTP 500 during this test and is cleared in finally, so the error
        // cannot carry over into the next test.
        backend.setHttpError("/api/video/list", 500);
        try {
            assertStudyTabShown(openRecordsTab());
        } finally {
            backend.setHttpError("/api/video/list", 0);
        }
    }

    private static void assertStudyTabShown(MainActivity main) {
        // Waits for course_learn to hide, then expects the study underline, a visible list, and
        // the study record as its first row.
        assertTrue(idleUntil(() -> main.findViewById(R.id.course_learn).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lean_line).getVisibility());
        RecyclerView list = main.findViewById(R.id.record_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Drawing basics", title(list, 0));
    }
}
