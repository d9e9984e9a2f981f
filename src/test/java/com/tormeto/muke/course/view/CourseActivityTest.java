/*
 * Builds CourseActivity from the extras drawingBasics supplies and checks the part list filled
 * from the backend's /api/video/ext reply. A tap on a row starts CourseDetailActivity, and the
 * tests read that intent from the activity's shadow to see which extras are passed through,
 * derived or left out. R.id.course_view is only found once lessons have arrived, which is why each
 * test first waits for it.
 */
package com.tormeto.muke.course.view;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeto.muke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The course part list (CourseActivity) as the Home tab's course cards open it. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest extends WithBackend {
    /** The extras FragmentModelHot passes for a course that is not "single". */
    private static Intent drawingBasics() {
        return new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("videoId", "461115")
                .putExtra("title", "Drawing basics")
                .putExtra("categoryImg", "https://cdn.example/group/3484.png")
                .putExtra("vipImg", "https://cdn.example/vip/461115.png")
                .putExtra("fun_key", "cat3484-course461115");
    }

    @Test
    public void listsTheLessonsAndATapOpensTheDetailWithTheCourseExtras() {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, drawingBasics()).setup().get();
        assertTrue(idleUntil(() -> activity.findViewById(R.id.course_view) != null));
        RecyclerView list = activity.findViewById(R.id.course_view);
        // The adapter holds four items while the count label reads three lessons, so the label is
        // not simply the item count.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("course_title: Drawing basics - lesson 1"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("course_price: 共:3节"));

        // Position 1 is lesson 2: its extId 46111502 is the videoId 461115 followed by 02, and the
        // course title is passed on as the tag.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("46111502", next.getStringExtra("extId"));
        assertEquals("Drawing basics - lesson 2", next.getStringExtra("title"));
        assertEquals("Drawing basics", next.getStringExtra("tag"));
        assertEquals("cat3484-course461115", next.getStringExtra("fun_key"));
        assertEquals("https://cdn.example/vip/461115.png", next.getStringExtra("vipImg"));
        // The default is true, so this passes only when single is actually sent as false.
        assertFalse(next.getBooleanExtra("single", true));
    }

    @Test
    public void theSkeletonStaysWhileNoLessonsHaveCome() {
        // Every /api/video/ext request answers 500 in this test; finally resets it because the
        // backend is shared across the class.
        backend.setHttpError("/api/video/ext", 500);
        try {
            CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, drawingBasics()).setup().get();
            assertTrue(idleUntil(() -> backend.hits("/api/video/ext") > 0));
            // 300 ms more lets the error reply be handled before checking that the list never
            // appeared and the screen did not close.
            idleFor(300);
            assertNull(activity.findViewById(R.id.course_view));
            assertFalse(activity.isFinishing());
        } finally {
            backend.setHttpError("/api/video/ext", 0);
        }
    }

    @Test
    public void aCourseWithoutVipPictureSendsNone() {
        // An empty vipImg rather than a missing one; the tapped lesson's intent must then carry no
        // vipImg extra at all.
        Intent intent = drawingBasics().putExtra("vipImg", "");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        assertTrue(idleUntil(() -> activity.findViewById(R.id.course_view) != null));
        RecyclerView list = activity.findViewById(R.id.course_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(shadowOf(activity).getNextStartedActivity().hasExtra("vipImg"));
    }
}
