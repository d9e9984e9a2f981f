/*
 * Builds the same cashier/statistic action body as the default request, but overrides the version
 * so BaseRequest sends "5.0.0" as api_version.
 */
package app.cashier.request;

import app.sdk.letter.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads one statistics record (passed as execute's data) with the 5.0.0 protocol, used when
 * ConfigManager enables extended requests.
 */
public class ExtendedCashierRequest extends BaseRequest {

    @Override
    public JSONObject buildRequest() throws JSONException {
        return buildRequestBody("cashier", "statistic");
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }
}
