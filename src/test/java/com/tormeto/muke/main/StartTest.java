/*
 * Covers both answers to the splash screen's privacy dialog. The accept test sets the ad config on
 * the backend, accepts, and waits for Splash to start its next activity. It then builds
 * MainActivity from that same intent and counts the pager's pages. The refuse test gives the
 * ActivityManager one app task, so the effect of refusing shows up as that task being finished and
 * removed.
 */
package com.tormeto.muke.main;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.tormeto.muke.R;
import com.tormeto.muke.main.activity.MainActivity;
import com.tormeto.muke.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppTask;

import java.util.Collections;


/** App → Splash (privacy consent) → config → MainActivity with three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends WithBackend {
    @Test
    public void acceptingPrivacyGoesFromSplashToMainWithThreeTabs() {
        // The ad config is set before Splash is built so that its config step reads these values.
        backend.setAdConfig("1", "csjad", "0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = latestDialog();
        assertNotNull("privacy dialog", dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // peek is used so the intent stays queued for the get on the next line.
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from the started intent carries over any extras that Splash put on
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void refusingPrivacyEndsTheApp() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // This is the only task the shadowed ActivityManager reports; without it there would be no
        // task for the refusal to finish.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(am).setAppTasks(Collections.singletonList(task));

        Robolectric.buildActivity(SplashActivity.class).setup();
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // The test polls because the task may be removed after the click has returned.
        assertTrue(idleUntil(() -> shadowOf(task).isFinishedAndRemoved()));
    }
}
