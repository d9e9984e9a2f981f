/*
 * Covers how ResponseBaseUtils reads replies that arrive as JSON or as the Base64 of JSON, its two
 * success checks, and a UserSession refresh while the backend sends Base64 replies. isSuccess
 * reads its input exactly as given. isRealSuccess decodes Base64 first, so the two disagree on
 * encoded replies.
 */
package com.galrera.framework.bean;

import com.tormeto.muke.WithBackend;
import static com.tormeto.muke.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ad.platform.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;


/** Replies come as plain JSON or as the Base64 of it; success is code "0". */
@RunWith(RobolectricTestRunner.class)
public class ResponseBaseUtilsTest extends WithBackend {
    private static String b64(String s) {
        // Builds the Base64 form of a reply from its UTF-8 bytes.
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void plainJsonIsKeptAndBase64IsDecoded() {
        String json = "{\"code\":\"0\",\"data\":{\"userName\":\"ann\"}}";
        // Text that starts with a space is still taken as plain JSON and returned untouched, not
        // trimmed.
        assertEquals(" " + json, ResponseBaseUtils.getRealResponse(" " + json));
        assertEquals(json, ResponseBaseUtils.getRealResponse(b64(json)));
        // Empty and null input both give null, not an empty string.
        assertNull(ResponseBaseUtils.getRealResponse(""));
        assertNull(ResponseBaseUtils.getRealResponse(null));
    }

    @Test
    public void successIsCodeZeroAndOnlyIsRealSuccessDecodes() {
        assertTrue(ResponseBaseUtils.isSuccess("{\"code\":\"0\"}"));
        assertTrue(ResponseBaseUtils.isSuccess("{\"code\":0}"));
        assertFalse(ResponseBaseUtils.isSuccess("{\"code\":\"1\",\"msg\":\"no\"}"));
        assertFalse(ResponseBaseUtils.isSuccess("{\"msg\":\"no code\"}"));
        // Whitespace alone carries no code and is not success.
        assertFalse(ResponseBaseUtils.isSuccess("   "));
        // isSuccess does not decode, so a Base64 success reply fails here while isRealSuccess
        // below accepts it.
        assertFalse(ResponseBaseUtils.isSuccess(b64("{\"code\":\"0\"}")));
        assertTrue(ResponseBaseUtils.isRealSuccess(b64("{\"code\":\"0\"}")));
        assertFalse(ResponseBaseUtils.isRealSuccess(b64("{\"code\":\"77\"}")));
        assertFalse(ResponseBaseUtils.isRealSuccess(""));
    }

    @Test
    public void base64RepliesFromTheServerAreReadLikePlainOnes() {
        UserSession.setLoginToken(backend.createUser("13800000003", "pw123456"));
        backend.setBase64Replies(true);
        try {
            UserSession.refreshUserData();
            assertTrue(idleUntil(() -> "13800000003".equals(UserSession.getUserName())));
            assertTrue(UserSession.isLoggedIn());
            assertEquals("0", lib.common.base.util.AppConfig.getInstance().getString("user_type"));
        } finally {
            // Base64 mode is switched off again so later tests get plain replies.
            backend.setBase64Replies(false);
        }
    }
}
