// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable.service;

/** Told when the wearable service is bound and when it goes away. */
public interface OnServiceConnectionListener {
    void onServiceConnected();

    void onServiceDisconnected();
}
