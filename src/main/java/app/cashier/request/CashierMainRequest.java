/*
 * Request for the cashier module's main action, whose body the base class builds.
 */
package app.cashier.request;

import app.sdk.letter.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMainRequest extends BaseRequest {

    @Override
    public JSONObject buildRequest() throws JSONException {
        return buildRequestBody("cashier", "main");
    }
}
