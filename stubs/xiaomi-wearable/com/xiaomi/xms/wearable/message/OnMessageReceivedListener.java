// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable.message;

import androidx.annotation.NonNull;

/** Told when the watch app sends a message. */
public interface OnMessageReceivedListener {
    void onMessageReceived(@NonNull String nodeId, @NonNull byte[] message);
}
