// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): no Samsung Health
// platform is reachable, so the store reports it missing and data calls fail as when disconnected.
package com.samsung.android.sdk.healthdata;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/** The connection to the Samsung Health platform. */
public class HealthDataStore {

    public interface ConnectionListener {
        void onConnected();

        void onConnectionFailed(HealthConnectionErrorResult error);

        void onDisconnected();
    }

    private final Context context;
    private final ConnectionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HealthDataStore(Context context, ConnectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Reports on the main thread that the platform is not installed, or not reachable. */
    public void connectService() {
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(HealthConnectionErrorResult.PLATFORM_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final HealthConnectionErrorResult error = installed
                ? new HealthConnectionErrorResult(HealthConnectionErrorResult.CONNECTION_FAILURE, false)
                : new HealthConnectionErrorResult(HealthConnectionErrorResult.PLATFORM_NOT_INSTALLED, true);
        handler.post(() -> {
            if (listener != null) {
                listener.onConnectionFailed(error);
            }
        });
    }

    public void disconnectService() {
        handler.post(() -> {
            if (listener != null) {
                listener.onDisconnected();
            }
        });
    }

    /** Never connected: see connectService. */
    boolean isConnected() {
        return false;
    }

    void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException("The health data store is not connected.");
        }
    }
}
