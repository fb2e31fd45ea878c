package app.ota;

import android.app.Application;

/**
 * Keeps the update settings given at start; with autoCheck off no check runs by itself.
 */
public final class OtaManager {
    private static Application sApplication;
    private static OtaConfig sConfig;

    private OtaManager() {
    }

    public static void init(Application application, OtaConfig config) {
        sApplication = application;
        sConfig = config;
    }
}
