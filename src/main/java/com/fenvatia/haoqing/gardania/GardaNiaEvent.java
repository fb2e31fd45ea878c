package com.fenvatia.haoqing.gardania;

/**
 * The EventBus events of the fascia gun screens.
 */
public final class GardaNiaEvent {
    private GardaNiaEvent() {
    }

    /** The number of offline records read from the gun. */
    public static class OfflineCountEvent {
        private final int count;

        public OfflineCountEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /** The gun's battery is low. */
    public static class LowPowerEvent {
        private boolean lowPower;

        public LowPowerEvent setLowPower(boolean lowPower) {
            this.lowPower = lowPower;
            return this;
        }

        public boolean isLowPower() {
            return lowPower;
        }
    }

    /** Bluetooth should be on (enabled), and whether the permissions are to be checked first. */
    public static class CheckBleEvent {
        private boolean enabled;
        private boolean check;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isCheck() {
            return check;
        }
    }

    /** A relax record was uploaded (success) or not. */
    public static class RecordChangedEvent {
        private final boolean success;

        public RecordChangedEvent(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /** The selection in the offline record list changed. */
    public static class ChoiceChangedEvent {
    }
}
