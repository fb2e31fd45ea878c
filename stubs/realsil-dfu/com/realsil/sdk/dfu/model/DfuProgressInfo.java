// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback.
package com.realsil.sdk.dfu.model;

/** How much of an image has been sent. */
public class DfuProgressInfo {
    private final int totalBytes;
    private final int bytesSent;

    public DfuProgressInfo(int totalBytes, int bytesSent) {
        this.totalBytes = totalBytes;
        this.bytesSent = bytesSent;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public int getBytesSent() {
        return bytesSent;
    }

    /** Percent sent, 0 to 100. */
    public int getProgress() {
        return totalBytes <= 0 ? 0 : (int) (100L * bytesSent / totalBytes);
    }
}
