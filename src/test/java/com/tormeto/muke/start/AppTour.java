/*
 * Walks the app from the splash screen to the main screen under Robolectric, with native graphics
 * and a fixed 360x640dp xhdpi screen. show prints the activity's name, renders it through
 * Screens.render and prints the visible texts and the path of the written file. The tour calls
 * show for the splash screen, accepts the privacy dialog, and then calls it for each of the main
 * screen's three tabs.
 */
package com.tormeto.muke.start;

import static com.tormeto.muke.Screens.idleUntil;
import static com.tormeto.muke.Screens.latestDialog;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.tormeto.muke.R;
import com.tormeto.muke.Screens;
import com.tormeto.muke.main.activity.MainActivity;
import com.tormeto.muke.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as a person sees it (run by StartApp, not by the test suite): opens the app, accepts
 * the privacy dialog, follows the app to the main screen and shows each of its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {

    @Test
    public void tour() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is taken right after setup, so the privacy dialog that setup showed is the
        // one accepted later.
        AlertDialog dialog = latestDialog();
        show(splash, "1-splash");
        System.out.println("== SplashActivity, privacy dialog");
        // The dialog's decor view is laid out by hand at 600x600 so that its texts can be
        // gathered.
        dialog.getWindow().getDecorView().layout(0, 0, 600, 600);
        Screens.texts(dialog.getWindow().getDecorView()).forEach(t -> System.out.println("  " + t));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting the dialog leads the splash screen to start the next activity later; if none
        // starts within idleUntil's wait, the tour stops.
        if (!idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null)) {
            throw new AssertionError("the splash screen did not go on");
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric does not launch started activities itself, so the main screen is built from
        // the captured intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        String[] names = {"2-main-home", "3-main-records", "4-main-mine"};
        for (int tab = 0; tab < names.length; tab++) {
            // Each tab is switched to without smooth scrolling and given 1.5 seconds to load
            // before it is rendered.
            pager.setCurrentItem(tab, false);
            Screens.idleFor(1500);
            show(main, names[tab]);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + ")");
        String png = Screens.render(activity, name).toString();
        Screens.texts(activity.getWindow().getDecorView()).forEach(t -> System.out.println("  " + t));
        System.out.println("  -> " + png);
    }
}
