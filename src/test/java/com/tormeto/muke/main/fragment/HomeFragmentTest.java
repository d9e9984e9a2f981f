/*
 * Tests the Home tab of MainActivity against its own BackendStub, started once per class from an
 * edited copy of StubData's JSON. The copy moves the boutique category away from id 2270 and
 * strips one course's lessons, so the tests show that the app takes the boutique id from the data
 * and that an empty lesson list is handled. startApp accepts privacy on the splash screen and
 * builds MainActivity from the intent the splash starts, then waits for tabs. page() finds Home's
 * child pages, and count, holder, textAt and clickItem read and tap their RecyclerViews. next()
 * pops the next activity intent started from main, so every tap is followed by exactly one next()
 * in order.
 */
package com.tormeto.muke.main.fragment;

import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tormeto.muke.R;
import com.tormeto.muke.Screens;
import com.tormeto.muke.course.view.CourseActivity;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.tormeto.muke.course.view.CourseSortActivity;
import com.tormeto.muke.main.activity.MainActivity;
import com.tormeto.muke.main.activity.SearchActivity;
import com.tormeto.muke.main.activity.SplashActivity;
import com.tormeto.muke.main.fragment.item.FragmentModelFour;
import com.tormeto.muke.main.fragment.item.FragmentModelHot;
import com.tormeto.muke.main.fragment.item.FragmentModelOne;
import com.tormeto.muke.main.fragment.item.FragmentModelThree;
import com.tormeto.muke.main.fragment.item.FragmentModelTwo;
import com.tormeto.muke.member.view.MemberActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import stub.server.BackendStub;

/** Home tab: category tabs from the stand-in, their pages, the routing of taps, the member banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Shared by all tests of the class, so each test that changes an error or a delay resets it in
     * a finally block.
     */
    private static BackendStub backend;
    /**
     * Parsed from the edited data, so the expected tab titles match what the stub serves.
     */
    private static JsonArray categories;
    /**
     * Set by startApp or by the test itself before page() or next() is used.
     */
    private MainActivity main;

    /** The stand-in's data with the boutique category under another id than the app's default 2270, and a course without lessons. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // The JSON is read by reflection from the private static field of StubData.
        Field json = Class.forName("stub.server.StubData").getDeclaredField("JSON");
        json.setAccessible(true);
        Path data = Files.createTempFile("stubdata", ".json");
        // Every "2270" in the text becomes "2279". The course whose upVote is "200" has its
        // lessons set from 4 to 0.
        Files.writeString(data, ((String) json.get(null)).replace("2270", "2279")
                .replace("\"upVote\": \"200\", \"lessons\": 4", "\"upVote\": \"200\", \"lessons\": 0"));
        categories = JsonParser.parseString(Files.readString(data)).getAsJsonObject().getAsJsonArray("categories");
        // The property is set only around the constructor and the file is deleted right after, so
        // the stub has to load its data while it is being constructed.
        System.setProperty("stub.data", data.toString());
        backend = new BackendStub();
        System.clearProperty("stub.data");
        Files.delete(data);
        // The base address that start returns goes into api.base, where the app reads its server
        // address.
        System.setProperty("api.base", backend.start(0));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("api.base");
    }

    @Test
    public void homeShowsTheCategoriesAsTabsEachPageItsCoursesAndItsButtonsOpenTheirScreens() {
        startApp("0");
        SlidingTabLayout tabs = main.findViewById(R.id.slid_bar);
        // Seven tabs whose titles are, in order, the first seven categories of the data.
        assertEquals(7, tabs.getTabCount());
        for (int i = 0; i < 7; i++) {
            String name = categories.get(i).getAsJsonObject().get("categoryName").getAsString();
            assertEquals(name, tabs.getTitleView(i).getText().toString());
        }
        // All five pages load on their own, so the test waits until every list has its expected
        // size at once.
        assertTrue(idleUntil(() -> count(page(FragmentModelHot.class), R.id.hot_list) == 8
                && count(page(FragmentModelTwo.class), R.id.two_list) == 4
                && count(page(FragmentModelThree.class), R.id.item_list) == 6
                && count(page(FragmentModelOne.class), R.id.item_list) == 4
                && count(page(FragmentModelFour.class), R.id.four_list) > 0));
        // Three gets 2275's courses; One the strip of 2271, its lessons, and the boutique category's
        // lessons (the category left out of the tabs).
        assertEquals("Excel formulas", ((TextView) page(FragmentModelThree.class).getView().findViewById(R.id.title)).getText().toString());
        // The strip holds 3 entries from category 2271.
        assertEquals(3, count(page(FragmentModelOne.class), R.id.category_list));
        assertTrue(idleUntil(() -> count(page(FragmentModelOne.class), R.id.index_list) == 4));
        // The first lesson belongs to the boutique category found under 2279, so the app did not
        // rely on its default id.
        assertEquals("Boutique: Piano - lesson 1", textAt(page(FragmentModelOne.class), R.id.index_list, 0, R.id.course_title));

        // The title of tab 1 stays readable: its text colour differs from the tab bar's background
        // colour.
        assertNotEquals(tabs.getTitleView(1).getCurrentTextColor(), ((ColorDrawable) tabs.getBackground()).getColor());
        assertEquals("[-: 搜索]", Screens.texts(main.findViewById(R.id.search_btn)).toString());
        assertEquals("[t: 分类]", Screens.texts(main.findViewById(R.id.btn_sort)).toString());
        main.findViewById(R.id.search_btn).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.btn_sort).performClick();
        assertEquals(CourseSortActivity.class.getName(), next().getComponent().getClassName());
        View banner = page(FragmentModelHot.class).getView().findViewById(R.id.image);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        Intent member = next();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        // The member banner passes vip=true to MemberActivity.
        assertTrue(member.getBooleanExtra("vip", false));
    }

    @Test
    public void aSingleCourseOpensItsDetailOthersTheirCourseListAndTheFreeTilesAFreeDetail() {
        startApp("0");
        Fragment hot = page(FragmentModelHot.class);
        assertTrue(idleUntil(() -> count(hot, R.id.hot_list) == 8));

        clickItem(hot, R.id.hot_list, 0); // 461113, keywords "single"
        Intent single = next();
        assertEquals(CourseDetailActivity.class.getName(), single.getComponent().getClassName());
        assertEquals("461113", single.getStringExtra("extId"));
        assertTrue(single.getBooleanExtra("single", false));
        assertFalse(single.getBooleanExtra("free", false));
        // fun_key joins the category id and the course id: category 3484 and course 461113 give
        // "cat3484-course461113".
        assertEquals("cat3484-course461113", single.getStringExtra("fun_key"));
        assertEquals("https://cdn.example/group/3484.png", single.getStringExtra("categoryImg"));

        clickItem(hot, R.id.hot_list, 1); // 461115, keywords = its VIP image
        Intent list = next();
        assertEquals(CourseActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("461115", list.getStringExtra("videoId"));
        assertEquals("https://cdn.example/vip/461115.png", list.getStringExtra("vipImg"));

        String[] freeIds = {"171694", "171696"};
        int[] tiles = {R.id.xq_container, R.id.wzq_container};
        for (int i = 0; i < tiles.length; i++) {
            hot.getView().findViewById(tiles[i]).performClick();
            Intent free = next();
            assertEquals(CourseDetailActivity.class.getName(), free.getComponent().getClassName());
            assertEquals(freeIds[i], free.getStringExtra("extId"));
            // Both free tiles set free and single together, unlike the first hot item, which sets
            // single only.
            assertTrue(free.getBooleanExtra("free", false) && free.getBooleanExtra("single", false));
        }

        Fragment two = page(FragmentModelTwo.class); // 2272: 472201 list, 472202 single
        assertTrue(idleUntil(() -> count(two, R.id.two_list) == 4));
        clickItem(two, R.id.two_list, 0);
        assertEquals(CourseActivity.class.getName(), next().getComponent().getClassName());
        clickItem(two, R.id.two_list, 1);
        assertEquals("472202", next().getStringExtra("extId"));

        // Three: picking a course without lessons empties the lesson list.
        Fragment three = page(FragmentModelThree.class);
        assertTrue(idleUntil(() -> count(three, R.id.item_list) == 6));
        clickItem(three, R.id.category_list, 2);
        // Index 2 of the strip is the course whose lessons were set to 0, so the lesson list
        // empties.
        assertTrue(idleUntil(() -> count(three, R.id.item_list) == 0));

        // One: picking the second series shows its lessons; "more" opens that series' course list.
        Fragment one = page(FragmentModelOne.class);
        assertTrue(idleUntil(() -> count(one, R.id.item_list) == 4));
        clickItem(one, R.id.category_list, 1);
        assertTrue(idleUntil(() -> textAt(one, R.id.item_list, 0, R.id.course_title).startsWith("Series two: Excel")));
        one.getView().findViewById(R.id.more_button).performClick();
        Intent more = next();
        assertEquals(CourseActivity.class.getName(), more.getComponent().getClassName());
        // "More" passes the id of the selected second series, 471002.
        assertEquals("471002", more.getStringExtra("videoId"));
    }

    @Test
    public void aFailedCategoryFetchLeavesHomeWithoutTabs() {
        // A 500 on the category list; the finally block resets it to 0 so later tests on the
        // shared stub get normal replies.
        backend.setHttpError("/api/category/list", 500);
        int asked = backend.hits("/api/category/list");
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screens.idleFor(1000);
            assertEquals(0, ((SlidingTabLayout) main.findViewById(R.id.slid_bar)).getTabCount());
            // The growing hit count shows the request was made, so the empty tab bar comes from
            // the failure and not from a missing request.
            assertTrue(backend.hits("/api/category/list") > asked);
        } finally {
            backend.setHttpError("/api/category/list", 0);
        }
    }

    /** A category reply that arrives after main has gone is dropped. */
    @Test
    public void aCategoryReplyAfterMainHasGoneIsDropped() {
        // The 2000 ms delay lets the activity be destroyed before the reply arrives; the test
        // passes if idling through the late reply throws nothing.
        backend.setReplyDelay("/api/category/list", 2000);
        int asked = backend.hits("/api/category/list");
        try {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            assertTrue(idleUntil(() -> backend.hits("/api/category/list") > asked));
            // 2500 ms is longer than the 2000 ms delay, so the reply is delivered within this
            // idle.
            Screens.idleFor(2500);
        } finally {
            backend.setReplyDelay("/api/category/list", 0);
        }
    }

    @Test
    public void withPaidModeOffNoPageShowsTheMemberBanner() {
        // payType "1" turns paid mode off, and the pages hide their member banners.
        startApp("1");
        assertTrue(idleUntil(() -> count(page(FragmentModelFour.class), R.id.four_list) > 0));
        Class<?>[] pages = {FragmentModelHot.class, FragmentModelOne.class, FragmentModelThree.class, FragmentModelFour.class};
        for (Class<?> type : pages) {
            assertEquals(type.getSimpleName(), View.GONE, page(type).getView().findViewById(R.id.image).getVisibility());
        }
        // Page Two keeps its banner under R.id.img, not R.id.image.
        assertEquals(View.GONE, page(FragmentModelTwo.class).getView().findViewById(R.id.img).getVisibility());
    }

    /** Splash (privacy accepted, the stand-in's config with this payType) → MainActivity, Home tabs loaded. */
    private void startApp(String payType) {
        backend.setAdConfig("1", "csjad", payType);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The positive button accepts the privacy dialog, after which the splash starts
        // MainActivity.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        // MainActivity is built from the splash's own intent, so any extras the splash sets reach
        // it.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        SlidingTabLayout tabs = main.findViewById(R.id.slid_bar);
        assertTrue(idleUntil(() -> tabs.getTabCount() > 0));
    }

    private Fragment page(Class<?> type) {
        // "android:switcher:<pager id>:0" is the tag FragmentPagerAdapter gives the pager's first
        // page; this assumes Home is at position 0 and reads its child fragments.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static int count(Fragment page, int listId) {
        RecyclerView list = page.getView().findViewById(listId);
        // The adapter's item count includes items not laid out on screen.
        return list.getAdapter().getItemCount();
    }

    private static RecyclerView.ViewHolder holder(Fragment page, int listId, int position) {
        RecyclerView list = page.getView().findViewById(listId);
        // RecyclerView creates holders only during layout, so the list is measured 720 wide and up
        // to 4000 tall and laid out; a position still off screen gives a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String textAt(Fragment page, int listId, int position, int textId) {
        return ((TextView) holder(page, listId, position).itemView.findViewById(textId)).getText().toString();
    }

    private static void clickItem(Fragment page, int listId, int position) {
        holder(page, listId, position).itemView.performClick();
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }
}
