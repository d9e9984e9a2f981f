/*
 * Opens WebViewActivity with chosen extras and reads, through Robolectric's WebView shadow, which
 * URL it loaded and what title it shows. page builds the intent and a resumed activity, and loaded
 * waits until the shadow has recorded a load and then returns it.
 */
package com.tormeto.muke.main.activity;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tormeto.muke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The app's web page: "url", else "configKey" (looked up through the stand-in, or taken as the URL when "type" is set), and "title". */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends WithBackend {
    /**
     * key names the extra that carries value; type is always put, and passing null puts a null
     * extra.
     */
    static WebViewActivity page(String key, String value, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(key, value).putExtra("title", "隐私政策").putExtra("type", type);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    static String loaded(WebViewActivity page) {
        WebView web = page.findViewById(R.id.web_view);
        // The load can happen after setup returns, so the helper idles until the shadow holds a
        // URL; the wait's result is not asserted, so a timeout shows up as a null return.
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void loadsTheUrlOrTheConfigKeysPageUnderItsTitle() {
        // As MemberFragment opens its privacy link.
        WebViewActivity byKey = page("configKey", "app.privacy.url", null);
        // The config key is resolved to the privacy page's address from the backend's config
        // rather than loaded as written.
        assertEquals("https://agreements.example/privacy.html", loaded(byKey));
        assertEquals("隐私政策", ((TextView) byKey.findViewById(R.id.web_view_title)).getText().toString());

        assertEquals("https://agreements.example/x.html", loaded(page("url", "https://agreements.example/x.html", null)));
        // With type set, the configKey value itself is loaded as the URL, with no lookup.
        assertEquals("https://agreements.example/y.html", loaded(page("configKey", "https://agreements.example/y.html", "1")));

        WebViewActivity back = page("url", "https://agreements.example/x.html", null);
        // The back button finishes the activity instead of starting another.
        back.findViewById(R.id.iv_back).performClick();
        assertTrue(back.isFinishing());
    }
}
