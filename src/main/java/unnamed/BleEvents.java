package unnamed;

import com.fenvatia.scale.scale.api.ble.scale.EnumBleCheckState;

/**
 * EventBus events of the old scale and device pages. Plain holders.
 */
public class BleEvents {

    /** The scale's check state changed. */
    public static class CheckStateEvent {
        private final EnumBleCheckState state;

        public CheckStateEvent(EnumBleCheckState state) {
            this.state = state;
        }

        public EnumBleCheckState getState() {
            return state;
        }
    }

    public static class CheckStateChanged extends CheckStateEvent {
        public CheckStateChanged(EnumBleCheckState state) {
            super(state);
        }
    }

    public static class BleCheckStateEvent extends CheckStateEvent {
        public BleCheckStateEvent(EnumBleCheckState state) {
            super(state);
        }
    }

    public static class DeviceUnbindEvent extends CheckStateEvent {
        public DeviceUnbindEvent(EnumBleCheckState state) {
            super(state);
        }
    }

    /** A device was bound from the device pages. */
    public static class DeviceBindEvent {
        private final int deviceId;
        private final String macNo;

        public DeviceBindEvent(int deviceId, String macNo) {
            this.deviceId = deviceId;
            this.macNo = macNo;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public String getMacNo() {
            return macNo;
        }
    }

    /** A device was bound: bind id, name and MAC. */
    public static class Builder {
        private long bindId;
        private String name;
        private String mac;

        public Builder setBindId(long bindId) {
            this.bindId = bindId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setMac(String mac) {
            this.mac = mac;
            return this;
        }

        public long getBindId() {
            return bindId;
        }

        public String getName() {
            return name;
        }

        public String getMac() {
            return mac;
        }
    }

    /** A device is asked to connect. */
    public static class BleConnectRequest {
    }

    public static class ScaleBindSuccessEvent {
    }

    public static class DeviceChangedEvent {
    }

    public static class DeviceListChanged {
    }

    public static class RefreshDevicesEvent {
    }

    public static class RefreshEvent {
    }

    /** The older Taldalix bind page's scan timeout dialog was closed. */
    public static class OriorBindDismissEvent {
    }
}
