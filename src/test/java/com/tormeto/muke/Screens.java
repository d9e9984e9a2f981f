/*
 * Helpers the tests share for running Robolectric's paused main looper in step with real time, so
 * replies from network threads, which are posted to that looper, get handled. idleUntil and
 * idleFor both alternate 20 ms of looper time with 20 ms of real sleep. texts flattens what is
 * visible in a view tree into "id: text" strings. render draws an activity's window to a PNG.
 */
package com.tormeto.muke;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: runs the main looper until a condition holds, reads and renders screens. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper, its clock going with real time (network callbacks arrive there), until the condition holds or 10 s pass. */
    public static boolean idleUntil(BooleanSupplier condition) {
        // The 10 s deadline is on the wall clock rather than the looper's clock, because replies
        // arrive in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // The looper advances before the condition is checked, so even a condition that
            // already holds costs one 20 ms idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The real sleep gives network threads time to deliver; without it the looper's
                // clock would run ahead while nothing arrived.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports failure, so the caller's assertTrue
                // fails instead of the loop going on.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // The condition is not checked again at the deadline, so a condition met during the last
        // sleep still yields false.
        return false;
    }

    /** Idles the main looper for the given time, letting network replies arrive. */
    public static void idleFor(long millis) {
        // A zero or negative time returns at once, without idling at all.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public static AlertDialog latestDialog() {
        // Robolectric's most recently shown AlertDialog, or null when none has been shown.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The texts on screen in a laid-out view tree, each as "id: text". */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE, or has no on-screen rectangle, is skipped together with its
        // whole subtree, so hidden and scrolled-away texts are never listed.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only text views with non-empty text are listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(idName(view) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static String idName(View view) {
        try {
            // A view without an id is named "-", as in "-: Drawing basics - lesson 1 - part 2" in
            // the detail test. An id with no resource entry falls back to its number.
            return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File render(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out at the display size first gives the tree a real size even if it
        // was never laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background is painted first, so transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The directory is relative to the working directory, and an existing file of the same
        // name is overwritten.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
