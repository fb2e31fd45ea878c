package analytics2;

import android.content.Context;

import com.fenvatia.lib.application.BaseApplication;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import identifier.IdentifierHelper;

/**
 * The app's calls into Sensors Data analytics: start-up, the logged-in id, the super properties
 * sent with every event and the user profile. Before initSensors the SDK's shared instance ignores
 * every call. No server address is configured, so nothing is sent.
 */
public final class SensorsAnalytics {
    private static boolean popupSurveyEnabled;

    private SensorsAnalytics() {
    }

    public static void initSensors(Context context) {
        SensorsDataAPI.startWithConfigOptions(context.getApplicationContext(), new SAConfigOptions(""));
    }

    private static SensorsDataAPI api() {
        return SensorsDataAPI.sharedInstance();
    }

    public static void login4(int userId, String pushClientId) {
        api().login(String.valueOf(userId));
        setJiguangId(pushClientId);
    }

    /**
     * Properties sent with every later event: platform, whether a user is logged in, whether the
     * app runs without a bound device, and the install channel.
     */
    public static void registerSuperProperties2(String platform, boolean isLogin, boolean noDevice, String channel) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("platform_type", platform);
            properties.put("is_login", isLogin);
            properties.put("no_device_mode", noDevice);
            properties.put("download_channel", channel);
            api().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setBirthday(int birthday) {
        api().profileSet("birthday", birthday);
    }

    public static void setFamilyMemberCount(int count) {
        api().profileSet("family_member_count", count);
    }

    public static void setPushState(boolean enabled) {
        api().profileSet("push_enabled", enabled);
    }

    public static void setJiguangId(String registrationId) {
        if (registrationId != null && !registrationId.isEmpty()) {
            api().profilePushId("jgId", registrationId);
        }
    }

    public static void enablePopupSurvey() {
        popupSurveyEnabled = true;
    }

    public static String getDistinctId2() {
        return api().getDistinctId();
    }

    public static String getAnonymousId() {
        return api().getAnonymousId();
    }

    public static String getAnonymousId2() {
        return api().getAnonymousId();
    }

    public static String getOaid() {
        String oaid = IdentifierHelper.getOaid(BaseApplication.mContext);
        return oaid == null ? "" : oaid;
    }

    public static String getOAId() {
        return getOaid();
    }
}
