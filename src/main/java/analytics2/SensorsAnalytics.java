package analytics2;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import appcontext.AppContextHolder;
import oaid.InitOnceOaidProvider;

/**
 * Start-up, identity and profile calls of the Sensors Data SDK. The tree names no server URL, so
 * the SDK starts with an empty one and keeps its events on the device.
 */
public final class SensorsAnalytics {

    private static final InitOnceOaidProvider OAID = new InitOnceOaidProvider();

    private SensorsAnalytics() {
    }

    public static void initSensors(Context context) {
        SensorsDataAPI.startWithConfigOptions(context, new SAConfigOptions(""));
    }

    /** Properties sent with every later event. */
    public static void registerSuperProperties2(String platform, boolean login, boolean hasDevice, String channel) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("platform_type", platform);
            properties.put("is_login", login);
            properties.put("has_device", hasDevice);
            properties.put("channel", channel);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException ignored) {
            // string and boolean values always go in
        }
    }

    /** Ties the events to the user id; the client id is kept as a profile property. */
    public static void login4(int userId, String clientId) {
        SensorsDataAPI.sharedInstance().login(String.valueOf(userId));
        SensorsDataAPI.sharedInstance().profileSet("client_id", clientId);
    }

    public static String getAnonymousId() {
        return SensorsDataAPI.sharedInstance().getAnonymousId();
    }

    public static String getAnonymousId2() {
        return getAnonymousId();
    }

    public static String getDistinctId2() {
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    public static String getOaid() {
        return OAID.getOaid(AppContextHolder.getContext());
    }

    public static String getOAId() {
        return getOaid();
    }

    public static void setJiguangId(String id) {
        SensorsDataAPI.sharedInstance().profileSet("jiguang_id", id);
    }

    public static void setPushState(boolean on) {
        SensorsDataAPI.sharedInstance().profileSet("push_state", on);
    }

    public static void setFamilyMemberCount(int count) {
        SensorsDataAPI.sharedInstance().profileSet("family_member_count", count);
    }

    public static void setBirthday(int birthday) {
        SensorsDataAPI.sharedInstance().profileSet("birthday", birthday);
    }

    /** Pop-up surveys come from a Sensors module that is not in the build: nothing to enable. */
    public static void enablePopupSurvey() {
    }
}
