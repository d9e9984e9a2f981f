/*
 * Request for the sdkConfig module's obtain action, whose body the base class builds, pinned to
 * version 5.0.0.
 */
package app.cashier.request;

import app.sdk.letter.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigRequest extends BaseRequest {

    @Override
    public JSONObject buildRequest() throws JSONException {
        return buildRequestBody("sdkConfig", "obtain");
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }
}
