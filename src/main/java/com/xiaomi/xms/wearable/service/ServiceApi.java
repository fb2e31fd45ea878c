/*
 * Reports the service API level and manages connection listeners held in the shared client's
 * listener collection.
 */
package com.xiaomi.xms.wearable.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xiaomi.xms.wearable.WearableApi;
import com.xiaomi.xms.wearable.WearableApiClient;
import com.xiaomi.xms.wearable.tasks.Task;

public class ServiceApi extends WearableApi {
    public ServiceApi(@NonNull Context context) {
        super(context);
    }

    public Task<Integer> getServiceApiLevel() {
        return this.apiClient.getApiLevel();
    }

    /**
     * The listener is always stored. It is also called at once only when the client's binding flag
     * is false and its service is non-null, so a listener added during binding is only stored.
     */
    public void registerServiceConnectionListener(@NonNull OnServiceConnectionListener listener) {
        WearableApiClient apiClient = this.apiClient;
        apiClient.connectionListeners.add(listener);
        // Already connected: notify the new listener right away
        if (!apiClient.binding && apiClient.service != null) {
            listener.onServiceConnected();
        }
    }

    public void unregisterServiceConnectionListener(@NonNull OnServiceConnectionListener listener) {
        this.apiClient.connectionListeners.remove(listener);
    }
}
