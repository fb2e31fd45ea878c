/*
 * Signed request to the sdkConfig obtain API at version 5.0.0, which adds context-derived
 * parameters before the base class builds it.
 */
package sdk.request;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.base.BaseRequest;
import sdk.context.RequestContext;
import sdk.util.LogUtils;
import sdk.util.ParamsUtils;

public class SdkConfigRequest extends BaseRequest
{
    @Override
    public JSONObject buildBody()
        throws JSONException
    {
        return buildApiInfo("sdkConfig", "obtain");
    }

    @Override
    public String buildRequest(RequestContext context, HashMap<String, String> map, HashMap<String, String> hashmap)
        throws JSONException
    {
        // A null second map is replaced by a new one. A caller's own map is filled in place, and
        // keys from buildParams overwrite equal keys already in it.
        HashMap<String, String> configParams = hashmap;
        if (hashmap == null) {
            configParams = new HashMap<>();
        }
        configParams.putAll(ParamsUtils.buildParams(context));
        LogUtils.i("mspl", "cf " + configParams);
        return super.buildRequest(context, map, configParams);
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }

    @Override
    public boolean isSignRequired() {
        return true;
    }
}
