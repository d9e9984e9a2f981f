/*
 * Starts MainActivity against the server that WithBackend provides and checks the update dialog
 * that follows from the version the server reports. Each test first sets or clears the latest
 * version on the server, builds the activity, and waits with idleUntil, because the check and the
 * download finish asynchronously. The first test also taps "update" and follows the download into
 * the installer intent and the saved file.
 */
package com.galrera.framework.util;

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
import android.widget.TextView;

import com.tormeto.muke.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


/** MainActivity's UpdateChecker shows the update dialog for a newer version on the server, nothing otherwise. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest extends WithBackend {
    @Test
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        // The arguments are the version name, the package URL, the remark and the forced flag; the
        // remark becomes the dialog message and false leaves the dialog dismissable.
        backend.setLatestVersion("2.0.0", "https://download.example/app-2.0.0.apk", "Faster lessons", false);
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(idleUntil(() -> latestDialog() != null && latestDialog().isShowing()));
        AlertDialog dialog = latestDialog();
        // The title is the fixed prefix, a space and the version name, as showDialog builds it.
        assertEquals("发现新版本 2.0.0", shadowOf(dialog).getTitle().toString());
        assertEquals("Faster lessons", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue("not forced: can be put off", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());

        // "Update now" downloads the package from the server and opens the installer with it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The download runs on a background request, so the test waits until an activity start is
        // recorded.
        assertTrue(idleUntil(() -> app.peekNextStartedActivity() != null));
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content Uri of the app's file provider, as a file Uri may not leave the app.
        assertEquals("content", install.getData().getScheme());
        // The saved file is named app-release.apk whatever the URL is, and the provider maps it
        // under /apk/.
        assertEquals("/apk/app-release.apk", install.getData().getPath());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "app-release.apk");
        // The file in the external cache holds exactly the bytes the server sent for this version.
        assertEquals("stand-in apk 2.0.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aForcedUpdateWithoutRemarkCannotBePutOff() {
        backend.setLatestVersion("2.1.0", "https://download.example/app-2.1.0.apk", null, true);
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(idleUntil(() -> latestDialog() != null && latestDialog().isShowing()));
        AlertDialog dialog = latestDialog();
        // With no remark, the dialog shows the fixed text "修复已知问题" instead of an empty message.
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        // Forced means no "later" button and no closing by back or outside tap.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void noNewerVersionShowsNothing() {
        backend.clearLatestVersion();
        // The count is taken first, because earlier tests may already have hit the endpoint on the
        // same server.
        int calls = backend.hits("/api/version/get");
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(idleUntil(() -> backend.hits("/api/version/get") > calls));
        // After the request is seen, a short idle gives a late dialog time to appear before the
        // test checks that none did.
        idleFor(300);
        assertNull(latestDialog());
    }
}
