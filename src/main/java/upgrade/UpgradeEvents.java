package upgrade;

/**
 * Firmware upgrade events carried by EventBus.
 */
public final class UpgradeEvents {
    private UpgradeEvents() {
    }

    /** A device's firmware file was downloaded and unpacked; the screens check the upgrade for this mac. */
    public static class UpgradeFileEvent {
        private final String mac;

        public UpgradeFileEvent(String mac) {
            this.mac = mac;
        }

        public String getMac() {
            return mac;
        }
    }

    /** A device's firmware upgrade finished; the screen of that mac reads the device info again. */
    public static class UpgradeSuccessEvent {
        private final String mac;
        private final String version;

        public UpgradeSuccessEvent(String mac, String version) {
            this.mac = mac;
            this.version = version;
        }

        public String getMac() {
            return mac;
        }

        public String getVersion() {
            return version;
        }
    }
}
