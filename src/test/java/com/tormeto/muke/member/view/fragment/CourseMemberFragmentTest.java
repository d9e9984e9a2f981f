/*
 * Tests the category-pass page, CourseMemberFragment, and reaches it through
 * MemberActivityTest.open and page. The first test opens with a preset categoryId. It checks the
 * grid, the shown price text and the example-course list against CourseCatalog's language list. It
 * then checks that an Alipay purchase leaves one order with status "0" and a failure dialog. The
 * second test taps a pass cell, checks the title, and checks that paying without the agreement
 * ticked shows a toast and creates no order.
 */
package com.tormeto.muke.member.view.fragment;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeto.muke.R;
import com.tormeto.muke.member.view.MemberActivity;
import com.tormeto.muke.member.view.MemberActivityTest;
import com.tormeto.muke.member.view.adapter.CourseMemberTQAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ad.platform.UserSession;
import app.course.category.model.CourseCatalog;
import app.course.category.model.CourseEntry;

/** Category passes with their prices and example courses, and a purchase that ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CourseMemberFragmentTest extends WithBackend {
    /**
     * Reads the text of a TextView under root; it throws if the id is absent or names another kind
     * of view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void presetCategoryPassIsShownAndItsPurchaseEndsUnpaid() {
        UserSession.setLoginToken(backend.createUser("13800000201", "pw123456"));
        // categoryId 2273 preselects a pass; its type_price text and its example list are checked
        // below.
        MemberActivity member = MemberActivityTest.open(new Intent().putExtra("categoryId", "2273"));
        View page = MemberActivityTest.page(member, CourseMemberFragment.class);
        RecyclerView grid = page.findViewById(R.id.list);
        // Seven passes: every category but the boutique one, which the code skips.
        assertTrue(idleUntil(() -> grid.getAdapter().getItemCount() == 7));
        // Three columns, so the seven passes take three rows: 3, 3 and 1.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("All Language courses", text(page, R.id.type_price));
        // Its example courses: the app's own list for the category's name.
        List<CourseEntry> examples = ((CourseMemberTQAdapter) ((RecyclerView) page.findViewById(R.id.detail_list)).getAdapter()).getData();
        assertEquals(CourseCatalog.languageCourses().size(), examples.size());
        assertEquals(CourseCatalog.languageCourses().get(0).getTitle(), examples.get(0).getTitle());

        ((CheckBox) page.findViewById(R.id.ys_check)).setChecked(true);
        page.findViewById(R.id.layout_zhifubao).performClick();
        page.findViewById(R.id.btn_pay).performClick();
        // The order and pay calls finish later, so the test waits until the dialog exists and is
        // showing before it reads the message.
        assertTrue(idleUntil(() -> latestDialog() != null && latestDialog().isShowing()));
        assertEquals("\u652f\u4ed8\u5931\u8d25", String.valueOf(shadowOf(latestDialog()).getMessage()));
        // orderNumbers lists every order the backend holds; exactly one means this click made the
        // only order, and status "0" is the unpaid state this test expects.
        List<String> orders = backend.orderNumbers();
        assertEquals(1, orders.size());
        assertEquals("0", backend.orderStatus(orders.get(0)));
    }

    @Test
    public void tappingAPassShowsItsNameAndPriceAndPayNeedsTheAgreement() {
        UserSession.setLoginToken(backend.createUser("13800000202", "pw123456"));
        MemberActivity member = MemberActivityTest.open(new Intent());
        View page = MemberActivityTest.page(member, CourseMemberFragment.class);
        RecyclerView grid = page.findViewById(R.id.list);
        assertTrue(idleUntil(() -> grid.getAdapter().getItemCount() == 7));
        // The grid is measured and laid out by hand so that view holders exist; without a layout,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        // Position 2 is the third cell, the last one in the first row of three spans.
        View cell = grid.findViewHolderForAdapterPosition(2).itemView;
        String name = text(cell, R.id.title);
        assertTrue(text(cell, R.id.price).startsWith("￥"));
        cell.performClick();
        // The title is the cell's name with "VIP" appended, so a cell named X gives XVIP.
        assertEquals(name + "VIP", text(page, R.id.type_title));

        // The count is taken before the click so the final check holds whatever orders earlier
        // steps left.
        int before = backend.orderNumbers().size();
        page.findViewById(R.id.btn_pay).performClick();
        // Waits for the agreement toast; toastText also reads toasts that carry a view of their
        // own.
        assertTrue(idleUntil(() -> "\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u534f\u8bae\u540e\u64cd\u4f5c\uff01".equals(MemberFragmentTest.toastText())));
        assertEquals(before, backend.orderNumbers().size());
    }
}
