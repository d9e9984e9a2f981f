/*
 * Holds an envelope string and a body string, with a helper that parses the body as JSON.
 */
package app.sdk.letter;

import android.text.TextUtils;

import org.json.JSONObject;

import util.Logger;

public final class Letter {

    private final String envelope;
    private final String body;

    public Letter(String envelope, String body) {
        this.envelope = envelope;
        this.body = body;
    }

    public String getEnvelope() {
        return envelope;
    }

    public String getBody() {
        return body;
    }

    public JSONObject bodyAsJson() {
        // Returns null when the body is null or empty, and also when parsing fails after the
        // exception is logged, so callers must handle null.
        JSONObject paramObject = null;
        if (!TextUtils.isEmpty(body)) {
            try {
                paramObject = new JSONObject(body);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return paramObject;
    }

    @Override
    public String toString() {
        return String.format(
            "<Letter envelop=%s body=%s>",
            envelope,
            body
        );
    }

}
