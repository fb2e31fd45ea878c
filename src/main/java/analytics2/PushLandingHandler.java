package analytics2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push clicks from Sensors Focus campaigns: the "sf_data" payload says where the click lands
 * ("sf_landing_type" OPEN_APP, LINK with "sf_link_url", or CUSTOMIZED with the "customized"
 * properties) and is reported as the event AppPushClick.
 */
public final class PushLandingHandler {

    /** Where a push click lands. */
    public interface PushLandingListener {
        void onCustomized(JSONObject customProperties);

        void onOpenApp();

        void onLink(String url);
    }

    private PushLandingHandler() {
    }

    /** The sf_data object of a payload: the text itself, or its "sf_data" member (a string or an object). */
    static JSONObject sfData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        if (!object.has("sf_data")) {
            return object;
        }
        Object data = object.get("sf_data");
        return data instanceof JSONObject ? (JSONObject) data : new JSONObject(String.valueOf(data));
    }

    /** Reports the click on a campaign push with its title and content. */
    public static void trackPushClick(String sfData, String title, String content) {
        JSONObject properties = new JSONObject();
        try {
            if (!TextUtils.isEmpty(sfData)) {
                JSONObject data = sfData(sfData);
                properties.put("$sf_msg_id", data.optString("sf_msg_id"));
                properties.put("$sf_plan_id", data.optString("sf_plan_id"));
                properties.put("$sf_link_url", data.optString("sf_link_url"));
            }
            properties.put("$app_push_msg_title", title);
            properties.put("$app_push_msg_content", content);
        } catch (JSONException ignored) {
            // an unreadable payload is reported with the title and content only
        }
        SensorsTracker.getInstance().track("AppPushClick", properties);
    }

    /** Calls the listener for the payload's landing type; an unreadable payload lands nowhere. */
    public static void handleLanding(String sfData, PushLandingListener listener) {
        if (TextUtils.isEmpty(sfData) || listener == null) {
            return;
        }
        try {
            JSONObject data = sfData(sfData);
            String type = data.optString("sf_landing_type");
            if ("LINK".equalsIgnoreCase(type)) {
                listener.onLink(data.optString("sf_link_url"));
            } else if ("CUSTOMIZED".equalsIgnoreCase(type)) {
                JSONObject customized = data.optJSONObject("customized");
                listener.onCustomized(customized != null ? customized : new JSONObject());
            } else if ("OPEN_APP".equalsIgnoreCase(type)) {
                listener.onOpenApp();
            }
        } catch (JSONException ignored) {
            // not a campaign payload
        }
    }
}
