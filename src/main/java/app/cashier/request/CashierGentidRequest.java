/*
 * Request for the cashier module's gentid action, whose body the base class builds, pinned to
 * version 5.0.0.
 */
package app.cashier.request;

import app.sdk.letter.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierGentidRequest extends BaseRequest {
    @Override
    public JSONObject buildRequest() throws JSONException {
        return buildRequestBody("cashier", "gentid");
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }
}
