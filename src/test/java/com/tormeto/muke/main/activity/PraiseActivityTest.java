/*
 * Checks the praise screen and the declaration screen without a backend. The praise test takes the
 * bitmap shown in the QR image view, turns its pixels into a ZXing luminance source and decodes
 * it, so the assertion compares the encoded text with the url passed in the intent. It then taps
 * the rate row and checks the dialog's empty-state panel and its cancel button. The declaration
 * test looks for one text anywhere in the window and checks that back finishes the activity.
 */
package com.tormeto.muke.main.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.google.zxing.*;
import com.google.zxing.common.*;
import com.google.zxing.qrcode.*;
import com.tormeto.muke.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Praise: the QR code of the url the Mine tab passes, and the rate button; the declaration page. */
@RunWith(RobolectricTestRunner.class)
public class PraiseActivityTest {

    @Test
    public void showsTheQrCodeOfItsUrlAndTheRateButtonOpensTheMarketDialog() throws Exception {
        String url = "https://help.example/faq.html";
        PraiseActivity activity = Robolectric.buildActivity(PraiseActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qq_qrcode)).getDrawable()).getBitmap();
        // The pixel read below assumes a 480 by 480 bitmap, but only the width is checked.
        assertEquals(480, code.getWidth());
        int[] pixels = new int[480 * 480];
        code.getPixels(pixels, 0, 480, 0, 0, 480, 480);
        // HybridBinarizer turns the colour pixels into black and white so that QRCodeReader can
        // locate and decode the code.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(480, 480, pixels)));
        assertEquals(url, new QRCodeReader().decode(image).getText());

        // No market is installed here: the dialog shows its own "none found" panel.
        activity.findViewById(R.id.linPraise).performClick();
        // Idling the main looper runs any work queued by the click before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog markets = ShadowDialog.getLatestDialog();
        assertTrue(markets.isShowing());
        assertEquals(View.VISIBLE, markets.findViewById(R.id.evaluate_nodata_item).getVisibility());
        assertEquals(View.GONE, markets.findViewById(R.id.evaluate_data_item).getVisibility());
        markets.findViewById(R.id.evaluate_cancel_base).performClick();
        // The cancel panel must dismiss the dialog, not only hide its contents.
        assertTrue(!markets.isShowing());
    }

    @Test
    public void declarationShowsItsTextAndBackCloses() {
        DeclareActivity activity = Robolectric.buildActivity(DeclareActivity.class).setup().get();
        // The text is searched for among everything under the decor view, so its place in the
        // layout does not matter.
        assertTrue(com.tormeto.muke.Screens.texts(activity.getWindow().getDecorView()).contains("-: 声明"));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
