// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable.appstatus;

import androidx.annotation.NonNull;

/** Told when the watch app's state changes. */
public interface WatchAppStatusListener {
    void onWatchAppStatus(@NonNull String nodeId, int status);
}
