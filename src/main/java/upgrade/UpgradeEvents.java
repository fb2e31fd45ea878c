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
}
