/*
 * Builds a cashier/statistic action body and keeps BaseRequest's default protocol version,
 * "4.0.0".
 */
package app.cashier.sdk.request.impl;

import app.sdk.letter.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads one statistics record (passed as execute's data).
 */
public class DefaultCashierRequest extends BaseRequest {

    @Override
    public JSONObject buildRequest() throws JSONException {
        return buildRequestBody("cashier", "statistic");
    }
}
