/*
 * Checks BaseWebViewActivity when opened from the agreement links on the login and register
 * screens, and as the welfare page driven through its HtmlJS JavaScript interface. It reuses
 * LoginBaseActivityTest's open, click and loginFromMine helpers, so each step reads the intent the
 * previous screen started and builds the next activity from it. Page state is read from the
 * Robolectric WebView shadow: the last loaded URL and the registered interface.
 */
package com.galrera.framework.ui;

import com.tormeto.muke.WithBackend;
import static com.galrera.framework.ui.LoginBaseActivityTest.click;
import static com.galrera.framework.ui.LoginBaseActivityTest.loginFromMine;
import static com.galrera.framework.ui.LoginBaseActivityTest.open;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galrera.framework.R;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.util.HtmlJSUtils;
import com.tormeto.muke.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Web pages: the agreement links (config key through the stand-in) and the welfare page's HtmlJS bridge. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewActivityTest extends WithBackend {
    static WebView web(Activity a) {
        return a.findViewById(R.id.web_common_view);
    }

    /**
     * Clicks the link, builds the web page that was started and waits until its WebView has loaded
     * a URL. It returns the title and URL joined by a space, so a single string pins both.
     */
    static String pageOf(Activity from, int link) {
        click(from, link);
        BaseWebViewActivity page = open(from, BaseWebViewActivity.class);
        idleUntil(() -> shadowOf(web(page)).getLastLoadedUrl() != null);
        return ((TextView) page.findViewById(R.id.web_view_title)).getText() + " "
                + shadowOf(web(page)).getLastLoadedUrl();
    }

    @Test
    public void privacyAndAgreementLinksOpenTheirPagesFromTheStandInsConfig() {
        // These flags are static and this class lacks LoginBaseActivityTest's @Before, so they are
        // turned off here in the same way.
        InitPayConfig.WX_LOGIN_INIT_FLAG = false;
        InitPayConfig.QQ_LOGIN_INIT_FLAG = false;
        LoginBaseActivity login = loginFromMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("隐私政策 https://agreements.example/privacy.html", pageOf(login, R.id.yszc_txt));
        assertEquals("用户协议 https://agreements.example/user-agreement.html", pageOf(login, R.id.yhxy_txt));

        // The register screen reached from login shows the same user agreement link.
        click(login, R.id.to_register);
        RegisterBaseActivity register = open(login, RegisterBaseActivity.class);
        assertEquals("用户协议 https://agreements.example/user-agreement.html", pageOf(register, R.id.yhxy_txt));
    }

    /**
     * The requestCode extra, 546, becomes the result code when the page is left with the back
     * button.
     */
    static BaseWebViewActivity welfare(String url) {
        // As LoginBaseActivity opens the ad row's page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                .putExtra("url", url).putExtra("welfare", "welfare").putExtra("formType", "1")
                .putExtra("title", "welfare").putExtra("requestCode", 546);
        return Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
    }

    static void js(BaseWebViewActivity page, String key, String value) {
        ((HtmlJSUtils) shadowOf(web(page)).getJavascriptInterface("HtmlJS")).callMsg(key, value);
        idleFor(50);
    }

    @Test
    public void welfarePageAnswersTheHtmlJsBridgeKeys() {
        BaseWebViewActivity page = welfare("https://welfare.example/a");
        assertEquals("https://welfare.example/a", shadowOf(web(page)).getLastLoadedUrl());
        // A welfare page shows its close icon.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_close).getVisibility());
        js(page, "tips", "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // newPage starts another web page carrying the new URL and the welfare extra, then
        // finishes the current page.
        js(page, "newPage", "https://welfare.example/b");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("https://welfare.example/b", next.getStringExtra("url"));
        assertEquals("welfare", next.getStringExtra("welfare"));
        assertTrue(page.isFinishing());

        // Each key is checked on a fresh page, because a page that is already finishing would pass
        // trivially.
        for (String key : new String[]{"close", "main"}) {
            BaseWebViewActivity other = welfare("https://welfare.example/c");
            js(other, key, "");
            assertTrue(key, other.isFinishing());
        }

        BaseWebViewActivity back = welfare("https://welfare.example/d");
        click(back, R.id.iv_back);
        // Back sets the result to the stored requestCode, 546, with data "back". LoginBaseActivity
        // answers that result by going on to registration.
        assertEquals(546, shadowOf(back).getResultCode());
        assertEquals("back", shadowOf(back).getResultIntent().getStringExtra("data"));
    }
}
