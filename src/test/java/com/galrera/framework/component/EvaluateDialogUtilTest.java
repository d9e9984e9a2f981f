/*
 * Checks that when exactly one app-market package resolves, EvaluateDialogUtil shows no chooser
 * dialog and starts that market's details page for this app.
 */
package com.galrera.framework.component;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Rate-app dialog: with exactly one market installed, that market opens without a dialog. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateDialogUtilTest {

    @Test
    public void theOnlyInstalledMarketOpensStraightAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "com.huawei.appmarket";
        market.activityInfo.name = "Main";
        // Registering the resolve info for an intent aimed at that package makes the shadow
        // package manager report this market as installed, and as the only one.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent().setPackage("com.huawei.appmarket"), market);

        EvaluateDialogUtil.showEvaluateDialog(activity, null);

        assertNull(ShadowDialog.getLatestDialog());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.huawei.appmarket", opened.getPackage());
        // The started intent targets the market package, and its data asks for the details of this
        // app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), opened.getDataString());
    }
}
