package com.fenvatia.ble.core;

/**
 * Builds the BleOptions of a connection, with the setter names the fascia-gun module uses.
 * The connection starts at once, so the interval is accepted and not applied.
 */
public final class BleConnectOptions {

    private BleConnectOptions() {
    }

    public static class Builder extends BleOptions.Builder {

        public Builder setAutoConnect(boolean autoConnect) {
            autoReconnect(autoConnect);
            return this;
        }

        public Builder setInterval(long intervalMs) {
            return this;
        }

        public Builder setTimeout(long timeoutMs) {
            timeout(timeoutMs);
            return this;
        }

        public Builder setCallback(BleManager.ResponseListener listener) {
            callback(listener);
            return this;
        }

        public Builder setRetryCount(int count) {
            retryCount(count);
            return this;
        }
    }
}
