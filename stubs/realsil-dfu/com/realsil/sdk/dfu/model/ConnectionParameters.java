// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback.
package com.realsil.sdk.dfu.model;

/** BLE connection interval, latency and supervision timeout asked for during an update. */
public class ConnectionParameters {
    private final int minInterval;
    private final int maxInterval;
    private final int latency;
    private final int timeout;

    private ConnectionParameters(int minInterval, int maxInterval, int latency, int timeout) {
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        this.latency = latency;
        this.timeout = timeout;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public int getMaxInterval() {
        return maxInterval;
    }

    public int getLatency() {
        return latency;
    }

    public int getTimeout() {
        return timeout;
    }

    public static class Builder {
        private int minInterval = 6;
        private int maxInterval = 17;
        private int latency;
        private int timeout = 500;

        public Builder minInterval(int minInterval) {
            this.minInterval = minInterval;
            return this;
        }

        public Builder maxInterval(int maxInterval) {
            this.maxInterval = maxInterval;
            return this;
        }

        public Builder latency(int latency) {
            this.latency = latency;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public ConnectionParameters build() {
            return new ConnectionParameters(minInterval, maxInterval, latency, timeout);
        }
    }
}
