// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): no Samsung Health
// platform is reachable, so the store reports it missing and data calls fail as when disconnected.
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

    @Override
    public T await() {
        return result;
    }
}
