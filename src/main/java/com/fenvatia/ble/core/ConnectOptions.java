package com.fenvatia.ble.core;

/**
 * Builds the BleOptions of a connection, with the setter names the scale and rope modules use.
 * The connection starts at once, so the connect interval (delay) is accepted and not applied.
 */
public final class ConnectOptions {

    private ConnectOptions() {
    }

    public static class Builder extends BleOptions.Builder {

        public Builder isAutoConnect(boolean autoConnect) {
            autoReconnect(autoConnect);
            return this;
        }

        public Builder autoConnect(boolean autoConnect) {
            autoReconnect(autoConnect);
            return this;
        }

        public Builder setConnectInterval(long intervalMs) {
            return this;
        }

        public Builder connectDelay(long delayMs) {
            return this;
        }

        public Builder setTimeout(long timeoutMs) {
            timeout(timeoutMs);
            return this;
        }

        public Builder connectTimeout(long timeoutMs) {
            timeout(timeoutMs);
            return this;
        }

        public Builder setResponseListener(BleManager.ResponseListener listener) {
            callback(listener);
            return this;
        }

        public Builder setReconnectTimes(int times) {
            retryCount(times);
            return this;
        }
    }
}
