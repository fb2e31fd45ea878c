/*
 * Builds the same cashier/main api info as its body and turns signing off.
 */
package sdk.request;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.base.BaseRequest;

public class CashierMainRequest extends BaseRequest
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
