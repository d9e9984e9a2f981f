/*
 * Tests buying a course from CourseDetailActivity against the test backend. open loads the pay
 * config, waits for both pay flags and builds the detail page with the extras that course lists
 * pass. The first test runs the same Alipay purchase for a course of parts and for a single
 * course, each with its own user. It checks the popup rows, a failure dialog and one new unpaid
 * order. The second opens a course with no product and checks that paying shows a toast and starts
 * the member centre on its VIP page.
 */
package course.presenter;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galrera.framework.pay.InitPayConfig;
import com.tormeto.muke.App;
import com.tormeto.muke.R;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.tormeto.muke.member.view.MemberActivity;
import com.tormeto.muke.member.view.fragment.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ad.platform.UserSession;

/** Buying a course from its detail page: the pay popup's order ends unpaid; no product sends to the member centre. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailBuyTest extends WithBackend {
    /** Opens a course's detail page with the extras the course lists pass. */
    private static CourseDetailActivity open(String videoId, String funKey, boolean single) {
        // Same pay-config step and wait as MemberActivityTest.open.
        App.initPayConfig();
        assertTrue(idleUntil(() -> InitPayConfig.ALI_INIT_FLAG && InitPayConfig.WX_INIT_FLAG));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("extId", videoId).putExtra("title", "Course").putExtra("views", "10")
                .putExtra("img", "").putExtra("tag", "Hot").putExtra("fun_key", funKey)
                .putExtra("vipImg", "").putExtra("single", single);
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    /** A course of parts and a single course alike: the popup shows its pay rows, and its order ends unpaid. */
    @Test
    public void buyingTheCourseByAlipayCreatesAnOrderAndEndsUnpaid() {
        // Two passes, false for a course of parts and true for a single course, and each logs in a
        // new user.
        for (boolean single : new boolean[] {false, true}) {
            UserSession.setLoginToken(backend.createUser(single ? "13800000303" : "13800000301", "pw123456"));
            CourseDetailActivity detail = open("461113", "cat3484-course461113", single);
            // The page shows its skeleton until the course has loaded; the price comes with the product.
            assertTrue(idleUntil(() -> detail.findViewById(R.id.price) != null
                    && ((TextView) detail.findViewById(R.id.price)).getText().length() > 0));
            detail.findViewById(R.id.course_buy).performClick();
            // Each of these must be shown after the buy tap, which proves the popup opened with
            // both pay rows.
            for (int id : new int[] {R.id.layout_weixin, R.id.layout_zhifubao, R.id.price, R.id.btn_pay}) {
                assertTrue(detail.findViewById(id).isShown());
            }
            detail.findViewById(R.id.layout_zhifubao).performClick();
            int before = backend.orderNumbers().size();
            // The last dialog is remembered so the wait below skips one left from the previous
            // pass and accepts only a new one.
            Object earlier = latestDialog();
            detail.findViewById(R.id.btn_pay).performClick();

            assertTrue(idleUntil(() -> latestDialog() != earlier && latestDialog().isShowing()));
            assertEquals("支付失败", String.valueOf(shadowOf(latestDialog()).getMessage()));
            List<String> orders = backend.orderNumbers();
            assertEquals(before + 1, orders.size());
            // orders.get(before) is this pass's order, since the list grew by exactly one.
            assertEquals("0", backend.orderStatus(orders.get(before)));
            assertFalse(UserSession.isVipUser());
        }
    }

    @Test
    public void withoutAProductBuyingShowsTheToastAndOpensTheMemberCentre() {
        UserSession.setLoginToken(backend.createUser("13800000302", "pw123456"));
        // This course has no product, so the pay button shows the no-product toast instead of the
        // popup.
        CourseDetailActivity detail = open("999999", "cat0-none", false);
        // A fixed wait lets the page's load settle before the tap.
        idleFor(500);
        detail.findViewById(R.id.btn_pay).performClick();
        assertTrue(idleUntil(() -> "暂无产品".equals(MemberFragmentTest.toastText())));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
        // The member centre opens with vip set to true, which selects its VIP page as
        // MemberActivityTest shows.
        assertTrue(next.getBooleanExtra("vip", false));
    }
}
