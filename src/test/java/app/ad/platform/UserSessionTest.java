/*
 * Drives UserSession through MainActivity's startup refresh and through direct calls against the
 * test backend. It checks what is stored on a good user/get answer, what is cleared on a rejected
 * token or an HTTP error, and which reply codes count as success. Each test sets the login token
 * before building MainActivity or calling refreshUserData, because the refresh only runs for the
 * token stored at that moment.
 */
package app.ad.platform;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleFor;
import static com.tormeto.muke.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.tormeto.muke.main.activity.MainActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.Call;

/** User refresh: MainActivity calls UserSession.refreshUserData, which stores user/get's answer or clears a bad session. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest extends WithBackend {
    @Test
    public void mainStoresTheLoggedInUsersTypeExpiryNameAndAvatar() throws Exception {
        String token = backend.createUser("13800000001", "pw123456");
        // A month of VIP, ordered through the app's request and paid by the test (the stand-in never pays by itself).
        ReqOrderBean order = new ReqOrderBean();
        order.setAppId("YOUR_APP_ID");
        order.setToken(token);
        order.setProductId(101);
        RequestGetOrderInfo.getData(order, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
        // The order request's callbacks do nothing, so the test sees the order complete by polling
        // the backend until it has recorded an order number.
        assertTrue(idleUntil(() -> !backend.orderNumbers().isEmpty()));
        List<String> orders = backend.orderNumbers();
        // The newest order is the last one in the list. Marking it paid is what makes the user a
        // VIP before MainActivity's refresh runs.
        assertTrue(backend.markPaid(orders.get(orders.size() - 1)));
        UserSession.setLoginToken(token);

        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(idleUntil(UserSession::isVipUser));
        assertEquals("13800000001", UserSession.getUserName());
        assertEquals("https://cdn.example/avatar/default.png", UserSession.getAvatar());
        // A month bought just now leaves about 30 days. The 27 to 31 window allows for months of
        // different lengths and for where the day boundary falls.
        int days = Integer.parseInt(UserSession.getRemainingDays());
        assertTrue("days left: " + days, days >= 27 && days <= 31);
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void aBadTokenOrAServerErrorClearsTheSessionButKeepsTheName() {
        UserSession.setUserName("someone");
        UserSession.setExpiresDate("2099-01-01 00:00:00");
        UserSession.setLoginToken("no-such-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The expiry set above lies far in the future, so the rejected token is the only thing
        // that can log the user out here.
        assertTrue(idleUntil(() -> !UserSession.isLoggedIn()));
        assertEquals("0", lib.common.base.util.AppConfig.getInstance().getString("user_type"));
        // After the clear there is no expiry left to format, so an empty string comes back. The
        // user name survives the clear, as the next line checks.
        assertEquals("", UserSession.formatExpiresDate("yyyy-MM-dd"));
        assertEquals("someone", UserSession.getUserName());

        UserSession.setLoginToken(backend.createUser("13800000002", "pw123456"));
        // Every user/get now fails with HTTP 500 even though the token is valid. The finally block
        // turns the error off so later tests get normal replies.
        backend.setHttpError("/api/user/get", 500);
        try {
            UserSession.refreshUserData();
            assertTrue(idleUntil(() -> !UserSession.isLoggedIn()));
        } finally {
            backend.setHttpError("/api/user/get", 0);
        }
    }

    @Test
    public void rules() {
        assertTrue(UserSession.isSuccess("{\"code\":\"0\",\"msg\":\"ok\"}"));
        assertTrue(UserSession.isSuccess("{\"code\":0}"));
        // Success means the code is the text "0" or the number 0. "00" would parse to zero but
        // still fails, so the value is not compared as a number.
        assertFalse(UserSession.isSuccess("{\"code\":\"00\"}"));
        assertFalse(UserSession.isSuccess("{\"code\":\"401\",\"msg\":\"please log in\"}"));
        assertFalse(UserSession.isSuccess("{\"msg\":\"no code\"}"));
        assertFalse(UserSession.isSuccess("not json"));
        assertFalse(UserSession.isSuccess(""));
        assertFalse(UserSession.isSuccess(null));

        // Without a token nobody is logged in, nobody is VIP, and no user/get is sent.
        assertFalse(UserSession.isLoggedIn());
        assertFalse(UserSession.isVipUser());
        int calls = backend.hits("/api/user/get");
        // With no token the refresh sends nothing. The 300 ms idle gives any request time to reach
        // the backend before the hit count is compared.
        UserSession.refreshUserData();
        idleFor(300);
        assertEquals(calls, backend.hits("/api/user/get"));
        // With nothing stored, the remaining days read "0" rather than an empty string.
        assertEquals("0", UserSession.getRemainingDays());
    }
}
