/*
 * Runs MainActivity against the test backend after a splash screen with ads on, and checks when it
 * asks the ad endpoint for an in-screen ad. A non-VIP user causes exactly one extra request, and
 * when no ad is returned, MainActivity still works. A user who became VIP through a paid order
 * causes none. A customad config or a reply code of "66" shows the app's own dialog instead. Each
 * test counts backend hits before building MainActivity, so requests made during the splash are
 * not counted.
 */
package app.ad.platform;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.galrera.framework.ad.custom.CustomInScreenAdDialog;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.tormeto.muke.R;
import com.tormeto.muke.main.activity.MainActivity;
import com.tormeto.muke.main.activity.SplashActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** Interstitial: MainActivity asks for an in-screen ad when ads are on and the user is not VIP. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest extends WithBackend {
    /**
     * Path of the backend's ad endpoint, used to count how often the app asked for an ad.
     */
    private static final String ADSENSE = "/api/config/getadsense";
    @After
    public void resetReplies() {
        // Restores the default reply (code "0" with data) so that a "66" set by one test does not
        // leak into the next.
        backend.setAdsenseReply("0", true);
    }

    /** From the app's start with ads on ("0"): splash (no fill) → the intent for MainActivity. */
    private static Intent startWithAdsOn() {
        // The first "0" switches ads on, as the Javadoc above states; "csjad" is the platform
        // named in the config.
        backend.setAdConfig("0", "csjad", "0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Accepts the privacy dialog so the splash screen goes on to its ad request and then to
        // MainActivity.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void nonVipUserGetsTheInterstitialRequestAndNoFillLeavesMainUsable() {
        Intent next = startWithAdsOn();
        // Counted after the splash so that only MainActivity's own request is measured.
        int asked = backend.hits(ADSENSE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Exactly one more hit: the interstitial request happened and was not repeated.
        assertTrue(idleUntil(() -> backend.hits(ADSENSE) == asked + 1));
        // Gives a possible late ad response time to show a dialog before asserting that none is
        // showing.
        idleFor(300);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Switching to page 2 proves the no-fill reply left the pager usable.
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
        assertFalse(main.isFinishing());
    }

    @Test
    public void vipUserGetsNoInterstitial() throws Exception {
        // Sets up a logged-in user and places an order for product 101, using the same token for
        // both.
        String token = backend.createUser("13800000009", "pw123456");
        UserSession.setLoginToken(token);
        ReqOrderBean order = new ReqOrderBean();
        order.setAppId("muke-revision");
        order.setToken(token);
        order.setProductId(101);
        boolean[] ordered = {false};
        RequestGetOrderInfo.getData(order, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ordered[0] = true;
            }
        });
        assertTrue(idleUntil(() -> ordered[0]));
        // Marks the first recorded order as paid; refreshUserData must then report the VIP status.
        assertTrue(backend.markPaid(backend.orderNumbers().get(0)));
        UserSession.refreshUserData();
        assertTrue(idleUntil(UserSession::isVipUser));

        Intent next = startWithAdsOn();
        int asked = backend.hits(ADSENSE);
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // Waits 1.5 s and requires the hit count to be unchanged, because a VIP user must never
        // reach the ad endpoint.
        idleFor(1500);
        assertEquals(asked, backend.hits(ADSENSE));
    }

    /** A customad reply and code "66" both show the app's own in-screen dialog; its close dismisses it. */
    @Test
    public void customadAndCode66ShowTheCustomInScreenDialog() {
        Intent next = startWithAdsOn();
        // Changed after the splash so that only MainActivity reads the customad config.
        backend.setAdConfig("0", "customad", "0");
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomInScreenAdDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's own close view must dismiss it.
        dialog.findViewById(R.id.custom_interstitial_close).performClick();
        assertFalse(dialog.isShowing());

        backend.setAdConfig("0", "csjad", "0");
        // Code "66" without data, with the platform back to "csjad", must still lead to the custom
        // dialog.
        backend.setAdsenseReply("66", false);
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // Requires a new CustomInScreenAdDialog, distinct from the one just closed, so the earlier
        // dialog cannot satisfy the check.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog() instanceof CustomInScreenAdDialog));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
