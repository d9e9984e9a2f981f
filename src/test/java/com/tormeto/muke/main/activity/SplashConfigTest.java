/*
 * Robolectric tests that take SplashActivity through its privacy dialog against the backend from
 * WithBackend, then read the app-wide AppConfig singleton. consentAndFollow is the shared path: it
 * builds the splash, presses the dialog's positive button, idles until a start intent is queued,
 * and returns that intent's target class. Before consent, each test records the backend's hit
 * count for an endpoint. The later assertions therefore count only requests made during that test.
 */
package com.tormeto.muke.main.activity;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.common.base.util.AppConfig;

/** Config: after consent the eight config fetches fill AppConfig; the ad switch picks the way to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashConfigTest extends WithBackend {
    /** Starts the splash screen, accepts the privacy dialog and waits for the next screen. */
    private static String consentAndFollow() {
        // setup() runs create, start and resume, so the privacy dialog is already showing when the
        // next line looks it up.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued, and the get below then consumes it, so a later check sees
        // only intents started after this one.
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void configIsStoredAndAdSwitchZeroGoesThroughTheSplashAdToMain() {
        // The first argument comes back below as app.ad.switch; the test expects a zero switch to
        // make the splash ask for its ad before moving on to MainActivity.
        backend.setAdConfig("0", "gdtad", "1");
        backend.setConfig("app.frequently.switch", "1", "https://help.example/faq-2.html");
        // Counts are taken before consent, so the comparisons below measure only this test's
        // requests.
        int adsense = backend.hits("/api/config/getadsense");
        int configs = backend.hits("/api/config/list");

        assertEquals(MainActivity.class.getName(), consentAndFollow());
        assertTrue("splash ad requested", backend.hits("/api/config/getadsense") > adsense);

        AppConfig config = AppConfig.getInstance();
        // The three keys show that the config replies have been stored; if idleUntil gives up,
        // assertTrue fails.
        assertTrue(idleUntil(() -> !config.getString("app.renewal.agreement").isEmpty()
                && !config.getString("html_url").isEmpty() && !config.getString("app.game.switch").isEmpty()));
        // There must be exactly eight new list requests, one per config fetch, with none repeated.
        assertTrue(idleUntil(() -> backend.hits("/api/config/list") - configs == 8));
        assertEquals("0", config.getString("app.ad.switch"));
        assertEquals("gdtad", config.getString("app.ad.type"));
        assertEquals("1", config.getString("app.pay.switch"));
        assertEquals("1", config.getString("app.game.switch"));
        assertEquals("ICP 00000000-1A", config.getString("app.filing.switch"));
        assertEquals("100000000", config.getString("app.qq.group.switch"));
        assertEquals("stub-wx-group", config.getString("app.wx.group.switch"));
        assertEquals("1", config.getString("app.frequently.switch"));
        assertEquals("https://help.example/faq-2.html", config.getString("html_url"));
        assertEquals("https://agreements.example/vip-service.html", config.getString("app.vip.service.protocol"));
        assertEquals("https://agreements.example/renewal.html", config.getString("app.renewal.agreement"));
    }

    @Test
    public void aServerErrorStillReachesMainAndStoresNothing() {
        // Every config list request answers 500 until the finally block sets the error back to 0,
        // so later tests get normal replies.
        backend.setHttpError("/api/config/list", 500);
        int configs = backend.hits("/api/config/list");
        try {
            assertEquals(MainActivity.class.getName(), consentAndFollow());
            assertTrue(idleUntil(() -> backend.hits("/api/config/list") - configs == 8));
            // Extra idle time lets any late callback run before the test checks that nothing was
            // stored.
            idleFor(200);
            assertEquals("", AppConfig.getInstance().getString("app.ad.switch"));
            assertEquals("", AppConfig.getInstance().getString("app.game.switch"));
        } finally {
            backend.setHttpError("/api/config/list", 0);
        }
    }
}
