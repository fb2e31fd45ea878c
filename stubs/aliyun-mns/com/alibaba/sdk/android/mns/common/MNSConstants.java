// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns).
package com.alibaba.sdk.android.mns.common;

public final class MNSConstants {
    /** Whether a request addresses a queue or the messages in one. */
    public enum MNSType {
        QUEUE, MESSAGE
    }

    private MNSConstants() {
    }
}
