package com.fenvatia.haoqing.common.eventbus;

import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;

/**
 * The EventBus events of the grip trainer's screens (connection, binding, live data, home tabs).
 */
public final class EventBusEvents {
    private EventBusEvents() {
    }

    /** One decoded frame from the grip trainer. */
    public static class BleDataEvent {
        private final TaldalixBleDataBean bleData;

        public BleDataEvent(TaldalixBleDataBean bleData) {
            this.bleData = bleData;
        }

        public TaldalixBleDataBean getBleData() {
            return bleData;
        }
    }

    /** The grip home screen switched to another tab. */
    public static class HomeTabChangeEvent {
        private final int tabIndex;

        public HomeTabChangeEvent(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        public int getTabIndex() {
            return tabIndex;
        }
    }

    /** The user went back from a grip home tab. */
    public static class HomeTabBackEvent {
    }

    /** The list of bound devices changed. */
    public static class DeviceListChanged {
    }

    /** A bind scan found no grip trainer. */
    public static class NoDeviceEvent {
    }

    /** Whether a grip trainer is now bound. */
    public static class BleBindEvent {
        private final boolean bind;

        public BleBindEvent(boolean bind) {
            this.bind = bind;
        }

        public boolean isBind() {
            return bind;
        }
    }

    /** Sticky: whether the user has a grip trainer bound. */
    public static class BindStateEvent {
        private final boolean bound;

        public BindStateEvent(boolean bound) {
            this.bound = bound;
        }

        public boolean isBound() {
            return bound;
        }
    }

    /** The grip trainer's battery level in percent. */
    public static class PowerEvent {
        private final int power;

        public PowerEvent(int power) {
            this.power = power;
        }

        public int getPower() {
            return power;
        }
    }

    /** The grip trainer with this MAC was unbound. */
    public static class UnbindEvent {
        private final String macNo;

        public UnbindEvent(String macNo) {
            this.macNo = macNo;
        }

        public String getMacNo() {
            return macNo;
        }
    }

    /** Firmware upgrade state: type 1 while an upgrade runs. */
    public static class DfuTypeEvent {
        private final int type;

        public DfuTypeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** Sticky: a grip trainer was bound. */
    public static class BindSuccessEvent {
    }

    /** A main-list card became visible (true) or hidden (false). */
    public static class VisibilityChanged {
        private final boolean visible;

        public VisibilityChanged(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }
    }
}
