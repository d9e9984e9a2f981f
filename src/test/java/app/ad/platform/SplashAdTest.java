/*
 * Drives SplashActivity against the test backend and checks each reply of the ad endpoint. A named
 * platform that has no fill moves on to MainActivity after exactly one request, and starts it only
 * once. A customad config or a "66" reply shows the app's own splash with a countdown skip view.
 * Error codes, missing data, HTTP 500 and a blank body all still lead to MainActivity.
 * acceptedSplash handles the privacy dialog that appears only on first start, and wentToMain
 * defines what reaching the main screen means.
 */
package app.ad.platform;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tormeto.muke.R;
import com.tormeto.muke.main.activity.MainActivity;
import com.tormeto.muke.main.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Splash ad: app.ad.switch "0" → getadsense → the named platform (no fill) or the custom splash → MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest extends WithBackend {
    @After
    public void resetReplies() {
        // Both the reply and the HTTP error status are reset so that a test's setup does not leak
        // into later tests.
        backend.setAdsenseReply("0", true);
        backend.setHttpError("/api/config/getadsense", 0);
    }

    /** The splash screen after the privacy dialog was accepted (it asks only the first time). */
    private static SplashActivity acceptedSplash() {
        // The dialog seen before the build tells whether this splash opened a new privacy dialog;
        // only a new one is accepted.
        AlertDialog before = latestDialog();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (latestDialog() != before) {
            latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        return splash;
    }

    /**
     * True only when MainActivity is the next started activity and the splash is finishing.
     * getNextStartedActivity consumes the start, so later peeks see only further starts.
     */
    private static boolean wentToMain(SplashActivity splash) {
        return idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null)
                && MainActivity.class.getName().equals(
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName())
                && splash.isFinishing();
    }

    @Test
    public void eachPlatformTheReplyNamesEndsInMain() {
        for (String platform : new String[]{"csjad", "gdtad", "ksad", "toponad"}) {
            backend.setAdConfig("0", platform, "0");
            int asked = backend.hits("/api/config/getadsense");
            SplashActivity splash = acceptedSplash();
            assertTrue(platform, wentToMain(splash));
            assertEquals(platform, asked + 1, backend.hits("/api/config/getadsense"));
            // After a further 1.2 s no second start may appear, so a late ad callback must not
            // open MainActivity again.
            idleFor(1200);
            assertNull(platform + " opens MainActivity once", shadowOf(splash).peekNextStartedActivity());
        }
    }

    /** A customad reply and code "66" both show the app's own splash; its skip goes on to MainActivity. */
    @Test
    public void customadAndCode66ShowTheCustomSplashAndItsSkipGoesToMain() {
        String[][] cases = {{"customad", "0"}, {"csjad", "66"}};
        for (String[] c : cases) {
            backend.setAdConfig("0", c[0], "0");
            // The reply carries data only for code "0", so the "66" case gets no data.
            backend.setAdsenseReply(c[1], c[1].equals("0"));
            SplashActivity splash = acceptedSplash();
            FrameLayout container = splash.findViewById(R.id.splash_container);
            assertTrue(c[1], idleUntil(() -> container.findViewById(R.id.custom_splash_skip_view) != null));
            TextView skip = container.findViewById(R.id.custom_splash_skip_view);
            // The skip text shows 13 or 14 before the label; the two values allow for timing slack
            // in the countdown.
            assertTrue(c[1], idleUntil(() -> skip.getText().toString().matches("1[34] 跳过")));
            // While the custom splash counts down, nothing has been started yet.
            assertNull(c[1], shadowOf(splash).peekNextStartedActivity());

            skip.performClick();
            assertTrue(c[1], wentToMain(splash));
        }
    }

    /** Replies without a usable ad: each goes on to MainActivity. */
    @Test
    public void repliesWithoutAnAdGoToMain() {
        backend.setAdConfig("0", "csjad", "0");
        // Pairs of reply code and whether the reply carries data; none of them yields a usable ad.
        String[][] replies = {{"0", "no data"}, {"1", "data"}, {"77", "no data"}, {"77", "data"}};
        for (String[] reply : replies) {
            backend.setAdsenseReply(reply[0], reply[1].equals("data"));
            assertTrue(reply[0] + " " + reply[1], wentToMain(acceptedSplash()));
        }
        // A server error on the ad request also has to end on the main screen.
        backend.setHttpError("/api/config/getadsense", 500);
        assertTrue("HTTP 500", wentToMain(acceptedSplash()));
    }

    @Test
    public void aBlankReplyBodyGoesToMain() {
        // Calls the response callback directly with an empty body, bypassing the backend entirely.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FrameLayout container = splash.findViewById(R.id.splash_container);
        new SplashResponseCallback(splash, container).onResponse("", 0);
        assertTrue(wentToMain(splash));
    }
}
