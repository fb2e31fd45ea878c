package com.fenvatia.haoqing.device;

/**
 * EventBus events about devices that no other holder carries. A changed device list travels as
 * app.device2.BindEvents.BindRequest, a rope's battery warning as BindEvents.DeviceId and a rope
 * connect from an exercise page as BindEvents.BindStart.
 */
public final class DeviceEvents {
    private DeviceEvents() {
    }

    /** A grip trainer was bound: the server's bind id, the device name and its MAC address. */
    public static class BindEvent {
        private long bindId;
        private String name;
        private String macNo;

        public BindEvent bindId(long bindId) {
            this.bindId = bindId;
            return this;
        }

        public BindEvent name(String name) {
            this.name = name;
            return this;
        }

        public BindEvent address(String macNo) {
            this.macNo = macNo;
            return this;
        }

        public long getBindId() {
            return bindId;
        }

        public String getName() {
            return name;
        }

        public String getDeviceName() {
            return name;
        }

        public String getMacNo() {
            return macNo;
        }
    }
}
