// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable.node;

import androidx.annotation.NonNull;

/** Told when a subscribed data item changes. */
public interface OnDataChangedListener {
    void onDataChanged(@NonNull String nodeId, @NonNull DataItem dataItem, @NonNull DataSubscribeResult result);
}
