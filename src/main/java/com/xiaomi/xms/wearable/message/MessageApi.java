/*
 * Wraps listening for and sending messages by node id; each call forwards to the inherited client
 * and returns its task, so results and errors arrive through task listeners.
 */
package com.xiaomi.xms.wearable.message;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xiaomi.xms.wearable.WearableApi;
import com.xiaomi.xms.wearable.tasks.Task;

public class MessageApi extends WearableApi {
    public MessageApi(@NonNull Context context) {
        super(context);
    }

    public Task<Void> addListener(@NonNull String node, @NonNull OnMessageReceivedListener listener) {
        return this.apiClient.registerMessageListener(node, listener);
    }

    /**
     * Takes only the node, not the listener that was added for it.
     */
    public Task<Void> removeListener(@NonNull String node) {
        return this.apiClient.unregisterMessageListener(node);
    }

    public Task<Void> sendMessage(@NonNull String node, @NonNull byte[] message) {
        return this.apiClient.sendMessage(node, message);
    }
}
