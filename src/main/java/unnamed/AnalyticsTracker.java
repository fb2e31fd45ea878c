package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the old screens' analytics events to the Sensors SDK. A value or label given with an
 * event goes out as the property "value"; further values as "value2", "value3" ...
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static void init(Context context) {
        SensorsDataAPI.sharedInstance(context);
    }

    public static void track(String event, Object... values) {
        JSONObject properties = new JSONObject();
        try {
            for (int i = 0; i < values.length; i++) {
                properties.put(i == 0 ? "value" : "value" + (i + 1), values[i]);
            }
        } catch (JSONException ignored) {
            // keys are non-null and values plain: put does not throw here
        }
        try {
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (RuntimeException ignored) {
            // the SDK not started yet: the event is dropped, as the SDK does itself
        }
    }

    public static void onEvent(String event) {
        track(event);
    }

    public static void onEvent(String event, String label) {
        track(event, label);
    }

    public static void onEventWithLabel(String event, String label) {
        track(event, label);
    }

    public static void trackEvent(String event) {
        track(event);
    }

    public static void trackEvent(String event, String value) {
        track(event, value);
    }

    public static void trackEventWithValue(String event, String value) {
        track(event, value);
    }

    public static void trackEventValue(String event, String value) {
        track(event, value);
    }

    public static void trackClick(String event) {
        track(event);
    }

    public static void trackClick(String event, String label) {
        track(event, label);
    }

    public static void trackShow(String event) {
        track(event);
    }
}
