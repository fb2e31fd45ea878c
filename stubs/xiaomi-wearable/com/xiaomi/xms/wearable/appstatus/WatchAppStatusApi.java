// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable.appstatus;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xiaomi.xms.wearable.WearableApi;
import com.xiaomi.xms.wearable.tasks.Task;

/** The watch app's state: query it and listen to its changes. */
public class WatchAppStatusApi extends WearableApi {
    public WatchAppStatusApi(@NonNull Context context) {
        super(context);
    }

    public Task<Void> addListener(@NonNull String nodeId, @NonNull WatchAppStatusListener listener) {
        return apiClient.registerWatchAppStatusListener(nodeId, listener);
    }

    public Task<Void> removeListener(@NonNull String nodeId) {
        return apiClient.unregisterWatchAppStatusListener(nodeId);
    }

    public Task<Integer> getWatchAppStatus(@NonNull String nodeId) {
        return apiClient.getWatchAppStatus(nodeId);
    }
}
