package fasciacore;

/**
 * The EventBus events between the fascia gun's main page, its connect page and its record upload.
 */
public final class FasciaEvents {
    private FasciaEvents() {
    }

    /**
     * The gun's connection: posted by the main page with its state (connected, scanning), and by
     * the connect page or the reconnect task to ask the main page to check Bluetooth and scan
     * (checkBle, startScan).
     */
    public static class ConnectStateEvent {
        private boolean connected;
        private boolean scanning;
        private boolean checkBle;
        private boolean startScan;

        public boolean isConnected() {
            return connected;
        }

        public void setConnected(boolean connected) {
            this.connected = connected;
        }

        public boolean isScanning() {
            return scanning;
        }

        public void setScanning(boolean scanning) {
            this.scanning = scanning;
        }

        public boolean isCheckBle() {
            return checkBle;
        }

        public void setCheckBle(boolean checkBle) {
            this.checkBle = checkBle;
        }

        public boolean isStartScan() {
            return startScan;
        }

        public void setStartScan(boolean startScan) {
            this.startScan = startScan;
        }
    }

    /** The gun's battery is low. */
    public static class DeviceLowPowerEvent {
        private boolean lowPower;

        public DeviceLowPowerEvent setLowPower(boolean lowPower) {
            this.lowPower = lowPower;
            return this;
        }

        public boolean isLowPower() {
            return lowPower;
        }
    }

    /** The number of offline records stored for the gun. */
    public static class OfflineDataEvent {
        private final int count;

        public OfflineDataEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /** Relax records were uploaded (success) or not. */
    public static class UploadStatusEvent {
        private final boolean success;

        public UploadStatusEvent(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
