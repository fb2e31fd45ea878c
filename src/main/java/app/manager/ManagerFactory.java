package app.manager;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * Hands out the app-wide stores; the app settings store keeps the device id the rewarded ads
 * are requested with.
 */
public final class ManagerFactory {

    private static final ManagerFactory INSTANCE = new ManagerFactory();

    private final AppSpSubManager appSpSubManager = new AppSpSubManager();

    private ManagerFactory() {
    }

    public static ManagerFactory getInstance() {
        return INSTANCE;
    }

    public AppSpSubManager getAppSpSubManager() {
        return appSpSubManager;
    }

    /** App settings kept in the "app_sp" preferences. */
    public static final class AppSpSubManager {

        private static final String KEY_DEVICE_ID = "device_id";

        private SharedPreferences preferences() {
            return AppContextHolder.getContext().getSharedPreferences("app_sp", Context.MODE_PRIVATE);
        }

        public String getDeviceId() {
            return preferences().getString(KEY_DEVICE_ID, "");
        }

        public void setDeviceId(String deviceId) {
            preferences().edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
    }
}
