// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback.
package com.realsil.sdk.dfu.utils;

import java.util.UUID;

/** Which device to connect to for an update, and how. */
public class ConnectParams {
    private final String address;
    private final String localName;
    private final int reconnectTimes;
    private final int batteryValueFormat;
    private final UUID otaServiceUuid;

    private ConnectParams(Builder b) {
        address = b.address;
        localName = b.localName;
        reconnectTimes = b.reconnectTimes;
        batteryValueFormat = b.batteryValueFormat;
        otaServiceUuid = b.otaServiceUuid;
    }

    public String getAddress() {
        return address;
    }

    public String getLocalName() {
        return localName;
    }

    public int getReconnectTimes() {
        return reconnectTimes;
    }

    public int getBatteryValueFormat() {
        return batteryValueFormat;
    }

    public UUID getOtaServiceUuid() {
        return otaServiceUuid;
    }

    public static class Builder {
        private String address;
        private String localName;
        private int reconnectTimes;
        private int batteryValueFormat;
        private UUID otaServiceUuid;

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder localName(String localName) {
            this.localName = localName;
            return this;
        }

        public Builder reconnectTimes(int reconnectTimes) {
            this.reconnectTimes = reconnectTimes;
            return this;
        }

        public Builder batteryValueFormat(int batteryValueFormat) {
            this.batteryValueFormat = batteryValueFormat;
            return this;
        }

        public Builder otaServiceUuid(UUID uuid) {
            this.otaServiceUuid = uuid;
            return this;
        }

        public ConnectParams build() {
            return new ConnectParams(this);
        }
    }
}
