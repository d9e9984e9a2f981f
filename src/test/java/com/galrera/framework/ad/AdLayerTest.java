/*
 * Drives PlatAdUtil's reward video, banner and native requests on a plain activity. The
 * app.ad.switch value in AppConfig decides whether the backend's getadsense config is consulted at
 * all. For each platform name the backend is set to serve that platform, and the tests count
 * getadsense hits and collect callback names to see which path ran.
 */
package com.galrera.framework.ad;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ad.platform.PlatAdUtil;
import lib.common.base.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/** The rest of the ad layer: reward video, banner and native slots through the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest extends WithBackend {
    @Test
    public void rewardVideoIsGrantedOnlyWithAdsOffAndNoFillIsAnError() {
        List<String> got = new ArrayList<>();
        // Records callback names in order, so the list's string form shows both which callbacks
        // fired and how many times.
        PlatAdUtil.RewardCallback callback = new PlatAdUtil.RewardCallback() {
            @Override
            public void success() {
                got.add("success");
            }

            @Override
            public void error() {
                got.add("error");
            }

            @Override
            public void close() {
                got.add("close");
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the switch at "1" the reward is granted at once, with no waiting and without asking
        // getadsense, as the unchanged hit count shows.
        AppConfig.getInstance().putString("app.ad.switch", "1");
        int before = backend.hits("/api/config/getadsense");
        PlatAdUtil.requestRewardVideo(activity, callback);
        assertEquals("[success]", got.toString());
        assertEquals(before, backend.hits("/api/config/getadsense"));

        AppConfig.getInstance().putString("app.ad.switch", "0");
        for (String platform : new String[]{"csjad", "gdtad", "ksad"}) {
            // Clearing the list for each platform means each assertion sees only that platform's
            // callbacks.
            got.clear();
            // Points the backend's ad config at this platform. The list must then hold exactly one
            // error, with no success or close.
            backend.setAdConfig("0", platform, "0");
            PlatAdUtil.requestRewardVideo(activity, callback);
            assertTrue(platform, idleUntil(() -> !got.isEmpty()));
            assertEquals(platform, "[error]", got.toString());
        }
    }

    /** Banner and native slots from the backend, on each platform, load without a fault; the banner only with ads on. */
    @Test
    public void bannerAndNativeSlotsLoadOnEachPlatform() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AppConfig.getInstance().putString("app.ad.switch", "1");
        int before = backend.hits("/api/config/getadsense");
        PlatAdUtil.loadBannerAd(activity, "home", container, false);
        // The idle gives any asynchronous config request time to arrive before the hit count is
        // checked.
        idleFor(300);
        assertEquals(before, backend.hits("/api/config/getadsense"));

        AppConfig.getInstance().putString("app.ad.switch", "0");
        for (String platform : new String[]{"csjad", "gdtad", "ksad", "toponad"}) {
            backend.setAdConfig("0", platform, "0");
            int asked = backend.hits("/api/config/getadsense");
            PlatAdUtil.loadBannerAd(activity, "home", container, false);
            PlatAdUtil.loadNativeAd(activity, container);
            // The banner load and the native load each ask getadsense once, so the count must
            // reach asked plus two.
            assertTrue(platform, idleUntil(() -> backend.hits("/api/config/getadsense") == asked + 2));
            // The extra idle lets this platform's callbacks finish before the next platform's
            // config is set.
            idleFor(300);
        }
        // No load path finished the host activity.
        assertFalse(activity.isFinishing());
    }
}
