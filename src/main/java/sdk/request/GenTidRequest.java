/*
 * Signed request whose body names the cashier gentid API, reporting version 5.0.0 in place of the
 * base request's version.
 */
package sdk.request;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.base.BaseRequest;

public class GenTidRequest extends BaseRequest
{
    @Override
    public JSONObject buildBody() throws JSONException
    {
        return buildApiInfo("cashier", "gentid");
    }

    @Override
    public String getVersion()
    {
        return "5.0.0";
    }

    @Override
    public boolean isSignRequired()
    {
        return true;
    }
}
