package app.event;

import android.app.Activity;

/**
 * EventBus message a device connect screen posts when it is done: whether the device connected,
 * the screen to return to (cleared to the top when clearTop is set), and the device's name and mac.
 */
public class EventMessage {

    public static class Builder {
        private boolean connected;
        private Activity targetActivity;
        private boolean clearTop;
        private String deviceName;
        private String macAddress;

        public void setConnected(boolean connected) {
            this.connected = connected;
        }

        public void setTargetActivity(Activity targetActivity) {
            this.targetActivity = targetActivity;
        }

        public void setClearTop(boolean clearTop) {
            this.clearTop = clearTop;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public boolean isConnected() {
            return connected;
        }

        public Activity getTargetActivity() {
            return targetActivity;
        }

        public boolean isClearTop() {
            return clearTop;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getMacAddress() {
            return macAddress;
        }
    }
}
