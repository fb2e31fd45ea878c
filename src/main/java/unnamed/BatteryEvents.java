package unnamed;

import com.fenvatia.scale.logic.bean.FotaState;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;

import java.util.List;

/**
 * EventBus events of the old grip-trainer screens. Plain holders.
 */
public class BatteryEvents {

    /** Battery level, 0 to 100. */
    public static class PowerEvent {
        public final int power;

        public PowerEvent(int power) {
            this.power = power;
        }

        public int getPower() {
            return power;
        }
    }

    /** A data packet read from the trainer. */
    public static class BleDataEvent {
        private final TaldalixBleDataBean bean;

        public BleDataEvent(TaldalixBleDataBean bean) {
            this.bean = bean;
        }

        public TaldalixBleDataBean getBean() {
            return bean;
        }

        public TaldalixBleDataBean getData() {
            return bean;
        }
    }

    /** Whether a trainer is connected. */
    public static class TaldalixConnectedEvent {
        private final boolean connected;

        public TaldalixConnectedEvent(boolean connected) {
            this.connected = connected;
        }

        public boolean isConnected() {
            return connected;
        }
    }

    /** A trainer was bound. */
    public static class BindSuccess {
    }

    /** Sticky: a trainer was bound from the device pages. */
    public static class BindSuccessEvent {
    }

    /** The bind scan found no device. */
    public static class BindNoDevice {
    }

    /** Go back to the first home tab. */
    public static class HomeTabBackEvent {
    }

    /** The home tab changed to this index. */
    public static class HomeTabChangeEvent {
        private final int tab;

        public HomeTabChangeEvent(int tab) {
            this.tab = tab;
        }

        public int getTab() {
            return tab;
        }

        public int getTabIndex() {
            return tab;
        }
    }

    /** A firmware upgrade started (type 1) or ended. */
    public static class DfuUpgradeTypeEvent {
        private final int type;

        public DfuUpgradeTypeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** The trainer of this MAC was unbound elsewhere. */
    public static class UnBindedTaldalixDeviceEvent {
        private final String macNo;

        public UnBindedTaldalixDeviceEvent(String macNo) {
            this.macNo = macNo;
        }

        public String getMacNo() {
            return macNo;
        }
    }

    /** The trainer was unbound from its settings page. */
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

    /** Firmware upgrade progress (percent) and state. */
    public static class UpgradeProgressEvent {
        private final int progress;
        private final FotaState state;

        public UpgradeProgressEvent(int progress, FotaState state) {
            this.progress = progress;
            this.state = state;
        }

        public int getProgress() {
            return progress;
        }

        public FotaState getState() {
            return state;
        }
    }

    /** The grip ranking game's state: 1, 2 or 3. */
    public static class RankingGripEvent {
        private final int status;

        public RankingGripEvent(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /** Share the ranking of this type. */
    public static class RankShareEvent {
        private final int type;
        private final List rankList;

        public RankShareEvent(int type, List rankList) {
            this.type = type;
            this.rankList = rankList;
        }

        public int getType() {
            return type;
        }

        public List getRankList() {
            return rankList;
        }
    }

    /** Data synced (the report page reloads). */
    public static class n {
    }
}
