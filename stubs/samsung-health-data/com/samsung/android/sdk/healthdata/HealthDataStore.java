// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): plays a phone that has Samsung
// Health (its package installed) and a user who grants what the app asks; the platform's data lives in memory.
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

    final Context context;
    private final ConnectionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;

    public HealthDataStore(Context context, ConnectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Tells the listener on the main thread that it is connected, or that the platform is not installed. */
    public void connectService() {
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(HealthConnectionErrorResult.PLATFORM_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final boolean found = installed;
        handler.post(() -> {
            connected = found;
            if (listener == null) {
                return;
            }
            if (found) {
                listener.onConnected();
            } else {
                listener.onConnectionFailed(new HealthConnectionErrorResult(HealthConnectionErrorResult.PLATFORM_NOT_INSTALLED, true));
            }
        });
    }

    /** Ends the connection, so later calls on this store throw as before connectService. */
    public void disconnectService() {
        connected = false;
    }

    void checkConnected() {
        if (!connected) {
            throw new IllegalStateException("The health data store is not connected.");
        }
    }
}
