// Stand-in for the payment SDK's gateways, served by BackendStub on its port: the cashier gateway
// that app.sdk.letter.BaseRequest posts letters to (path /gateway) and the RPC gateway of the
// report client (mrpc.gateway, path /DataReportService/reportData). Billing is not rebuilt: the
// cashier answers every pay request unpaid.
// PRIVATE_KEY below is the private half of a new RSA key pair made for this build; its public half
// is app.sdk.secure.KeyConstants.TRANSPORT_KEY. It is kept here in stubs/ only.
// A letter (app.sdk.letter.LetterCodec) is segments, each a five-digit length and its bytes. The
// request holds the envelope, the session key sealed with that public key (RSA, PKCS#1) and the
// body: JSON, GZIP when the header X-Letter-Compressed is true, then DESede/CBC under the session
// key with the 8-byte IV in front. The reply holds the envelope and the answer sealed the same way.
// Actions (body "action" type/method): cashier/gentid gives a new tid and client key,
// sdkConfig/obtain the config, cashier/statistic accepts the record in params.data, cashier/main
// answers unpaid.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static stub.server.BackendStub.md5Hex;
import static stub.server.BackendStub.str;

final class PayGateway {

    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBALzgTvkqsuBbHnFhyk+GOLmrUNvhNq6MHTLOCspAd5PJQrlI1nmc9ibvmNc5hSlMJiBx0mACB14mtN3A6lbEJESG/E5+kZM08HNBudBJeI7voYCWXrb5j5ehPqJWkDHEo4Q1NGxnYTLFcEyK7HFrdXdbkIaYayyhqxwNeCEd6/drAgMBAAECgYEAnmQA9kUPcsQW+IBId34YreNz0KDCCYhoqAVP2SJM5PtfYCAr9Bpj9mzxIHQVLne0dXreMDMjWJpfDKPOIOsleXx46J8YIp5JsBq3Qxw3u+Bq5O1TDCOCje0e6mBy7w3vQQfPek84RSbvU3B+aewTnTpD8zzY5xLaXa3ajTprv+ECQQDsFrhK8vS1ev1zf/q45XlOJeH7kKIeQvDmpgL2tn+KXcz/DS6jpXgyxfVK6vTgfq80xROeLKseH9g7zMDS66RRAkEAzM4+tcecbFAdchyl3UnFge0G1g4bwdl022Teoh0n6u9+9NOuNxdRUvSY4eCUj9to8AP+wGjZAHq0BAMgzxkc+wJAW+Dnrftpcqs/sdBvob9kex5RGRcLkJ1apVicNKmHbzDcE7JsoTFHWvMhaBuSWz/SLcY4wUj++0VHYNZpgGxGUQJAMq3CdMbdHSxB7Q/Lt1Ne7USS0XsSQUinEvcF5EWksAztdHXBAV7iv81I23PwLxzS/blvW3tWXzj9vJRtlPGY6wJAVi9VOd1nDr1NPBX86AfkM396+2SLwtHMx1V45EUg6ihvyuBDib01DWCs0QquF/I0AHEzJM9pImdMZ4Mg/G5XZA==";

    private static final String COMPRESSED = "X-Letter-Compressed";

    private PayGateway() {
    }

    static void register(HttpServer server) {
        server.createContext("/gateway", PayGateway::letter);
        server.createContext("/DataReportService/reportData", PayGateway::report);
    }

    private static void letter(HttpExchange ex) throws IOException {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()));
            byte[] envelope = segment(in);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(rsa.doFinal(segment(in)), 24), "DESede");
            byte[] body = segment(in);
            Cipher des = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(body, 0, 8));
            body = des.doFinal(body, 8, body.length - 8);
            boolean compressed = Boolean.parseBoolean(ex.getRequestHeaders().getFirst(COMPRESSED));
            if (compressed) {
                body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
            }
            JsonObject answer = answer(JsonParser.parseString(new String(envelope, StandardCharsets.UTF_8)).getAsJsonObject(),
                    JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            if (answer == null) {
                BackendStub.sendBytes(ex, 404, null, new byte[0]);
                return;
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
            if (compressed) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                    gzip.write(body);
                }
                body = zipped.toByteArray();
            }
            byte[] iv = new byte[8];
            new SecureRandom().nextBytes(iv);
            des.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            for (byte[] part : new byte[][]{envelope, concat(iv, des.doFinal(body))}) {
                reply.write(String.format(Locale.US, "%05d", part.length).getBytes(StandardCharsets.US_ASCII));
                reply.write(part);
            }
            ex.getResponseHeaders().set(COMPRESSED, String.valueOf(compressed));
            BackendStub.sendBytes(ex, 200, null, reply.toByteArray());
        } catch (Exception e) {
            BackendStub.sendBytes(ex, 400, null, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer to the body's action, or null for an action the gateway does not know. */
    private static JsonObject answer(JsonObject envelope, JsonObject body) {
        JsonObject action = body.getAsJsonObject("action");
        JsonObject params = body.has("params") ? body.getAsJsonObject("params") : new JsonObject();
        String data = str(params, "data");
        JsonObject a = new JsonObject();
        switch (str(action, "type") + "/" + str(action, "method")) {
            case "cashier/gentid":
                String tid = md5Hex(str(envelope, "package") + "|" + str(params, "tid") + "|" + UUID.randomUUID());
                a.addProperty("tid", tid);
                a.addProperty("client_key", md5Hex(tid).substring(0, 10));
                return a;
            case "sdkConfig/obtain":
                a.addProperty("enabled", true);
                a.addProperty("extended_request", false);
                a.addProperty("sdk_version", str(envelope, "sdk_version"));
                a.addProperty("package", str(envelope, "package"));
                return a;
            case "cashier/statistic":
                a.addProperty("accepted", !data.isEmpty());
                a.addProperty("length", data.length());
                return a;
            case "cashier/main":
                Matcher trade = Pattern.compile("(?:^|&)out_trade_no=\"?([^&\"]*)").matcher(data);
                a.addProperty("resultStatus", "6001");
                a.addProperty("memo", "not paid");
                a.addProperty("result", "");
                a.addProperty("out_trade_no", trade.find() ? trade.group(1) : "");
                return a;
            default:
                return null;
        }
    }

    /** DataReportService.reportData: the call's arguments are a JSON array holding the request. */
    private static void report(HttpExchange ex) throws IOException {
        JsonArray args = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        JsonObject request = args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject();
        String appKey = ex.getRequestHeaders().getFirst("appKey") == null ? "" : ex.getRequestHeaders().getFirst("appKey");
        String content = str(request, "content");
        boolean ok = !appKey.isEmpty() && !content.isEmpty();
        JsonObject result = new JsonObject();
        result.addProperty("success", ok);
        result.addProperty("successFlag", ok ? "1" : "0");
        result.addProperty("resultCode", ok ? "SUCCESS" : appKey.isEmpty() ? "APPKEY_ERROR" : "EMPTY_CONTENT");
        result.addProperty("appKey", appKey);
        result.addProperty("requestId", UUID.randomUUID().toString());
        result.addProperty("detail", str(request, "category") + ": " + content.length() + " chars");
        BackendStub.sendBytes(ex, 200, null, result.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] segment(DataInputStream in) throws IOException {
        byte[] length = new byte[5];
        in.readFully(length);
        byte[] bytes = new byte[Integer.parseInt(new String(length, StandardCharsets.US_ASCII))];
        in.readFully(bytes);
        return bytes;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
