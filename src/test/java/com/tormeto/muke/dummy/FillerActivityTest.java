package com.tormeto.muke.dummy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The filler activity starts with its layout. */
@RunWith(RobolectricTestRunner.class)
public class FillerActivityTest {
    @Test
    public void startsWithItsLayout() {
        Activity activity = Robolectric.buildActivity(FillerActivity.class).setup().get();
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
    }
}
