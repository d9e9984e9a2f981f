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
    private static CourseDetailActivity open(String videoId, String funKey) {
        App.initPayConfig();
        assertTrue(idleUntil(() -> InitPayConfig.ALI_INIT_FLAG && InitPayConfig.WX_INIT_FLAG));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("extId", videoId).putExtra("title", "Course").putExtra("views", "10")
                .putExtra("img", "").putExtra("tag", "Hot").putExtra("fun_key", funKey)
                .putExtra("vipImg", "").putExtra("single", false);
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    @Test
    public void buyingTheCourseByAlipayCreatesAnOrderAndEndsUnpaid() {
        UserSession.setLoginToken(backend.createUser("13800000301", "pw123456"));
        CourseDetailActivity detail = open("461113", "cat3484-course461113");
        // The page shows its skeleton until the course has loaded; the price comes with the product.
        assertTrue(idleUntil(() -> detail.findViewById(R.id.price) != null
                && ((TextView) detail.findViewById(R.id.price)).getText().length() > 0));
        detail.findViewById(R.id.course_buy).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vip_container).getVisibility());
        detail.findViewById(R.id.layout_zhifubao).performClick();
        detail.findViewById(R.id.btn_pay).performClick();

        assertTrue(idleUntil(() -> latestDialog() != null && latestDialog().isShowing()));
        assertEquals("支付失败", String.valueOf(shadowOf(latestDialog()).getMessage()));
        List<String> orders = backend.orderNumbers();
        assertEquals(1, orders.size());
        assertEquals("0", backend.orderStatus(orders.get(0)));
        assertFalse(UserSession.isVipUser());
    }

    @Test
    public void withoutAProductBuyingShowsTheToastAndOpensTheMemberCentre() {
        UserSession.setLoginToken(backend.createUser("13800000302", "pw123456"));
        CourseDetailActivity detail = open("999999", "cat0-none");
        idleFor(500);
        detail.findViewById(R.id.btn_pay).performClick();
        assertTrue(idleUntil(() -> "暂无产品".equals(MemberFragmentTest.toastText())));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("vip", false));
    }
}
