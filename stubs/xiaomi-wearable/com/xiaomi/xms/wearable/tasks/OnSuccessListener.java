// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
