package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import app.registry.ServiceRegistry;
import appcontext.AppContextHolder;
import com.fenvatia.haoqing.db.preferences.menstrual.MenstrualPreferences;

/**
 * Device-side state kept in SharedPreferences.
 */
public class DeviceStatusUtils {
    public static final String PREFS_NAME = "DeviceStatus";
    public static final String KEY_MENSTRUAL_SETTING = "menstrual_setting";
    public static final String KEY_MENSTRUAL_STATUS = "menstrual_status";

    private static SharedPreferences preferences() {
        return AppContextHolder.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The menstrual settings as JSON, as last saved by saveMenstrualSetJson; "" if never saved. */
    public static String getMenstrualSetting() {
        return preferences().getString(KEY_MENSTRUAL_SETTING, "");
    }

    public static void saveMenstrualSetJson(String json) {
        preferences().edit().putString(KEY_MENSTRUAL_SETTING, json).apply();
    }

    /** Whether the menstruation records are in use (any record was stored); false until set. */
    public static boolean isStatusEnabled() {
        return preferences().getBoolean(KEY_MENSTRUAL_STATUS, false);
    }

    public static void setStatusEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY_MENSTRUAL_STATUS, enabled).apply();
    }

    /**
     * The grip trainer's state while the app runs: 0 when no action or workout is under way. The
     * screens only read it; it resets with the process.
     */
    private static volatile int actionState;

    private static MenstrualPreferences taldalixPreferences() {
        return ServiceRegistry.getInstance().get(MenstrualPreferences.class);
    }

    /** Whether the game guide was shown once (shared by all accounts). */
    public static boolean isGuideShown() {
        return taldalixPreferences().isGameGuide();
    }

    public static void setGuideShown(boolean shown) {
        taldalixPreferences().setGameGuide(shown);
    }

    /** The selected page among the Taldalix home's training tabs. */
    public static int getCurrentTab() {
        return taldalixPreferences().getHomeTabSelectIndex();
    }

    public static void setCurrentTab(int index) {
        taldalixPreferences().setHomeTabSelectIndex(index);
    }

    /** The Taldalix home screen's selected bottom tab: 0 home, 1 game, 2 report. */
    public static int getHomeSelectIndex() {
        return taldalixPreferences().getHomeSelectIndex();
    }

    public static void setHomeSelectIndex(int index) {
        taldalixPreferences().setHomeSelectIndex(index);
    }

    public static int getStatus() {
        return actionState;
    }

    public static int getActionState() {
        return actionState;
    }

    public static int getWorkoutState() {
        return actionState;
    }

    /** 1 while the game tab is the selected bottom tab, so the grip trainer drives the game. */
    public static int getDeviceMode() {
        return getHomeSelectIndex();
    }
}
