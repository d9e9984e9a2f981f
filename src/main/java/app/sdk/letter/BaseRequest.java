/*
 * Builds, sends and reads one gateway call. execute adds params (tid, plus bizcontext and data
 * when present) to the subclass's body. It pairs that body with an envelope holding the versions
 * and package name, packs both into a Letter through a new LetterCodec, posts the bytes and
 * unpacks the reply with that same codec instance. post carries the compressed flag in a header in
 * both directions.
 */
package app.sdk.letter;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.sdk.config.SdkConstants;
import sdk.api.request.PayRequestInfo;
import tid.store.TidStore;

/**
 * A request of the cashier gateway. Subclasses give the body (buildRequest, usually
 * buildRequestBody(type, method)) and the protocol version. execute packs the letter with
 * LetterCodec (compressed and encrypted), posts it to the gateway and unpacks the reply with the
 * same codec, whose session key the reply body is encrypted with.
 */
public abstract class BaseRequest {

    /**
     * The cashier gateway, a placeholder host. When the system property "api.base" is set (as for
     * the app's other requests), its path on that base URL is used instead.
     */
    public static final String GATEWAY_URL = "https://cashier-gateway.example/gateway";

    /** Request and reply header telling whether the body segment is compressed. */
    public static final String HEADER_COMPRESSED = "X-Letter-Compressed";

    /**
     * Sent as api_version by subclasses that do not override getVersion, such as the default
     * statistics request.
     */
    private static final String DEFAULT_VERSION = "4.0.0";

    public abstract JSONObject buildRequest() throws JSONException;

    public String getVersion() {
        return DEFAULT_VERSION;
    }

    /** {"action":{"type":type,"method":method}} */
    protected JSONObject buildRequestBody(String type, String method) throws JSONException {
        // buildRequestBody("cashier","statistic") gives
        // {"action":{"type":"cashier","method":"statistic"}}; execute later adds "params" beside
        // "action".
        JSONObject action = new JSONObject();
        action.put("type", type);
        action.put("method", method);
        JSONObject body = new JSONObject();
        body.put("action", action);
        return body;
    }

    public Letter execute(PayRequestInfo requestInfo, Context context) throws Exception {
        return execute(requestInfo, context, null);
    }

    /**
     * Sends the request with data (may be null) in its params and returns the reply letter, or
     * null when the reply cannot be read. Network and HTTP failures throw.
     */
    public Letter execute(PayRequestInfo requestInfo, Context context, String data) throws Exception {
        JSONObject params = new JSONObject();
        // The tid is always sent, even when there is no request info and no data.
        params.put("tid", TidStore.getInstance(context).getTid());
        if (requestInfo != null) {
            // Only present when a PayRequestInfo is given; both arguments to buildJsonParams are
            // empty strings.
            params.put("bizcontext", requestInfo.buildJsonParams("", ""));
        }
        // Null and empty data are both left out rather than sent as empty.
        if (!TextUtils.isEmpty(data)) {
            params.put("data", data);
        }
        JSONObject body = buildRequest();
        body.put("params", params);

        JSONObject envelope = new JSONObject();
        envelope.put("api_version", getVersion());
        envelope.put("sdk_version", SdkConstants.SDK_VERSION);
        envelope.put("package", context == null ? "" : context.getPackageName());

        // A new codec on each call, so each execute packs and unpacks with its own instance.
        LetterCodec codec = new LetterCodec(true);
        Payload reply = post(codec.pack(new Letter(envelope.toString(), body.toString()), true, null));
        // Can return null when the reply cannot be unpacked; network and HTTP failures throw from
        // post instead.
        return codec.unpack(reply, null);
    }

    private static Payload post(Payload payload) throws IOException {
        // With the property unset, the URL stays GATEWAY_URL. With a base B set, the call goes to
        // B + "/gateway", and the placeholder host is used only for its path.
        String base = System.getProperty("api.base", "");
        URL gateway = new URL(GATEWAY_URL);
        HttpURLConnection connection = (HttpURLConnection) (base.isEmpty() ? gateway : new URL(base + gateway.getPath())).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connect attempts give up after 15 s and reads after 30 s, with an exception either
            // way.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Tells the gateway whether the body segment is compressed, taken from the packed
            // payload.
            connection.setRequestProperty(HEADER_COMPRESSED, String.valueOf(payload.getCompressed()));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.getData());
            }
            // Any status other than 200 throws before the reply body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("gateway answered HTTP " + connection.getResponseCode());
            }
            // parseBoolean gives false for a missing header, so such a reply is treated as
            // uncompressed.
            boolean compressed = Boolean.parseBoolean(connection.getHeaderField(HEADER_COMPRESSED));
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                // The whole reply body is held in memory before it is wrapped.
                return new Payload(compressed, bytes.toByteArray());
            }
        } finally {
            // Disconnect runs on success and on every thrown exception.
            connection.disconnect();
        }
    }
}
