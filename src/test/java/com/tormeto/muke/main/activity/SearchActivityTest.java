/*
 * Tests the search screen against WithBackend data and the shared RecordRepository history. The
 * first test waits for the hot chips and opens a course from one. It searches a keyword and opens
 * a detail page from a single result. In a fresh SearchActivity it then checks that the result
 * became a history chip with the same extras, and that the confirm dialog clears both the chips
 * and the stored records. The second test checks that an empty keyword sends no request, that no
 * match shows the empty view, and that opening the same course result twice stores one record
 * under the course's own title. A SearchActivity reads the history at setup, which is why the
 * later checks build a new one.
 */
package com.tormeto.muke.main.activity;

import static com.tormeto.muke.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.tormeto.muke.*;
import com.tormeto.muke.comm.db.entity.*;
import com.tormeto.muke.course.view.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.util.*;
import app.ad.platform.*;
import stub.server.*;

/** Search: hot chips from the stand-in, keyword search, history chips and clearing them. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends WithBackend {
    /** RecordRepository keeps the first test's database for the whole run: start without history. */
    @Before
    public void clearHistory() {
        // Removes every record of type "hist", so each test counts only the history it creates
        // itself.
        RecordRepository.deleteByType("hist");
    }

    /** The row once laid out; a click on it is a tap. */
    static View row(RecyclerView list, int position) {
        // The lookup is polled because the holder at that position may not exist yet, and an
        // immediate lookup would return null.
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Typing the keyword and then tapping search mirrors a user, so the keyword is read from the
     * field at click time.
     */
    private static void search(SearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.search_content)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
    }

    @Test
    public void hotChipsSearchResultTapMakesAHistoryChipThatTheDialogClears() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.hot_list);
        RecyclerView results = activity.findViewById(R.id.search_result);
        // The hint is visible because clearHistory has just emptied the stored history.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hist_tip).getVisibility());

        // Hot chips: the lessons of the first video of category 2278; a tap opens its course.
        assertTrue(idleUntil(() -> hot.getAdapter().getItemCount() == 10));
        assertEquals("Guitar", ((TextView) row(hot, 0).findViewById(R.id.search_title)).getText().toString());
        row(hot, 0).performClick();
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        // A hot chip sends the videoId to CourseActivity, not to a detail page.
        assertEquals("472801", course.getStringExtra("videoId"));

        search(activity, "cooking");
        assertTrue(idleUntil(() -> results.getAdapter().getItemCount() == 2));
        assertEquals("Cooking for one", ((TextView) row(results, 1).findViewById(R.id.search_txt)).getText().toString());
        row(results, 1).performClick();
        // The intent is read without polling, so this start is expected to happen within the
        // click.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("472802", detail.getStringExtra("extId"));
        // The default of false means the assertion passes only if "single" is present and true.
        // The course result in the second test instead goes to CourseActivity.
        assertTrue(detail.getBooleanExtra("single", false));

        // Search opened again: the history chip, which opens the detail page with the stored fields.
        SearchActivity next = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = next.findViewById(R.id.hist_list);
        // The hint is hidden because the earlier result tap stored one history record.
        assertEquals(View.GONE, next.findViewById(R.id.hist_tip).getVisibility());
        row(history, 0).performClick();
        Intent again = shadowOf(next).getNextStartedActivity();
        assertEquals("472802", again.getStringExtra("extId"));
        assertEquals("cat2278-course472802", again.getStringExtra("fun_key"));

        next.findViewById(R.id.search_clean).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> history.getAdapter().getItemCount() == 0));
        // The database is checked as well as the list, so clearing must delete the records and not
        // just hide the chips.
        assertEquals(0, RecordRepository.queryByType("hist").size());
        assertEquals(View.VISIBLE, next.findViewById(R.id.hist_tip).getVisibility());
    }

    /** A course (not "single") result goes to the history under its own title and tags, once per title; its chip opens the part list. */
    @Test
    public void emptyKeywordToastsNoMatchShowsEmptyAndACourseIsRememberedOnceUnderItsOwnTitle() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.search_result);
        // Waits for the startup call to /api/video/ext, then takes the /api/video/list count as
        // the baseline for the empty-keyword check.
        idleUntil(() -> backend.hits("/api/video/ext") > 0);
        int searches = backend.hits("/api/video/list");
        search(activity, "");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // This gives a request time to go out, so an unchanged count means the empty keyword sent
        // none.
        idleFor(300);
        assertEquals(searches, backend.hits("/api/video/list"));
        search(activity, "no such course");
        assertTrue(idleUntil(() -> activity.findViewById(R.id.empty_container).getVisibility() == View.VISIBLE));
        // With no match, the result list is hidden while the empty view is shown.
        assertEquals(View.GONE, results.getVisibility());

        // The same search and tap run twice. A single record after the loop shows that a repeated
        // title is not stored again.
        for (int i = 0; i < 2; i++) {
            search(activity, "home cooking");
            assertTrue(idleUntil(() -> results.getAdapter().getItemCount() == 1));
            row(results, 0).performClick();
            assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
            Intent course = shadowOf(activity).getNextStartedActivity();
            assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
            assertEquals("461117", course.getStringExtra("videoId"));
        }
        List<Records> hist = RecordRepository.queryByType("hist");
        assertEquals(1, hist.size());
        // The stored title is the course's "Home cooking", not the typed "home cooking", and the
        // key joins the category and course ids.
        assertEquals("Home cooking", hist.get(0).getTitle());
        assertEquals("cat3484-course461117", hist.get(0).getCategoryId());

        // Its history chip opens the course's part list, as the result did.
        SearchActivity next = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The start is polled for here, as it is for the course results in the loop above.
        row(next.findViewById(R.id.hist_list), 0).performClick();
        assertTrue(idleUntil(() -> shadowOf(next).peekNextStartedActivity() != null));
        Intent course = shadowOf(next).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("461117", course.getStringExtra("videoId"));
    }
}
