/*
 * Holds per-connection Bluetooth settings: timeout, retry count, auto-reconnect, scan mode and a
 * response callback. Fields left unset keep their Java defaults of 0, false and null. Builder
 * fills a draft through the static setters, and build hands back a copy of it, so options built
 * earlier are not changed by later Builder calls. The copy is shallow: the callback object is
 * shared, not copied.
 */
package com.fenvatia.ble.core;

/**
 * <p>
 * description：蓝牙相关配置
 */
public class BleOptions {
    public long timeout;
    /**
     * Set to 0 explicitly, which is the same as the int default.
     */
    public int retryNum = 0;
    public boolean autoReconnect;
    public int scanMode;
    public BleManager.ResponseListener callback;

    public static void setTimeout(BleOptions b, long timeout) {
        b.timeout = timeout;
    }

    public static void setRetryCount(BleOptions b, int retryNum) {
        b.retryNum = retryNum;
    }

    public static void setAutoReconnect(BleOptions b, boolean autoReconnect) {
        b.autoReconnect = autoReconnect;
    }

    public static void setCallback(BleOptions b, BleManager.ResponseListener callback) {
        b.callback = callback;
    }

    public static void setScanMode(BleOptions b, int scanMode) {
        b.scanMode = scanMode;
    }

    public long getTimeout() {
        return timeout;
    }

    public int getRetryCount() {
        return retryNum;
    }

    public BleManager.ResponseListener getCallback() {
        return callback;
    }

    public int getScanMode() {
        return scanMode;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public BleOptions() {

    }

    /**
     * Copies all five fields. The callback is copied as a reference, so the new options and the
     * source call the same listener.
     */
    public BleOptions(BleOptions options) {
        scanMode = options.scanMode;
        timeout = options.timeout;
        autoReconnect = options.autoReconnect;
        callback = options.callback;
        retryNum = options.retryNum;
    }

    public static class Builder {
        public BleOptions options;

        public Builder() {
            options = new BleOptions();
        }

        public BleOptions build() {
            // Returns a copy instead of the draft. For example, build(), then timeout(5000), then
            // build() again gives two options objects with different timeouts.
            return new BleOptions(options);
        }

        public Builder timeout(long timeout) {
            BleOptions.setTimeout(options, timeout);
            return this;
        }

        public Builder retryCount(int count) {
            BleOptions.setRetryCount(options, count);
            return this;
        }

        public Builder autoReconnect(boolean reconnect) {
            BleOptions.setAutoReconnect(options, reconnect);
            return this;
        }

        public Builder callback(BleManager.ResponseListener callback) {
            BleOptions.setCallback(options, callback);
            return this;
        }

        public Builder scanMode(int scanMode) {
            BleOptions.setScanMode(options, scanMode);
            return this;
        }
    }
}
