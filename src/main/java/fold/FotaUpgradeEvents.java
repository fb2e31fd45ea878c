package fold;

import com.fenvatia.haoqing.logic.bean.FotaState;

/**
 * The firmware-upgrade progress the device upgraders (rope DFU/RTK, grip, EMS) post to their
 * upgrade screens.
 */
public final class FotaUpgradeEvents {
    private FotaUpgradeEvents() {
    }

    /** Upgrade progress in percent and the upgrade state. */
    public static class UpgradeEvent {
        private final int progress;
        private final FotaState upgradeState;

        public UpgradeEvent(int progress, FotaState upgradeState) {
            this.progress = progress;
            this.upgradeState = upgradeState;
        }

        public int getProgress() {
            return progress;
        }

        public FotaState getUpgradeState() {
            return upgradeState;
        }
    }

    /** The flip cover's voice button was pressed without a logged-in user. */
    public static class LoginRequired {
    }
}
