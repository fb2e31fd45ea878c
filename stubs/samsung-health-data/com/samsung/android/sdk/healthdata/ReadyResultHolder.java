// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): plays a phone that has Samsung
// Health (its package installed) and a user who grants what the app asks; the platform's data lives in memory.
package com.samsung.android.sdk.healthdata;

import android.os.Handler;
import android.os.Looper;

/** A holder whose result is already known; listeners get it on the main thread. */
class ReadyResultHolder<T extends HealthResultHolder.BaseResult> implements HealthResultHolder<T> {
    private final T result;

    ReadyResultHolder(T result) {
        this.result = result;
    }

    @Override
    public void setResultListener(final ResultListener<T> listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
        }
    }
}
