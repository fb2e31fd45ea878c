// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable.exception;

import com.xiaomi.xms.wearable.Status;

public final class ExceptionUtil {
    private ExceptionUtil() {
    }

    /** The failure a status stands for; null for a success (or no status). */
    public static Exception convertStatusToException(Status status) {
        if (status == null || status.isSuccess()) {
            return null;
        }
        return new Exception("status " + status.getStatusCode() + ": " + status.getStatusMessage());
    }
}
