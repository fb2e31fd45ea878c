// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): plays a phone that has Samsung
// Health (its package installed) and a user who grants what the app asks; the platform's data lives in memory.
package com.samsung.android.sdk.healthdata;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Told when records of a data type change. */
public abstract class HealthDataObserver {
    /** The observers added, each with the data type it watches and the application (the process) that added it. */
    private static final List<Object[]> OBSERVERS = new ArrayList<>();

    private final Handler handler;

    public HealthDataObserver(Handler handler) {
        this.handler = handler;
    }

    public abstract void onChange(String dataTypeName);

    public static void addObserver(HealthDataStore store, String dataTypeName, HealthDataObserver observer) {
        store.checkConnected();
        synchronized (OBSERVERS) {
            OBSERVERS.add(new Object[]{dataTypeName, observer, store.context.getApplicationContext()});
        }
    }

    /** Tells each observer of the type in the inserting store's process, on its handler's thread (the main thread without one). */
    static void changed(HealthDataStore store, String dataTypeName) {
        List<HealthDataObserver> told = new ArrayList<>();
        synchronized (OBSERVERS) {
            for (Object[] entry : OBSERVERS) {
                if (dataTypeName.equals(entry[0]) && entry[2] == store.context.getApplicationContext()) {
                    told.add((HealthDataObserver) entry[1]);
                }
            }
        }
        for (HealthDataObserver observer : told) {
            Handler handler = observer.handler != null ? observer.handler : new Handler(Looper.getMainLooper());
            handler.post(() -> observer.onChange(dataTypeName));
        }
    }
}
