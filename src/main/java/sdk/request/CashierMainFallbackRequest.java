/*
 * Request for the cashier main API: the body is the cashier/main api info, and the request is sent
 * unsigned.
 */
package sdk.request;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.base.BaseRequest;

public class CashierMainFallbackRequest extends BaseRequest
{
    @Override
    public JSONObject buildBody() throws JSONException
    {
        return buildApiInfo("cashier", "main");
    }

    @Override
    public boolean isSignRequired()
    {
        return false;
    }
}
