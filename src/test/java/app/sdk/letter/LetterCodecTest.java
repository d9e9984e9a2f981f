/*
 * Checks LetterCodec's byte layout, in which each segment is prefixed by its length as five ASCII
 * digits, along with its GZIP and encryption options and its result on unreadable input. It then
 * checks CipherUtil's round trip and key handling, and finally one CashierMainRequest carried
 * through the gateway to the test backend. pack turns a Letter into a Payload, and unpack reverses
 * it.
 */
package app.sdk.letter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tormeto.muke.WithBackend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import app.cashier.request.CashierMainRequest;
import app.sdk.crypto.CipherUtil;
import sdk.api.request.PayRequestInfo;

/** The letter codec: 5-digit-length segments, optional GZIP and encryption; a request through the gateway. */
@RunWith(RobolectricTestRunner.class)
public class LetterCodecTest extends WithBackend {

    @Test
    public void packThenUnpackGivesTheLetterBack() {
        LetterCodec codec = new LetterCodec(false);
        Payload payload = codec.pack(new Letter("{\"api\":\"1\"}", "{\"tid\":\"t-1\"}"), true, null);
        assertTrue(payload.getCompressed());
        // The first 16 bytes are the envelope's length, 00011 for its 11 characters, followed by
        // the envelope itself. So the envelope stays readable even though the payload is marked
        // compressed.
        String head = new String(payload.getData(), 0, 16, StandardCharsets.US_ASCII);
        assertEquals("00011{\"api\":\"1\"}", head);

        Letter letter = codec.unpack(payload, null);
        assertEquals("{\"api\":\"1\"}", letter.getEnvelope());
        assertEquals("t-1", letter.bodyAsJson().optString("tid"));
    }

    @Test
    public void encryptedPackSealsKeyAndBody() {
        Payload payload = new LetterCodec(true).pack(new Letter("env", "secret body"), false, null);
        // ISO-8859-1 maps each byte to exactly one char, so the prefix check below compares raw
        // bytes: length 3, the envelope, then a 128-byte segment for the sealed key.
        String data = new String(payload.getData(), StandardCharsets.ISO_8859_1);
        assertTrue(data.startsWith("00003env00128"));       // RSA-1024 sealed session key
        assertFalse(data.contains("secret body"));
        // an unreadable payload gives no letter
        assertNull(new LetterCodec(false).unpack(new Payload(false, "xx".getBytes()), null));
    }

    @Test
    public void cipherRoundTripAndWrongKey() {
        String key = "com.tormeto.muke00000000";
        String sealed = CipherUtil.encrypt(key, "hello", "k");
        assertNotNull(sealed);
        // The same key and third argument give the text back.
        assertEquals("hello", CipherUtil.decrypt(key, sealed, "k"));
        // a fixed text sealed with the key above, so the wrong-key result does not depend on a random IV
        String fixed = "YLQguzhR2dTljW/ECNUYxw==";
        assertEquals("hello", CipherUtil.decrypt(key, fixed, "k"));
        // A different key of the same 24-character length cannot open the text, and decrypt
        // returns null rather than throwing.
        assertNull(CipherUtil.decrypt("another.key.000000000000", fixed, "k"));
        assertNull(CipherUtil.decrypt(key, "not base64 !", "k"));
        // A sealed text cut down to eight characters also gives null.
        assertNull(CipherUtil.decrypt(key, sealed.substring(0, 8), "k"));
    }

    @Test
    public void cashierRequestIsAnsweredUnpaid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String order = "out_trade_no=T-9&total_amount=1.00";
        Letter reply = new CashierMainRequest().execute(new PayRequestInfo(context, order, "payV2"), context, order);
        JSONObject body = reply.bodyAsJson();
        // The reply body carries the result status and echoes out_trade_no as parsed from the
        // order string, T-9 here.
        assertEquals("6001", body.getString("resultStatus"));
        assertEquals("T-9", body.getString("out_trade_no"));
    }
}
