// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback.
package com.realsil.sdk.dfu.model;

/** Transfer speed of an update. */
public class Throughput {
    private final long bytes;
    private final long millis;

    public Throughput(long bytes, long millis) {
        this.bytes = bytes;
        this.millis = millis;
    }

    /** Bytes per second. */
    public long getSpeed() {
        return millis <= 0 ? 0 : bytes * 1000 / millis;
    }

    @Override
    public String toString() {
        return "Throughput{bytes=" + bytes + ", millis=" + millis + "}";
    }
}
