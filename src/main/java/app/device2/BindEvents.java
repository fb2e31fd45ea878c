package app.device2;

import com.fenvatia.haoqing.ui.activity.taldalix.game.RankBean;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;

import java.util.List;

/**
 * EventBus events about binding and connecting devices (scales, ropes, grip trainers).
 */
public final class BindEvents {
    private BindEvents() {
    }

    /** The bound device list changed; macNo is the device concerned, if known. */
    public static class BindRequest {
        private String macNo;
        /** 100: a device was bound, 200: the bound list was reloaded. */
        private int mode;

        public BindRequest withMacNo(String macNo) {
            this.macNo = macNo;
            return this;
        }

        public BindRequest withMode(int mode) {
            this.mode = mode;
            return this;
        }

        public String getMacNo() {
            return macNo;
        }

        public int getMode() {
            return mode;
        }
    }

    /** Sticky: whether a device is bound. */
    public static class BindStateEvent {
        private final boolean bound;

        public BindStateEvent(boolean bound) {
            this.bound = bound;
        }

        public boolean isBound() {
            return bound;
        }
    }

    /** A device connected and reported its battery level in percent. */
    public static class ConnectedEvent {
        private final int battery;

        public ConnectedEvent(int battery) {
            this.battery = battery;
        }

        public int getBattery() {
            return battery;
        }
    }

    /** One decoded data frame from the grip trainer. */
    public static class BleDataEvent {
        private final TaldalixBleDataBean bean;

        public BleDataEvent(TaldalixBleDataBean bean) {
            this.bean = bean;
        }

        public TaldalixBleDataBean getBean() {
            return bean;
        }
    }

    /** A device was bound. */
    public static class BindSuccessEvent {
    }

    /** Firmware upgrade state: type 1 while an upgrade runs. */
    public static class DfuUpgradeTypeEvent {
        private final int upgradeType;

        public DfuUpgradeTypeEvent(int upgradeType) {
            this.upgradeType = upgradeType;
        }

        public int getUpgradeType() {
            return upgradeType;
        }
    }

    /** The device with this name and MAC was unbound. */
    public static class UnbindEvent {
        private final String deviceName;
        private final String macNo;

        public UnbindEvent(String deviceName, String macNo) {
            this.deviceName = deviceName;
            this.macNo = macNo;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getMacNo() {
            return macNo;
        }
    }

    /** Sticky: the rope's battery level (or remaining count) reached this value. */
    public static class DeviceId {
        private final int value;

        public DeviceId(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The user started connecting a rope from an exercise page. */
    public static class BindStart {
    }

    /** No device was found to bind. */
    public static class BindNoDeviceEvent {
    }

    /** The grip trainer's home tab changed to index. */
    public static class HomeTabChangeEvent {
        private final int index;

        public HomeTabChangeEvent(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /** Back was pressed on the grip trainer's home tabs. */
    public static class TabBackEvent {
    }

    /** The grip trainer's records finished syncing. */
    public static class SyncSuccessEvent {
    }

    /** The game page's state: 1, 2 or 3 as the page reports it (GameCommonJs). */
    public static class PageStateEvent {
        private final int state;

        public PageStateEvent(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    public static class GameStartEvent {
    }

    public static class GameEndEvent {
    }

    /** The game page asks to share its ranking of the given type. */
    public static class ShareEvent {
        private final int type;
        private final List<RankBean> rankList;

        public ShareEvent(int type, List<RankBean> rankList) {
            this.type = type;
            this.rankList = rankList;
        }

        public int getType() {
            return type;
        }

        public List<RankBean> getRankList() {
            return rankList;
        }
    }

    /** Sticky: the firmware check finished without error. */
    public static class PlayChannel {
    }
}
