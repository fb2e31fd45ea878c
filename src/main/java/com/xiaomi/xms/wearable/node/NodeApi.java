/*
 * Groups node discovery, install checks and launches of the wearable app, and data-item queries
 * and subscriptions behind one class. Every method forwards to the inherited client and returns
 * its task unchanged. The subscribe and unsubscribe calls form a pair keyed by node and data item.
 */
package com.xiaomi.xms.wearable.node;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xiaomi.xms.wearable.WearableApi;
import com.xiaomi.xms.wearable.tasks.Task;

import java.util.List;

public class NodeApi extends WearableApi {
    public NodeApi(@NonNull Context context) {
        super(context);
    }

    public Task<List<Node>> getConnectedNodes() {
        return this.apiClient.getConnectedNodes();
    }

    public Task<Boolean> isWearAppInstalled(@NonNull String packageName) {
        return this.apiClient.isWearAppInstalled(packageName);
    }

    public Task<Void> launchWearApp(@NonNull String packageName, String nodeId) {
        return this.apiClient.launchWearApp(packageName, nodeId);
    }

    public Task<DataQueryResult> query(@NonNull String node, @NonNull DataItem sourceDataItem) {
        return this.apiClient.queryDataItem(node, sourceDataItem);
    }

    public Task<Void> subscribe(@NonNull String node, @NonNull DataItem item, @NonNull OnDataChangedListener listener) {
        return this.apiClient.registerDataListener(node, item, listener);
    }

    /**
     * Unlike subscribe, the item here carries no non-null annotation.
     */
    public Task<Void> unsubscribe(@NonNull String node, DataItem item) {
        return this.apiClient.unregisterDataListener(node, item);
    }
}
