/*
 * Tests the VIP products page, MemberFragment, against the test backend. Before each test the
 * backend's H5 pay URL is cleared and a new user logs in. vipPage opens the centre on the VIP page
 * and waits for four products; tapProduct lays out the list and clicks a row. The tests cover an
 * Alipay order that ends unpaid, the agreement check, how the product at position 3 switches the
 * pay routes, the WeChat route's choice between the H5 pay page and the SDK, and the recent-buyers
 * ticker fed by paid orders. toastText is shared with other tests.
 */
package com.tormeto.muke.member.view.fragment;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.ui.PayWebBaseActivity;
import com.tormeto.muke.R;
import com.tormeto.muke.member.view.MemberActivity;
import com.tormeto.muke.member.view.MemberActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ad.platform.UserSession;

/** VIP products (use_type "0"), the agreement, the sign-type rule, the pay routes, the buyers ticker. */
@RunWith(RobolectricTestRunner.class)
public class MemberFragmentTest extends WithBackend {
    /**
     * A counter appended to the phone number gives every test in the run its own user:
     * 13800000100, then 13800000101, and so on. It is static so it survives JUnit's new instance
     * per test. From the eleventh user on, the number gains a digit.
     */
    private static int users;

    @Before
    public void login() {
        // An empty mweb URL sends WeChat orders down the SDK route until a test sets one, as the
        // WeChat test does.
        backend.setMwebUrl("");
        UserSession.setLoginToken(backend.createUser("1380000010" + users++, "pw123456"));
    }

    /** The VIP page with its four products listed. */
    private static View vipPage() {
        MemberActivity member = MemberActivityTest.open(new Intent().putExtra("vip", true));
        View page = MemberActivityTest.page(member, MemberFragment.class);
        RecyclerView list = page.findViewById(R.id.member_list);
        // Four products; positions 0 and 3 are the ones used below.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 4));
        // The list is laid out tall enough for all four rows to get view holders.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return page;
    }

    private static void tapProduct(View page, int position) {
        RecyclerView list = page.findViewById(R.id.member_list);
        // The layout is repeated so that findViewHolderForAdapterPosition has a holder; for a
        // position that has not been laid out it returns null, and the click would then throw.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // A null toast, or one without a custom view, falls back to Robolectric's recorded text,
        // which may itself be null.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView().findViewById(android.R.id.message);
        // A custom view without android.R.id.message gives null rather than throwing.
        return text == null ? null : text.getText().toString();
    }

    private static String dialogMessage() {
        AlertDialog dialog = latestDialog();
        // Returns null when there is no dialog or it has been dismissed, so the polls below wait
        // for a dialog that is showing.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void alipayPurchaseCreatesAnOrderAndEndsUnpaidWithTheFailureMessage() {
        View page = vipPage();
        RecyclerView list = page.findViewById(R.id.member_list);
        assertEquals("VIP month", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("立减10.1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reduce_price)).getText().toString());
        int before = backend.orderNumbers().size();
        ((CheckBox) page.findViewById(R.id.ys_check)).setChecked(true);
        page.findViewById(R.id.layout_zhifubao).performClick();
        page.findViewById(R.id.btn_pay).performClick();

        // The purchase ends in the failure dialog; the newest order stays at status "0" and the
        // user does not become VIP.
        assertTrue(idleUntil(() -> "支付失败".equals(dialogMessage())));
        List<String> orders = backend.orderNumbers();
        assertEquals(before + 1, orders.size());
        // The last order in the list is the one this click made.
        assertEquals("0", backend.orderStatus(orders.get(orders.size() - 1)));
        assertFalse(UserSession.isVipUser());
    }

    @Test
    public void payWithoutTheAgreementShowsTheToastAndOrdersNothing() {
        View page = vipPage();
        int before = backend.orderNumbers().size();
        page.findViewById(R.id.btn_pay).performClick();
        assertTrue(idleUntil(() -> "请阅读并同意协议后操作！".equals(toastText())));
        // Tapping a product after the refused pay must not create an order either.
        tapProduct(page, 1);
        assertEquals(before, backend.orderNumbers().size());
    }

    @Test
    public void signTypeOneProductIsOfferedOnlyByAlipay() {
        View page = vipPage();
        // Position 3 hides the WeChat row, selects Alipay and shows the renewal notice, which
        // begins with the after-trial price of 15.0 a month.
        tapProduct(page, 3);
        assertEquals(View.GONE, page.findViewById(R.id.layout_weixin).getVisibility());
        assertTrue(page.findViewById(R.id.iv_pay_type_zhifubao).isSelected());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_dy).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.dy_txt)).getText().toString().startsWith("体验结束后15.0元/月"));
        ((CheckBox) page.findViewById(R.id.ys_check)).setChecked(true);
        page.findViewById(R.id.btn_pay).performClick();
        assertTrue(idleUntil(() -> "支付失败".equals(dialogMessage())));

        // Going back to product 0 brings back the WeChat row, selects it again and hides the
        // renewal text.
        tapProduct(page, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_weixin).getVisibility());
        assertTrue(page.findViewById(R.id.iv_pay_type_weixin).isSelected());
        assertEquals(View.GONE, page.findViewById(R.id.dy_txt).getVisibility());

        // Without WeChat pay set up, leaving the renewal product keeps Alipay.
        boolean wx = InitPayConfig.WX_INIT_FLAG, h5 = InitPayConfig.WX_H5_INIT_FLAG;
        // The flags are static, so they are saved above and restored in finally; otherwise later
        // tests in the same JVM would see WeChat pay as unset.
        InitPayConfig.WX_INIT_FLAG = InitPayConfig.WX_H5_INIT_FLAG = false;
        try {
            // The round trip through product 3 moves the selection to Alipay; with both flags
            // false, the return to product 0 keeps it there and leaves the WeChat row hidden.
            tapProduct(page, 3);
            tapProduct(page, 0);
            assertEquals(View.GONE, page.findViewById(R.id.layout_weixin).getVisibility());
            assertTrue(page.findViewById(R.id.iv_pay_type_zhifubao).isSelected());
        } finally {
            InitPayConfig.WX_INIT_FLAG = wx;
            InitPayConfig.WX_H5_INIT_FLAG = h5;
        }
    }

    @Test
    public void wechatOrderWithAnH5PageOpensThePayPageOtherwiseTheSdk() {
        View page = vipPage();
        // The page's context is the hosting activity, which is used to read what it starts.
        MemberActivity member = (MemberActivity) page.getContext();
        ((CheckBox) page.findViewById(R.id.ys_check)).setChecked(true);
        int before = backend.orderNumbers().size();
        page.findViewById(R.id.btn_pay).performClick();
        assertTrue(idleUntil(() -> backend.orderNumbers().size() == before + 1));
        // With an empty mweb URL, no pay page and no dialog follow the order; the half-second wait
        // gives a late start time to appear before the two null checks.
        idleFor(500);
        assertNull(shadowOf(member).peekNextStartedActivity());
        assertNull(dialogMessage());

        // With a URL set, the next WeChat order opens PayWebBaseActivity with that URL and the new
        // order's number.
        backend.setMwebUrl("http://127.0.0.1:1/h5pay");
        page.findViewById(R.id.btn_pay).performClick();
        assertTrue(idleUntil(() -> shadowOf(member).peekNextStartedActivity() != null));
        Intent pay = shadowOf(member).getNextStartedActivity();
        assertEquals(PayWebBaseActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/h5pay", pay.getStringExtra("url"));
        assertEquals(2184, pay.getIntExtra("requestCode", 0));
        // Index before + 1 is this test's second order, the one this click made.
        String order = backend.orderNumbers().get(before + 1);
        assertEquals(order, pay.getStringExtra("outTradeNo"));

        // The pay page is built from the captured intent to check that it loads the URL into its
        // WebView, the first child of the content view.
        PayWebBaseActivity web = Robolectric.buildActivity(PayWebBaseActivity.class, pay).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:1/h5pay", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://wap/pay?p=1"));
        assertEquals("weixin://wap/pay?p=1", shadowOf(web).getNextStartedActivity().getDataString());
        web.finish();
        // Finishing returns the order number under resultKey, and the order itself stays unpaid.
        assertEquals(order, shadowOf(web).getResultIntent().getStringExtra("resultKey"));
        assertEquals("0", backend.orderStatus(order));
    }

    @Test
    public void recentBuyersTickerShowsPaidOrders() {
        View page = vipPage();
        int before = backend.orderNumbers().size();
        ((CheckBox) page.findViewById(R.id.ys_check)).setChecked(true);
        page.findViewById(R.id.btn_pay).performClick();
        assertTrue(idleUntil(() -> backend.orderNumbers().size() == before + 1));
        // Only the first order of this test is marked paid.
        backend.markPaid(backend.orderNumbers().get(before));

        // A fresh VIP page is opened so that the ticker loads after the order was marked paid.
        ViewFlipper flipper = vipPage().findViewById(R.id.flipper);
        assertTrue(idleUntil(() -> flipper.getChildCount() > 0));
        assertEquals(View.VISIBLE, flipper.getVisibility());
        TextView first = flipper.getChildAt(0).findViewById(R.id.item_content);
        // The message argument prints the actual text if the check fails.
        assertTrue(first.getText().toString(), first.getText().toString().contains("购买VIP month"));
    }
}
