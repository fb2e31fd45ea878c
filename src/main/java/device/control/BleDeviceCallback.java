/*
 * Declares per-device callbacks, each keyed by an int device id: status queries, setters for
 * flags, a value and a time, readers of a last time and a count, and a range update.
 */
package device.control;

public interface BleDeviceCallback {
    boolean isConnected(int deviceId);

    boolean isReady(int deviceId);

    boolean isPaused(int deviceId);

    boolean isActive(int deviceId);

    boolean isBound(int deviceId);

    void setValue(int deviceId, long value);

    /**
     * Takes four flags by position in the order visible, ready, paired, notify; swapping two of
     * them still compiles.
     */
    void configure(int deviceId, boolean visible, boolean ready, boolean paired, boolean notify);

    void setVisible(int deviceId, boolean visible);

    void setSyncEnabled(int deviceId, boolean enabled);

    void setAutoConnect(int deviceId, boolean enabled);

    void setPaused(int deviceId, boolean paused);

    void setNotifyEnabled(int deviceId, boolean enabled);

    long getLastTime(int deviceId);

    long getCount(int deviceId);

    void setTime(int deviceId, long time);

    void updateRange(int deviceId, long start, long end, boolean loading);
}
