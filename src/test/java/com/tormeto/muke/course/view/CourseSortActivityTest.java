/*
 * Drives the category screen end to end against the WithBackend data. It waits until the left list
 * and the ViewPager2 both hold seven entries, checks the page fragments by class name, then checks
 * that tapping a left row and swiping the pager keep the two in step. It then opens the
 * ItemFragment page, waits for its three group rows, opens a lesson from one group's nested grid
 * and checks the extras on the started detail intent. Last, it checks the search button. The
 * layout helper has to run on a list before any findViewHolderForAdapterPosition call, because
 * holders exist only for laid-out positions.
 */
package com.tormeto.muke.course.view;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tormeto.muke.R;
import com.tormeto.muke.course.fragment.ItemFragment;
import com.tormeto.muke.main.activity.SearchActivity;
import com.tormeto.muke.main.fragment.item.FragmentModelFour;
import com.tormeto.muke.main.fragment.item.FragmentModelHot;
import com.tormeto.muke.main.fragment.item.FragmentModelThree;
import com.tormeto.muke.main.fragment.item.FragmentModelTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/** Category browser: categories on the left, a page per category on the right, ItemFragment's grouped grid. */
@RunWith(RobolectricTestRunner.class)
public class CourseSortActivityTest extends WithBackend {
    @Test
    public void everyCategoryHasItsPageAndTheGroupedGridOpensALesson() {
        // Opened by Home's sort button, with no extras.
        CourseSortActivity sort = Robolectric.buildActivity(CourseSortActivity.class, new Intent()).setup().get();
        RecyclerView left = sort.findViewById(R.id.sort_list);
        ViewPager2 pager = sort.findViewById(R.id.viewPager);
        // Both conditions are polled together because either adapter may still be empty right
        // after setup.
        assertTrue(idleUntil(() -> left.getAdapter().getItemCount() == 7 && pager.getAdapter() != null));
        assertEquals(7, pager.getAdapter().getItemCount());
        // These are the expected page classes. FragmentModelFour is listed three times, so the
        // loop below removes one matching name per entry instead of only testing membership. If
        // only two FragmentModelFour pages existed, the third remove would return false and the
        // message would print the names left over.
        Class<?>[] pages = {FragmentModelHot.class, FragmentModelTwo.class, FragmentModelFour.class,
                FragmentModelFour.class, FragmentModelThree.class, ItemFragment.class, FragmentModelFour.class};
        List<String> types = new ArrayList<>();
        for (Fragment f : sort.getSupportFragmentManager().getFragments()) {
            types.add(f.getClass().getSimpleName());
        }
        // The match is by simple name and ignores order. Fragments beyond these seven are
        // tolerated, since only the expected names are removed.
        for (Class<?> type : pages) {
            assertTrue(types.toString(), types.remove(type.getSimpleName()));
        }

        // A tap on 2271 shows its page; swiping back to 2273 moves the highlight with it.
        layout(left);
        left.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(5, pager.getCurrentItem());
        // Passing false makes the page change at once, so no scroll animation has to finish before
        // the highlight is read.
        pager.setCurrentItem(2, false);
        // The list is laid out again so the rows reflect the new current page before their colours
        // are read.
        layout(left);
        // The current row uses the red colour and the others the grey one. Position 5 was current
        // before the swipe, so the next line also checks that its highlight was removed.
        assertEquals(Color.parseColor("#FC2626"), titleColour(left, 2));
        assertEquals(Color.parseColor("#333333"), titleColour(left, 5));

        // 2271: one row per sub-category (each with its lessons), in arrival order.
        Fragment series = sort.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ItemFragment).findFirst().get();
        RecyclerView groups = series.getView().findViewById(R.id.item_list);
        assertTrue(idleUntil(() -> groups.getAdapter().getItemCount() == 3));
        layout(groups);
        List<String> names = new ArrayList<>();
        // Only presence is asserted, not order. The index of the Python group is kept so its grid
        // can be found wherever that group lands.
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) groups.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.category_name)).getText().toString());
        }
        int python = names.indexOf("Series one: Python");
        assertTrue(names.toString(), python >= 0 && names.contains("Series two: Excel") && names.contains("Series three: Photography"));
        // Each group row holds its own nested RecyclerView of lessons, which needs its own layout
        // before position 1 can be clicked.
        RecyclerView grid = groups.findViewHolderForAdapterPosition(python).itemView.findViewById(R.id.course_list);
        assertEquals(8, grid.getAdapter().getItemCount());
        layout(grid);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity removes the intent from the queue, so the search-button check
        // later sees only the intent started after it.
        Intent detail = shadowOf(sort).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("47100102", detail.getStringExtra("extId"));
        assertEquals("cat2271-course471001", detail.getStringExtra("fun_key"));
        assertEquals("https://cdn.example/group/2271.png", detail.getStringExtra("categoryImg"));
        // The default of true means the assertion passes only if the extra is present and false.
        assertFalse(detail.getBooleanExtra("single", true));

        sort.findViewById(R.id.search_btn).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(sort).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The row must already be laid out, or findViewHolderForAdapterPosition returns null and the
     * cast throws.
     */
    private static int titleColour(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getCurrentTextColor();
    }

    /**
     * Measures the list at exactly 720 wide and at most 4000 tall, then lays it out at the
     * measured height, so the positions used here get view holders.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
    }
}
