package com.fenvatia.haoqing.rope;

/**
 * The rope screens' EventBus events.
 */
public final class RopeEvents {
    private RopeEvents() {
    }

    /** The maximum heart rate for the warning was changed (BPM). */
    public static class HeartWarningRateEvent {
        private final int rate;

        public HeartWarningRateEvent(int rate) {
            this.rate = rate;
        }

        public int getRate() {
            return rate;
        }
    }

    /** The user left a rope training screen. */
    public static class RopeBackEvent {
    }

    /** A rope was bound. */
    public static class RopeBindEvent {
        private final String deviceName;
        private final String mac;

        public RopeBindEvent(String deviceName, String mac) {
            this.deviceName = deviceName;
            this.mac = mac;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getMac() {
            return mac;
        }
    }

    /** Asks the running rope training to stop. */
    public static class StopTrainEvent {
    }

    /** Rope records were uploaded; success tells whether the upload went through. */
    public static class UploadEvent {
        private final boolean success;

        public UploadEvent(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /** A rope firmware upgrade finished; key names the saved upgrade record. */
    public static class DeviceKeyEvent {
        private final String key;

        public DeviceKeyEvent(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
